/*
 * Click handler that first dismisses its AlertDialog, then starts an activity through
 * IntentJumper, using the host's activity and a fresh Intent.
 */
package app.feedback;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.util.IntentJumper;

public class DialogStartClickListener implements View.OnClickListener {
    public final SelectDialogHost host;
    public final AlertDialog dialog;

    public DialogStartClickListener(SelectDialogHost host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The Intent has no component or extras set here, so what is launched is up to
        // IntentJumper.start.
        IntentJumper.start(SelectDialogHost.getActivity(host), new Intent());

    }
}
