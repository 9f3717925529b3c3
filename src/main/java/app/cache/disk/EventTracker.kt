/*
 * A single shared instance from getInstance prints each event to the log as its id and label.
 */
package app.cache.disk

import android.content.Context
import app.log.AppLog

/** Analytics events; the analytics service is not part of this app, so each event goes to AppLog. */
class EventTracker {
    fun onEvent(context: Context, eventId: String, label: String) = AppLog.print("event $eventId: $label")

    companion object {
        private val INSTANCE = EventTracker()

        fun getInstance() = INSTANCE
    }
}
