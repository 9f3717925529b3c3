/*
 * One shared instance shows both agreement texts in a single message, separated by a blank line.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog

/** The user and privacy agreements; accepting sets the tag as the activity's result. */
class UserAgreementDialog {
    /**
     * With cancelable false, back and outside taps do nothing, so only the button closes the
     * dialog. The tag is set as the result, but the activity is not finished here.
     */
    fun show(activity: Activity, cancelable: Boolean, tag: Int, usageAgreement: String, privacyAgreement: String): AlertDialog =
            AlertDialog.Builder(activity).setTitle("用户协议与隐私政策").setMessage("$usageAgreement\n\n$privacyAgreement")
                    .setCancelable(cancelable).setPositiveButton("同意") { _, _ -> activity.setResult(tag) }.show()

    companion object {
        private val INSTANCE = UserAgreementDialog()

        fun getInstance() = INSTANCE
    }
}
