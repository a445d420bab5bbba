package unnamed;

import android.content.DialogInterface;

/**
 * Dismisses the trust confirmation dialog without recording anything; the cancel button is wired
 * to this by DistrustfulItemActionListener.
 */
final class DistrustfulTrustCancelListener implements DialogInterface.OnClickListener {

    final DistrustfulItemActionListener parent;

    DistrustfulTrustCancelListener(DistrustfulItemActionListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
