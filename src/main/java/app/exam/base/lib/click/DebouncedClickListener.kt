/*
 * A base class for tap handlers. Subclasses implement onDebouncedClick, and each listener instance
 * keeps its own timing.
 */
package app.exam.base.lib.click

import android.os.SystemClock
import android.view.View

/** Drops a click within INTERVAL ms of the last one passed on; the position is the view's Int tag, or -1. */
abstract class DebouncedClickListener : View.OnClickListener {
    /**
     * Starting at -INTERVAL lets the first click through, because now + 500 is never below 500.
     */
    private var lastClickTime = -INTERVAL

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        // Only clicks that pass update the time. Taps at 1000, 1300 and 1600 ms pass, drop (300 ms
        // after the last pass) and pass (600 ms).
        if (now - lastClickTime < INTERVAL) return
        lastClickTime = now
        onDebouncedClick(v, v.tag as? Int ?: -1)
    }

    abstract fun onDebouncedClick(v: View, position: Int)

    companion object {
        const val INTERVAL = 500L
    }
}
