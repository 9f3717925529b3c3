/*
 * Reports an invoice submit. Any answer shows the server's message as a short toast, whatever its
 * status. A failed request shows a fixed retry message.
 */
package app.feedback

import com.blankj.utilcode.util.ToastUtils
import com.norvetec.baodian.entity.NetBackBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SubmitResultHandler(@JvmField val presenter: InvoicePopupPresenter) : Observer<NetBackBean> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(bean: NetBackBean) = ToastUtils.showShort(bean.msg)

    override fun onError(e: Throwable) = ToastUtils.showShort("提交失败，请稍后重试")

    override fun onComplete() {}
}
