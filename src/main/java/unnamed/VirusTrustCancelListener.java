package unnamed;

import android.content.DialogInterface;

/**
 * Dismisses the virus-list trust confirmation without recording anything;
 * DistrustfulItemActionListener's virus counterpart wires it as the cancel button.
 */
final class VirusTrustCancelListener implements DialogInterface.OnClickListener {

    final VirusItemActionListener parent;

    VirusTrustCancelListener(VirusItemActionListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
