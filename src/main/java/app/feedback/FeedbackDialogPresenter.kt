/*
 * Builds a small feedback dialog for one live video: a text field, a cancel button and a submit
 * button. Submit sends the text with the user's id and liveID. The server's answer is reduced to
 * success or failure and passed to the view's consumer; a failed request goes to
 * VideoFeedbackErrorConsumer.
 */
package app.feedback

import android.app.Activity
import android.app.AlertDialog
import android.widget.*
import app.cache.disk.UserInfoManager
import app.model.RequestApi

class FeedbackDialogPresenter(val activity: Activity, val view: FeedbackView, val liveID: String) {

    fun show(): AlertDialog {
        val content = EditText(activity)
        val cancel = Button(activity).apply { text = "取消" }
        val submit = Button(activity).apply { text = "提交" }
        val layout = LinearLayout(activity).apply {
            // Width 0 with weight 1 lets the text field take all the space the two buttons leave.
            // A height of -2 wraps its content.
            addView(content, LinearLayout.LayoutParams(0, -2, 1f))
            addView(cancel)
            addView(submit)
        }
        val dialog = AlertDialog.Builder(activity).setTitle("视频反馈").setView(layout).show()
        cancel.setOnClickListener(DismissClickListener(this, dialog))
        submit.setOnClickListener {
            // userId reads the signed-in user and throws if no one has signed in.
            val params = mapOf("userID" to UserInfoManager.instance.userId, "liveID" to liveID, "content" to content.text.toString())
            // A status of 200 becomes true and any other status false. The consumer therefore sees
            // only success or failure.
            RequestApi.onMain(RequestApi.get(activity).submitVideoFeedback(params)).map { it.status == 200 }
                    .subscribe(FeedbackSubmitConsumer(view), VideoFeedbackErrorConsumer.instance)
            // The dialog closes at once; the answer arrives later, to the view.
            dialog.dismiss()
        }
        return dialog
    }
}
