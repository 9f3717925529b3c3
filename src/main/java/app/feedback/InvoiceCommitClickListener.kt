/*
 * Checks the invoice popup's fields against the chosen invoice kind. Only the name and ID-card
 * text, taken from the presenter's activity, are passed on.
 */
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
        // The checks run top to bottom and the first hit wins. With paper checked and both address
        // and phone empty, only the address toast shows. Whitespace-only text counts as empty.
        val missing = when {
            paper.isChecked && address.text.isBlank() -> "请输入详细地址"
            company.isChecked && riseName.text.isBlank() -> "请输入企业名称"
            company.isChecked && codeNumber.text.isBlank() -> "请输入纳税人识别号"
            // Phone is needed whichever boxes are checked.
            phone.text.isBlank() -> "请输入联系电话"
            electronic.isChecked && email.text.isBlank() -> "请输入邮箱地址"
            else -> null
        }
        // Returning after the toast keeps the popup open so the field can be filled.
        if (missing != null) return ToastUtils.showShort(missing)
        val activity = InvoicePopupPresenter.getActivity(presenter)
        // The name and ID card are not checked here.
        presenter.submitInvoiceInfo(activity.userName.text.toString(), activity.idCard.text.toString())
        popupWindow.dismiss()
    }
}
