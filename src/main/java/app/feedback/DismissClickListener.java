/*
 * Click handler that closes the AlertDialog given to its constructor; both the presenter and the
 * dialog are final fields set once at construction.
 */
package app.feedback;

import android.app.AlertDialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final FeedbackDialogPresenter presenter;
    public final AlertDialog dialog;

    public DismissClickListener(FeedbackDialogPresenter presenter, AlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
