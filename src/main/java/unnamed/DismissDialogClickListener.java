/*
 * Click listener that dismisses the given dialog and then runs the activity's back action, so the
 * dialog is closed before back is handled.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.rendatra.ui.activity.MainActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    public DismissDialogClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
