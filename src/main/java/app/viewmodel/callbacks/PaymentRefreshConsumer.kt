/*
 * For each Int emitted, passes it to updatePageBean together with mDetailsBean's current bean,
 * then sets that bean on pageData.
 */
package app.viewmodel.callbacks

import com.norvetec.baodian.entity.PaymentPageUIBean
import com.norvetec.baodian.mvp.viewmodel.PaymentDetailsViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class PaymentRefreshConsumer(val mViewModel: PaymentDetailsViewModel, val mDetailsBean: Ref.ObjectRef<PaymentPageUIBean>) : Consumer<Int> {


    @Throws(Exception::class)
    override fun accept(integer: Int) {
        mViewModel.updatePageBean(mDetailsBean.element, integer)
        // The LiveData value setter must be called on the main thread.
        mViewModel.pageData.value = mDetailsBean.element
    }
}
