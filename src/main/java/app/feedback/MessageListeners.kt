/*
 * Both serve the message screen of MyMessageFeedBackPresenter. One routes row taps to a fragment,
 * and the other feeds talk replies into the list build.
 */
package app.feedback

import android.view.View
import android.widget.AdapterView
import app.log.AppLog
import com.norvetec.baodian.entity.MyTalkBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Opens the screen of a message row: question feedback (row 0), discussion replies (row 2) or opinion feedback (row 4); other rows have none. */
class MessageItemClickListener(@JvmField val presenter: MyMessageFeedBackPresenter) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Rows 1 and 3 return from onItemClick without opening anything.
        val fragment = when (position) {
            0 -> FeedbackFragment.newInstance(FeedbackFragment.QUESTION)
            // Takes no arguments; it reads the presenter's talkData itself.
            2 -> TalkFragment()
            4 -> FeedbackFragment.newInstance(FeedbackFragment.OPINION)
            else -> return
        }
        MyMessageFeedBackPresenter.getActivity(presenter).showFragment(fragment)
    }
}

/** Hands the talk replies to buildMessageList, or null when they hold no data or the request fails, so that the rows show either way. */
class TalkDataObserver(@JvmField val presenter: MyMessageFeedBackPresenter) : Observer<MyTalkBean> {
    override fun onSubscribe(d: Disposable) {}

    /**
     * A null or empty data list counts as no replies. For example, data = [] passes null.
     */
    override fun onNext(talkBean: MyTalkBean) = MyMessageFeedBackPresenter.buildMessageList(presenter, if (talkBean.data.isNullOrEmpty()) null else talkBean)

    override fun onError(e: Throwable) {
        // Logs the failure, then still builds the list without replies.
        AppLog.requestError.accept(e)
        MyMessageFeedBackPresenter.buildMessageList(presenter, null)
    }

    override fun onComplete() {}
}
