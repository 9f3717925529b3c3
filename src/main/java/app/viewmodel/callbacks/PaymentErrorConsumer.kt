/*
 * On any error, runs updatePageBean on mDetailsBean's current bean with 0, then publishes that
 * bean through pageData.
 */
package app.viewmodel.callbacks

import com.norvetec.baodian.entity.PaymentPageUIBean
import com.norvetec.baodian.mvp.viewmodel.PaymentDetailsViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class PaymentErrorConsumer(val mViewModel: PaymentDetailsViewModel, val mDetailsBean: Ref.ObjectRef<PaymentPageUIBean>) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        mViewModel.updatePageBean(mDetailsBean.element, 0)
        mViewModel.pageData.value = mDetailsBean.element
    }
}
