/*
 * Asks for the talk list with the given query fields, with the answer on the main thread.
 */
package app.model

import android.content.Context

class MyMessageModel(context: Context) {
    val requestApi = RequestApi.get(context)

    fun loadTalkList(params: Map<String, Any>) = RequestApi.onMain(requestApi.getTalkList(params))
}
