/*
 * Subclasses override doInBackground and onSuccess, and startTask joins them for one request code.
 * Each call runs on its own, so two codes can be in flight at once.
 */
package app.feedback

import android.app.Activity
import app.log.AppLog
import app.model.RequestApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A screen's presenter: its server API, and tasks by request code that run doInBackground off the main thread, then onSuccess on it. */
open class BasePresenter(activity: Activity) {
    @JvmField
    var requestApi: RequestApi = RequestApi.get(activity)

    /**
     * An exception thrown by doInBackground is logged with its code, and onSuccess is then not
     * called.
     */
    fun startTask(requestCode: Int) {
        // Wrapped in an array, as a Single may not carry null.
        Single.fromCallable { arrayOf(doInBackground(requestCode)) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(requestCode, it[0]) }, { AppLog.print("task $requestCode failed: $it") })
    }

    @Throws(Exception::class)
    open fun doInBackground(requestCode: Int): Any? = null

    @Throws(Exception::class)
    open fun onSuccess(requestCode: Int, result: Any?) {
    }
}
