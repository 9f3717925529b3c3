/*
 * onCreate sets up the reason list and the commit button, then asks for the question's teacher
 * talk. TeacherTalkObserver handles that answer. The static getBinding and loadFeedback let
 * outside code reach the binding and fill the talk list. Both depend on onCreate having set
 * binding and presenter.
 */
package app.feedback

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.cache.disk.UserInfoManager
import app.log.AppLog
import app.model.RequestApi
import com.norvetec.baodian.R
import com.norvetec.baodian.databinding.ActivityAnswerFeedBackBinding

/** A question's feedback (extra testID): the reasons to commit, or once a teacher talked, the talk. */
open class FeedbackScreen : FragmentActivity() {
    private lateinit var binding: ActivityAnswerFeedBackBinding
    private lateinit var presenter: FeedbackPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer_feed_back)
        presenter = FeedbackPresenter(this, MessageToast())
        // A missing extra gives 0, which is still sent as the testID.
        val testID = intent.getIntExtra("testID", 0)
        binding.answerFanKuiList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, resources.getStringArray(R.array.feedback_reasons))
        binding.commitFeedback.setOnClickListener {
            // With nothing checked, checkedItemPosition is -1 and getItemAtPosition returns null,
            // so the reason sent is "".
            val reason = binding.answerFanKuiList.run { getItemAtPosition(checkedItemPosition) ?: "" }
            // The guid comes from the signed-in user; reading it before sign-in throws.
            presenter.commitFeedback(mapOf("guid" to UserInfoManager.instance.userLoginInfo.guid, "testID" to testID, "reason" to reason))
        }
        RequestApi.onMain(presenter.requestApi.getTeacherTalk(testID)).subscribe(TeacherTalkObserver(this))
    }

    companion object {
        @JvmStatic
        fun getBinding(owner: FeedbackScreen) = owner.binding

        @JvmStatic
        fun loadFeedback(owner: FeedbackScreen, errorTestFeedbackID: Int) {
            // An answer without data makes the assertion throw inside the success handler. That
            // error ends in AppLog.requestError, and the list is left as it was.
            RequestApi.onMain(owner.presenter.requestApi.getFeedbackTalk(errorTestFeedbackID)).subscribe(
                    { owner.binding.talkList.adapter = ArrayAdapter(owner, android.R.layout.simple_list_item_1, it.data!!) },
                    AppLog.requestError)
        }
    }
}
