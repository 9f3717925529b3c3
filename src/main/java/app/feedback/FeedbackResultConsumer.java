/*
 * Shows the thank-you message through the presenter's view only when the response status is 200;
 * any other status gives the user no message from this consumer.
 */
package app.feedback;

import com.norvetec.baodian.entity.NetBackBean;

import io.reactivex.functions.Consumer;

public class FeedbackResultConsumer implements Consumer<NetBackBean> {
    public final FeedbackPresenter presenter;

    public FeedbackResultConsumer(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(NetBackBean netBackBean) throws Exception {
        if (netBackBean.getStatus() == 200) {
            FeedbackPresenter.getView(presenter).showMessage("感谢您的反馈，我们会尽快\n核实并给您答复");
        }
    }
}
