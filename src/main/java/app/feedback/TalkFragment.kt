/*
 * Reads the latest reply from the host activity's presenter when the view is built. A tap asks for
 * that question's teacher talk and routes through TalkRouteConsumer, with an intent that carries
 * the testID.
 */
package app.feedback

import android.content.Intent
import android.os.Bundle
import android.view.*
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.log.AppLog
import app.model.RequestApi
import com.norvetec.baodian.mvp.ui.activity.MyMessageFeedBackActivity

/** The discussion replies: a tap on the latest asks whether a teacher talked on its question, and opens its screen. */
class TalkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws for any other host activity, and the assertion throws if its presenter
        // is null. The reply is read once, so later changes show only when the view is rebuilt.
        val talkData = (requireActivity() as MyMessageFeedBackActivity).presenter!!.talkData
        return TextView(context).apply {
            // Padding in pixels, not dp.
            setPadding(32, 32, 32, 32)
            text = talkData?.content ?: "暂无讨论回复"
            setOnClickListener {
                // Without a reply, a tap does nothing.
                if (talkData != null) {
                    RequestApi.onMain(RequestApi.get(context).getTeacherTalk(talkData.testID)).subscribe(
                            TalkRouteConsumer(this@TalkFragment, Intent().putExtra("testID", talkData.testID)),
                            AppLog.requestError)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getActivity(host: TalkFragment) = host.activity
    }
}
