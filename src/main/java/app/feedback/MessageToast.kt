/*
 * Shows a message as a long toast through ToastUtils.
 */
package app.feedback

import com.blankj.utilcode.util.ToastUtils

class MessageToast {
    fun showMessage(message: String) {
        ToastUtils.showLong(message)
    }
}
