/*
 * commitFeedback sends the form off the main thread and hands the answer to
 * FeedbackResultConsumer, which reaches the view through getView. A failed request is only logged.
 */
package app.feedback

import android.content.Context
import app.log.AppLog
import app.model.RequestApi

/** Posts a question's feedback; the server's thanks go to the view. */
class FeedbackPresenter(context: Context, val view: MessageToast) {
    val requestApi = RequestApi.get(context)

    fun commitFeedback(params: Map<String, Any>) {
        RequestApi.onMain(requestApi.commitFeedback(params)).subscribe(FeedbackResultConsumer(this), AppLog.requestError)
    }

    companion object {
        @JvmStatic
        fun getView(presenter: FeedbackPresenter) = presenter.view
    }
}
