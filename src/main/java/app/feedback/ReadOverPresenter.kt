/*
 * Both requests carry the same guid and appID map and run independently. Each answer goes to its
 * own observer, in no fixed order between the two.
 */
package app.feedback

import android.content.Context
import app.cache.disk.UserInfoManager
import app.model.RequestApi

/** Marks the user's messages read on the server: the read state, then its log. */
class ReadOverPresenter(context: Context) {
    val requestApi = RequestApi.get(context)

    fun saveReadOver() {
        // Throws if no user has signed in.
        val params = UserInfoManager.instance.userLoginInfo.let { mapOf("guid" to it.guid, "appID" to it.appID) }
        RequestApi.onMain(requestApi.saveReadOver(params)).subscribe(ReadOverSaveObserver(this))
        RequestApi.onMain(requestApi.saveReadOverLog(params)).subscribe(ReadOverSaveLogObserver(this))
    }
}
