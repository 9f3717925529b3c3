/*
 * Loads the user's talk-reply data and builds the fixed five-entry message menu of the feedback
 * screen. loadTalkData sends login identifiers, a vip flag and fixed channel values to the model
 * and hands the response to TalkDataObserver. buildMessageList, reachable from other classes
 * through the static bridge of the same name, creates the entries, takes the first talk record
 * when a response is given, and installs the adapter and item-click listener on the activity's
 * message list. talkData is kept between calls, so a null response reuses any record stored
 * earlier.
 */
package app.feedback;

import app.cache.disk.UserInfoManager;

import app.model.MyMessageModel;
import app.adapter.MessageListAdapter;

import com.yingsoft.ksbao.baselib.entity.UserLoginBean;
import com.norvetec.baodian.R;
import com.norvetec.baodian.entity.MyMessageBean;
import com.norvetec.baodian.entity.MyTalkBean;
import com.norvetec.baodian.mvp.ui.activity.MyMessageFeedBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyMessageFeedBackPresenter extends BasePresenter {

    public MyMessageFeedBackActivity activity;
    public MyMessageModel messageModel;
    public MyTalkBean.DataBean talkData;

    public MyMessageFeedBackPresenter(MyMessageFeedBackActivity activity) {
        super(activity);
        this.activity = activity;
        messageModel = new MyMessageModel(this.activity);
    }

    /**
     * Static bridge that lets other classes call the private buildMessageList on a given
     * presenter.
     */
    public static void buildMessageList(MyMessageFeedBackPresenter presenter, MyTalkBean talkBean) {
        presenter.buildMessageList(talkBean);
    }

    public static MyMessageFeedBackActivity getActivity(MyMessageFeedBackPresenter presenter) {
        return presenter.activity;
    }


    /**
     * 请求交流回复数据
     */
    public void loadTalkData() {
        Map<String, Object> map = new HashMap<>();
        UserLoginBean.UserLoginInfo loginInfo = UserInfoManager.getInstance().getUserLoginInfo();
        // vip is 1 when the BaseTest feature is enabled for the user and 0 otherwise; e.g. a user
        // with BaseTest enabled sends vip=1.
        int vip = (UserInfoManager.getInstance().isFeatureEnabled("BaseTest")) ? 1 : 0;
        map.put("guid", loginInfo.getGuid());
        map.put("appID", loginInfo.getAppID());
        map.put("vip", vip);
        // channelID and client are constants, identical on every request.
        map.put("channelID", 1);
        map.put("client", "Android原生");
        messageModel.loadTalkList(map).subscribe(new TalkDataObserver(this));
    }

    /**
     * 构建消息列表
     *
     * @param talkBean 交流回复消息
     */
    private void buildMessageList(MyTalkBean talkBean) {

        // Entries are added in one fixed order (question, video, discussion, system, opinion
        // feedback), so each category keeps the same position, 0 through 4, on every build.
        ArrayList<MyMessageBean> list = new ArrayList<>();
        /*
         * 试题反馈
         * */
        MyMessageBean bean = new MyMessageBean(R.mipmap.message,
                "试题反馈");
        list.add(bean);
        /*
         * 视频反馈
         * */
        bean = new MyMessageBean(R.mipmap.spfk,
                "视频反馈");
        list.add(bean);
        /*
         * 讨论回复
         * */
        bean = new MyMessageBean(R.mipmap.tlhf,
                "讨论回复");
        list.add(bean);
        /*
         * 系统消息
         * */
        bean = new MyMessageBean(R.mipmap.xtxx,
                "系统消息");
        list.add(bean);
        /*
         * 意见反馈
         * */
        bean = new MyMessageBean(R.mipmap.yjfk,
                "意见反馈");
        list.add(bean);

        if (talkBean != null) {
            // Only the first element of the response data is used; this line needs getData() to be
            // non-null and non-empty.
            talkData = talkBean.getData().get(0);
        }
        //加载消息条目
        MessageListAdapter adapter = new MessageListAdapter(list, activity, talkData);

        activity.myMessage.setAdapter(adapter);

        activity.myMessage.setOnItemClickListener(new MessageItemClickListener(this));
    }
}
