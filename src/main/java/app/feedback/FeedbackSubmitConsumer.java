/*
 * Shows a thank-you toast through the view when the submit result is true; a false result shows
 * nothing.
 */
package app.feedback;

import io.reactivex.functions.Consumer;

public final class FeedbackSubmitConsumer implements Consumer<Boolean> {
    public final FeedbackView view;
    @Override
    public final void accept(Boolean it) {
        if (it) {
            this.view.getToast().showMessage("感谢您的反馈，我们会尽快\n核实并给您答复");

        }
    }

    public FeedbackSubmitConsumer(FeedbackView view) {
        this.view = view;
    }
}
