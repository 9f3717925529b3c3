/*
 * Handles each pay-status reply. A 200 status shows success at once. A failing reply stops
 * everything only when the tick stored in mTime is 4; it then shows an empty result, a toast and a
 * dialog with the reply's message.
 */
package app.viewmodel.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.yingsoft.ksbao.baselib.view.CustomAlertDialog
import com.norvetec.baodian.R
import com.norvetec.baodian.entity.NetBackBean
import com.norvetec.baodian.entity.PayResultUIBean
import com.norvetec.baodian.mvp.viewmodel.PaySuccessViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class PayResultConsumer(val mViewModel: PaySuccessViewModel, val mTime: Ref.LongRef, val mOrderId: String) : Consumer<NetBackBean> {


    @Throws(Exception::class)
    override fun accept(bean: NetBackBean) {
        val isRefresh: Boolean
        val isSuccess: Boolean
        if (bean.status == 200) {
            isRefresh = true
            isSuccess = true
        } else {
            // A failing reply on any other tick does nothing, so the next query can still run.
            isRefresh = mTime.element == 4L
            isSuccess = false
        }
        if (isRefresh) {
            // Disposes every subscription the view model holds before any result is shown.
            mViewModel.compositeDisposable.clear()
            if (isSuccess) {
                mViewModel.showPaySuccess(mOrderId)
            } else {
                val uiBean = PayResultUIBean()
                uiBean.showRightBtn.set(false)
                uiBean.showEmpty.set(true)
                mViewModel.payResultData.value = uiBean
                ToastUtils.showShort(bean.msg)
                CustomAlertDialog(mViewModel.activity).builder().setTitle("提示").setMsg(bean.msg)
                        .setPositiveButton("去登录", mViewModel.activity.resources.getColor(R.color.colorPrimary)) { mViewModel.activity.dismissLoading() }
                        .setCancelable(false).show()
                // Loading is dismissed here and again when the dialog's button is pressed.
                mViewModel.activity.dismissLoading()
            }
        }
    }
}
