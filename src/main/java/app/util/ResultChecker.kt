/*
 * Checks a raw server answer before it is parsed.
 */
package app.util

import org.json.JSONException
import org.json.JSONObject

object ResultChecker {
    /** Whether a server answer is JSON with status 200. */
    @JvmStatic
    fun isValid(result: String) = try {
        // optInt gives 0 when status is missing, so {"msg":"x"} is invalid. A status of "200" as
        // text still counts as valid.
        JSONObject(result).optInt("status") == 200
    } catch (e: JSONException) {
        false
    }
}
