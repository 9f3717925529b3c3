package app.feedback

import android.view.View
import android.widget.*
import com.blankj.utilcode.util.ToastUtils

/** Toasts the first empty field that the checked boxes call for; with all filled, submits the name and ID card and closes the popup. */
class InvoiceCommitClickListener(@JvmField val presenter: InvoicePopupPresenter, @JvmField val paper: CheckBox, @JvmField val address: EditText,
                                 @JvmField val company: CheckBox, @JvmField val codeNumber: EditText, @JvmField val riseName: EditText,
                                 @JvmField val phone: EditText, @JvmField val email: EditText, @JvmField val electronic: CheckBox,
                                 @JvmField val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View) {
        val missing = listOf(paper.isChecked to address to "请输入详细地址", company.isChecked to riseName to "请输入企业名称",
                company.isChecked to codeNumber to "请输入纳税人识别号", true to phone to "请输入联系电话", electronic.isChecked to email to "请输入邮箱地址")
                .firstOrNull { (wanted, _) -> wanted.first && wanted.second.text.isBlank() }
        if (missing != null) return ToastUtils.showShort(missing.second)
        val activity = InvoicePopupPresenter.getActivity(presenter)
        presenter.submitInvoiceInfo(activity.userName.text.toString(), activity.idCard.text.toString())
        popupWindow.dismiss()
    }
}
