/*
 * Takes a feedback list response, keeps only rows with isDone == 1 in the fragment's finished
 * list, and switches the fragment between its empty-state layout and a RecyclerView showing those
 * rows. The finished list belongs to the fragment and is cleared at the start of every onNext, so
 * each response replaces the earlier contents instead of adding to them. Each row is stamped with
 * its position in the full response before filtering, so filtered entries still carry their
 * original index.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvetec.baodian.R;
import com.norvetec.baodian.entity.FeedTalkListBean;
import com.norvetec.baodian.mvp.ui.adapter.MessageFeedBackAdapterTeacher;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeedbackListObserver implements Observer<FeedTalkListBean> {
    public final FeedbackFragment owner;
    public int rowIndex;

    public FeedbackListObserver(FeedbackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(FeedTalkListBean feedTalkListBean) {
        FeedbackFragment.getFinishedList(owner).clear();
        List<FeedTalkListBean.DataBean.RowsBean> rows = feedTalkListBean.getData().getRows();
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                FeedTalkListBean.DataBean.RowsBean rowsBean = rows.get(i);
                int isDone = rowsBean.getIsDone();
                // setPrePo(i) records the index in the unfiltered response; e.g. rows with isDone
                // 0, 1, 1 leave a finished list of the rows stamped 1 and 2.
                rowsBean.setPrePo(i);
                if (isDone == 1) {
                    FeedbackFragment.getFinishedList(owner).add(rows.get(i));
                }
            }
            // Rows can exist while none is done; that case also shows the empty text, the feedback
            // image and hides the RecyclerView.
            if (rows == null || FeedbackFragment.getFinishedList(owner).size() <= 0) {
                FeedbackFragment.getEmptyText(owner).setText("暂时没有试题反馈数据~");
                FeedbackFragment.getEmptyImage(owner).setImageResource(R.mipmap.stfkno);
                FeedbackFragment.getEmptyLayout(owner).setVisibility(View.VISIBLE);
                FeedbackFragment.getRecyclerView(owner).setVisibility(View.GONE);
            } else {
                FeedbackFragment.getEmptyLayout(owner).setVisibility(View.GONE);
                FeedbackFragment.getRecyclerView(owner).setVisibility(View.VISIBLE);
                // A new layout manager and adapter are built on every response; the adapter is
                // handed the fragment's finished list object itself together with the value 1.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeedbackFragment.getContext(owner));
                MessageFeedBackAdapterTeacher adapter = new MessageFeedBackAdapterTeacher(FeedbackFragment.getFinishedList(owner), FeedbackFragment.getContext(owner), 1);
                FeedbackFragment.getRecyclerView(owner).setLayoutManager(linearLayoutManager);
                FeedbackFragment.getRecyclerView(owner).setAdapter(adapter);
            }
        } else {
            // With no rows at all the empty text and visibility are set, but the empty image is
            // left as it was.
            FeedbackFragment.getEmptyText(owner).setText("暂时没有试题反馈数据~");
            FeedbackFragment.getEmptyLayout(owner).setVisibility(View.VISIBLE);
            FeedbackFragment.getRecyclerView(owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
