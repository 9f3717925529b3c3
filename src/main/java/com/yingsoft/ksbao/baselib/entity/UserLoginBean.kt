/*
 * Login record holding a guid, an app id and a user id, none of them nullable.
 */
package com.yingsoft.ksbao.baselib.entity

class UserLoginBean {
    class UserLoginInfo(val guid: String, val appID: Int, val userID: String)
}
