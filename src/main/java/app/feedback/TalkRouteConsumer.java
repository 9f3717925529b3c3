/*
 * Picks the next screen from a teacher-talk response: an empty data list opens
 * AnswerFeedBackActivity, any other list opens TeacherStudentListActivity. The caller's Intent is
 * reused, so any extras it already holds travel to whichever screen is chosen.
 */
package app.feedback;

import android.content.Intent;

import com.norvetec.baodian.entity.TeacherTalkBean;
import com.norvetec.baodian.mvp.ui.activity.AnswerFeedBackActivity;
import com.norvetec.baodian.mvp.ui.activity.TeacherStudentListActivity;

import io.reactivex.functions.Consumer;

public class TalkRouteConsumer implements Consumer<TeacherTalkBean> {
    public final TalkFragment host;
    public final Intent intent;

    public TalkRouteConsumer(TalkFragment host, Intent intent) {

        this.host = host;
        this.intent = intent;
    }

    @Override
    public void accept(TeacherTalkBean teacherTalkBean) throws Exception {
        // getData() must be non-null here; size 0 is the only case that picks
        // AnswerFeedBackActivity.
        if (teacherTalkBean.getData().size() == 0) {
            intent.setClass(TalkFragment.getActivity(host), AnswerFeedBackActivity.class);
        } else {
            intent.setClass(TalkFragment.getActivity(host), TeacherStudentListActivity.class);
        }
        TalkFragment.getActivity(host).startActivity(intent);
    }
}
