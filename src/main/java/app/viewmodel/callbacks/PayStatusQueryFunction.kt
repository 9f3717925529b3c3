/*
 * For each Long emitted upstream, stores it in mTime and returns a new pay-status query for
 * mOrderId.
 */
package app.viewmodel.callbacks

import com.norvetec.baodian.entity.NetBackBean
import com.norvetec.baodian.mvp.viewmodel.PaySuccessViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class PayStatusQueryFunction(val mViewModel: PaySuccessViewModel, val mTime: Ref.LongRef, val mOrderId: String) : Function<Long, Observable<NetBackBean>> {

    override fun apply(t: Long): Observable<NetBackBean> {
        // Stored before querying, so a consumer holding the same Ref can read which tick a reply
        // belongs to.
        mTime.element = t
        return mViewModel.model.queryPayStatus(mOrderId)
    }

}
