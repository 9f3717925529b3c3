/*
 * Launches MainActivity as user g1 against a BackendServer and prints the text of every visible
 * TextView; the server is stopped at the end to free its port.
 */
package com.norvetec.baodian

import android.os.Looper
import android.view.*
import android.widget.TextView
import com.norvetec.baodian.mvp.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import signin.SignInStandIn

/** The start: the server stand-in, the stand-in user signed in, MainActivity launched; prints the texts it shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer(RuntimeEnvironment.getApplication())
        SignInStandIn.signIn("g1", 101, "u1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No Rx hooks are set here, so the replies arrive on real threads; each 100 ms round runs
        // what they posted, about 3 s in all.
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Walks the view tree depth first and prints only shown TextViews.
        fun print(view: View) {
            if (view is TextView && view.isShown) println(view.text)
            if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
        }
        print(activity.window.decorView)
        server.stop()
    }
}
