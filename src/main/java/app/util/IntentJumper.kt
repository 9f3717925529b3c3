/*
 * Sends the user back to the home screen, carrying the extras the caller put on the intent.
 */
package app.util

import android.app.Activity
import android.content.Intent
import com.norvetec.baodian.mvp.ui.activity.MainActivity

object IntentJumper {
    /** Fills the intent for the home screen, over the screens opened above it, and starts it. */
    @JvmStatic
    fun start(activity: Activity, intent: Intent) {
        // setClass replaces any target the caller set. CLEAR_TOP closes the screens above an
        // existing home screen in the task.
        activity.startActivity(intent.setClass(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
