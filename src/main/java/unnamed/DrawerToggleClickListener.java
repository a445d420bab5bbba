/*
 * Click listener that opens the activity's navigation drawer from the start edge: the left side in
 * left-to-right layouts and the right side in right-to-left ones.
 */
package unnamed;

import android.support.v4.view.GravityCompat;
import android.view.View;

import com.rendatra.ui.activity.MainActivity;

public final class DrawerToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    public DrawerToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Throws IllegalArgumentException when the layout has no start drawer.
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
