// Stand-in for the sign-in service, which is not part of this app: stores a signed-in user where
// UserInfoManager reads it.
package signin;

import app.cache.disk.UserInfoManager;

import com.yingsoft.ksbao.baselib.entity.UserLoginBean;

public class SignInStandIn {

    public static void signIn(String guid, int appID, String userID) {
        UserInfoManager.getInstance().setUserLoginInfo(new UserLoginBean.UserLoginInfo(guid, appID, userID));
    }
}
