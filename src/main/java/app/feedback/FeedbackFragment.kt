/*
 * Chooses one list request by the "type" argument and hands the answer to an observer. The
 * observer reaches the fragment's list and views through the companion's static getters. Those
 * getters work only while the view exists.
 */
package app.feedback

import android.os.Bundle
import android.view.*
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.disk.UserInfoManager
import app.model.RequestApi
import com.norvetec.baodian.R
import com.norvetec.baodian.entity.FeedTalkListBean
import com.norvetec.baodian.mvp.ui.activity.MyMessageFeedBackActivity

/** The message screen's question feedback (QUESTION) or opinion feedback (OPINION), with its empty state. */
class FeedbackFragment : Fragment() {
    /**
     * Filled by the observers through getFinishedList, so the rows stay with the fragment.
     */
    private val finishedList = ArrayList<FeedTalkListBean.DataBean.RowsBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val requestApi = RequestApi.get(requireContext())
        // Read when the view is built. It throws if no user has signed in.
        val guid = UserInfoManager.instance.userLoginInfo.guid
        // Any other type, such as QUESTION (0), goes to the question list. requireArguments throws
        // if the fragment was not built with newInstance.
        if (requireArguments().getInt("type") == OPINION) {
            RequestApi.onMain(requestApi.getOpinionList(guid)).subscribe(OpinionListObserver(this))
        } else {
            RequestApi.onMain(requestApi.getFeedbackList(guid)).subscribe(FeedbackListObserver(this))
        }
    }

    companion object {
        const val QUESTION = 0
        /**
         * Matches the message-list row (4) that opens this screen.
         */
        const val OPINION = 4

        @JvmStatic
        fun newInstance(type: Int) = FeedbackFragment().apply { arguments = Bundle().apply { putInt("type", type) } }

        @JvmStatic
        fun getFinishedList(owner: FeedbackFragment): MutableList<FeedTalkListBean.DataBean.RowsBean> = owner.finishedList

        /**
         * Like the getters below, this needs the view. requireView throws before onCreateView and
         * after the view is destroyed.
         */
        @JvmStatic
        fun getEmptyText(owner: FeedbackFragment): TextView = owner.requireView().requireViewById(R.id.empty_text)

        @JvmStatic
        fun getEmptyImage(owner: FeedbackFragment): ImageView = owner.requireView().requireViewById(R.id.empty_image)

        @JvmStatic
        fun getEmptyLayout(owner: FeedbackFragment): View = owner.requireView().requireViewById(R.id.empty_layout)

        @JvmStatic
        fun getRecyclerView(owner: FeedbackFragment): RecyclerView = owner.requireView().requireViewById(R.id.recycler_view)

        @JvmStatic
        fun getContext(owner: FeedbackFragment) = owner.activity as MyMessageFeedBackActivity
    }
}
