/*
 * show builds the dialog and only then attaches the button's DialogStartClickListener, which needs
 * the shown dialog. getActivity lets that listener reach the activity.
 */
package app.feedback

import android.app.Activity
import android.app.AlertDialog
import android.widget.Button

/** The dialog of the second-level screen's action: the chosen class, and a button that starts learning on the home screen. */
class SelectDialogHost(val activity: Activity) {

    fun show(className: String): AlertDialog {
        val start = Button(activity).apply { text = "开始学习" }
        // also runs after show, so it is the dialog that is already on screen.
        return AlertDialog.Builder(activity).setTitle(className).setView(start).show()
                .also { start.setOnClickListener(DialogStartClickListener(this, it)) }
    }

    companion object {
        @JvmStatic
        fun getActivity(host: SelectDialogHost) = host.activity
    }
}
