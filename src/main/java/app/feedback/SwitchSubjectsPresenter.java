/*
 * Configures the second-level subject-switching screen from its launch Intent and requests data
 * for a class ID through getRegisterExaminationInfoRX. With type 1 the Intent's child list fills a
 * seven-column grid and the first child's ID is requested under request code 4; otherwise the grid
 * and its header are hidden and the ksbClassId extra is requested under code 3. fetchRegisterInfo
 * runs the call on an IO thread and delivers the result on the main thread to
 * RegisterInfoObserver, which gets the request code and image ID. A separate background-task path
 * in doInBackground and onSuccess chains code 3 to code 4 through startTask.
 */
package app.feedback;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.SubjectModel;
import app.util.ResultChecker;

import com.norvetec.baodian.entity.SubjectBean;
import com.norvetec.baodian.entity.TypeJobBean;
import com.norvetec.baodian.mvp.ui.activity.NewSwitchSubjectsSeckend;
import com.norvetec.baodian.mvp.ui.adapter.SwitchSeckendAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SwitchSubjectsPresenter extends BasePresenter {

    public NewSwitchSubjectsSeckend activity;
    public SwitchSeckendAdapter adapter;
    public List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> childList;
    public List<TypeJobBean.DataBean.ChildsBean> childBeans;
    public SubjectModel subjectModel;
    public SubjectBean.DataBean.ArBean ar;

    public SwitchSubjectsPresenter(NewSwitchSubjectsSeckend activity) {
        super(activity);
        this.activity = activity;
        childBeans = new ArrayList<>();
        // The action control is hidden as the presenter is built, before loadIntentData can run.
        this.activity.setActionVisibility(View.GONE);

    }

    /**
     * Static accessors let other classes reach fields through a presenter instance; the list
     * getters return raw List types.
     */
    public static List getChildList(SwitchSubjectsPresenter presenter) {
        return presenter.childList;
    }

    public static List getChildBeans(SwitchSubjectsPresenter presenter) {
        return presenter.childBeans;
    }

    public static SubjectModel getSubjectModel(SwitchSubjectsPresenter presenter) {
        return presenter.subjectModel;
    }

    public static NewSwitchSubjectsSeckend getActivity(SwitchSubjectsPresenter presenter) {
        return presenter.activity;
    }

    public static void fetchRegisterInfo(SwitchSubjectsPresenter presenter, int chid, int requestCode, int imageId) {
        presenter.fetchRegisterInfo(chid, requestCode, imageId);
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    public static SubjectModel setSubjectModel(SwitchSubjectsPresenter presenter, SubjectModel subjectModel) {
        presenter.subjectModel = subjectModel;
        return subjectModel;
    }

    public void loadIntentData() {
        Intent intent = activity.getIntent();
        // Both extras default to 0 when absent, so a missing type takes the else branch.
        final int type = intent.getIntExtra("type", 0);
        final int imageId = intent.getIntExtra("imageId", 0);
        Log.e("TAGSLFGSLKJFSG", imageId + "");
        String name = intent.getStringExtra("Name");
        // The title changes only for a non-empty name; otherwise the activity keeps its current
        // title.
        if (!TextUtils.isEmpty(name)) {
            activity.setTitleText(name);
        }
        if (type == 1) {
            activity.getSingleClassView().setVisibility(View.GONE);
            // The extra must be a List of ChildsChildsBean with at least one element, since get(0)
            // is read below.
            childList = (List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean>) intent.getSerializableExtra("seckendChild");
            adapter = new SwitchSeckendAdapter(activity, childList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7);
            activity.getChildRecyclerView().setLayoutManager(gridLayoutManager);
            activity.getChildRecyclerView().setAdapter(adapter);
            // The first child's class ID is requested at once, before any tap, under code 4.
            fetchRegisterInfo(childList.get(0).getKsbClassID(), 4, imageId);
            adapter.setOnItemClickListener(new ChildClassClickListener(this, imageId));
        } else {
            activity.getChildRecyclerView().setVisibility(View.GONE);
            activity.getGridHeader().setVisibility(View.GONE);
            // chid is 0 when the Intent has no ksbClassId extra.
            int chid = intent.getIntExtra("ksbClassId", 0);
            fetchRegisterInfo(chid, 3, imageId);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Codes 3 and 4 are answered here; any other code goes to BasePresenter.doInBackground.
        switch (requestCode) {
            case 3:
                return "";
            case 4:
                return "";
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        switch (requestCode) {
            case 3:
                if (null != result) {
                    String s = (String) result;
                    // Code 4 is started only after a code 3 result that ResultChecker accepts, so
                    // the two tasks run in that order.
                    if (ResultChecker.isValid(s)) {
                        startTask(4);
                    }
                }
                break;
            case 4:
                if (null != result) {
                    String s = (String) result;
                    if (ResultChecker.isValid(s)) {

                    }
                }
                break;
        }
    }

    private void fetchRegisterInfo(int chid, final int requestCode, final int imageId) {
        // subscribeOn moves the request to the IO scheduler and observeOn returns results to the
        // Android main thread, so the observer can update views.
        requestApi.getRegisterExaminationInfoRX(chid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterInfoObserver(this, requestCode, imageId));
    }
}
