/*
 * Writes messages to Android's info log under one tag, including request failures.
 */
package app.log

import android.util.Log
import io.reactivex.functions.Consumer

object AppLog {
    @JvmField
    val requestError = Consumer<Throwable> { print("request failed: $it") }

    @JvmStatic
    fun print(message: String) {
        Log.i("AppLog", message)
    }
}
