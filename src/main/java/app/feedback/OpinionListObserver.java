/*
 * Shows opinion-feedback entries in the fragment's RecyclerView and decides whether the
 * empty-state layout appears. When data is present it counts entries that have a reply: with none,
 * the empty message and image are shown, yet the adapter is still built with the full list and the
 * fragment's context is told onDataLoaded. With null or empty data only the empty state is updated
 * and the RecyclerView is left as it was.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvetec.baodian.R;
import com.norvetec.baodian.entity.YiJianBean;
import com.norvetec.baodian.mvp.ui.adapter.YiJianISTalkAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OpinionListObserver implements Observer<YiJianBean> {
    public final FeedbackFragment owner;

    public OpinionListObserver(FeedbackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(YiJianBean yiJianBean) {
        if (yiJianBean.getData() != null && yiJianBean.getData().size() > 0) {
            List<YiJianBean.DataBean> data = yiJianBean.getData();
            // count is the number of entries with a non-null reply; e.g. three entries of which
            // one has a reply give count 1, which hides the empty layout.
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getReply() != null) {
                    count++;
                }
            }
            if (count == 0) {
                FeedbackFragment.getEmptyText(owner).setText("暂时没有意见反馈数据~");
                FeedbackFragment.getEmptyLayout(owner).setVisibility(View.VISIBLE);
                FeedbackFragment.getEmptyImage(owner).setImageResource(R.mipmap.yjfkno);
            } else {
                FeedbackFragment.getEmptyLayout(owner).setVisibility(View.GONE);
            }
            // The adapter receives every entry, replied or not; the reply count only controls the
            // empty layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeedbackFragment.getContext(owner));
            YiJianISTalkAdapter adapter = new YiJianISTalkAdapter(FeedbackFragment.getContext(owner), yiJianBean.getData());
            FeedbackFragment.getRecyclerView(owner).setLayoutManager(linearLayoutManager);
            FeedbackFragment.getRecyclerView(owner).setAdapter(adapter);
            // onDataLoaded is reached only on the non-empty path, after the adapter is set.
            FeedbackFragment.getContext(owner).onDataLoaded();
        } else {
            FeedbackFragment.getEmptyText(owner).setText("暂时没有意见反馈数据~");
            FeedbackFragment.getEmptyImage(owner).setImageResource(R.mipmap.yjfkno);
            FeedbackFragment.getEmptyLayout(owner).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
