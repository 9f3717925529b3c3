/*
 * A single shared holder for the signed-in user, plus a thread-safe set of enabled feature names.
 * userId and appId read through userLoginInfo.
 */
package app.cache.disk

import com.blankj.utilcode.util.AppUtils
import com.yingsoft.ksbao.baselib.entity.UserLoginBean
import java.util.concurrent.ConcurrentHashMap

/** The user that the sign-in service stored, and the features bought: none is on until the purchase service turns it on. */
class UserInfoManager {
    @JvmField
    val enabledFeatures: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Reading this, userId or appId before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var userLoginInfo: UserLoginBean.UserLoginInfo
    val userId get() = userLoginInfo.userID
    val appId get() = userLoginInfo.appID
    val versionName: String get() = AppUtils.getAppVersionName()

    fun isFeatureEnabled(feature: String) = feature in enabledFeatures

    companion object {
        @JvmStatic
        val instance = UserInfoManager()
    }
}
