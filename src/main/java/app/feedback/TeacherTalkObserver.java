/*
 * Receives a teacher conversation result and switches the feedback screen between its
 * first-submission layout and its conversation layout, asking the screen to load the linked
 * feedback when the first record carries a nonzero id.
 */
package app.feedback;

import android.view.View;

import com.norvetec.baodian.entity.TeacherTalkBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TeacherTalkObserver implements Observer<TeacherTalkBean> {
    /**
     * Screen whose binding views are toggled and whose feedback is loaded.
     */
    public final FeedbackScreen owner;

    public TeacherTalkObserver(FeedbackScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(TeacherTalkBean o) {
        if (o.getData().size() == 0) {
            // 没有对话记录：显示反馈列表，隐藏对话列表
            FeedbackScreen.getBinding(owner).answerFanKuiList.setVisibility(View.VISIBLE);
            FeedbackScreen.getBinding(owner).talkList.setVisibility(View.GONE);
            FeedbackScreen.getBinding(owner).commitFeedback.setVisibility(View.VISIBLE);
            FeedbackScreen.getBinding(owner).commitFeedbackagain.setVisibility(View.GONE);

        } else {
            // Mirrors the empty branch, so exactly one of each list and button pair stays visible.
            FeedbackScreen.getBinding(owner).answerFanKuiList.setVisibility(View.GONE);
            FeedbackScreen.getBinding(owner).talkList.setVisibility(View.VISIBLE);
            FeedbackScreen.getBinding(owner).commitFeedback.setVisibility(View.GONE);
            FeedbackScreen.getBinding(owner).commitFeedbackagain.setVisibility(View.VISIBLE);
            // Only the first record's id is read; zero skips the load.
            int errorTestFeedbackID = o.getData().get(0).getErrorTestFeedbackID();
            if (errorTestFeedbackID != 0)
                FeedbackScreen.loadFeedback(owner, errorTestFeedbackID);
        }
    }

    /**
     * Errors are ignored, leaving every view's visibility as it was.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
