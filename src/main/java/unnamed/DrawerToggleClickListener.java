package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.rendatra.ui.activity.MainActivity;

public final class DrawerToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    public DrawerToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // 8388611 is the START gravity
        final DrawerLayout drawerLayout = activity.drawerLayout;
        // Throws instead of doing nothing when no drawer sits at that gravity, so a missing drawer
        // fails on the first click.
        View drawer = drawerLayout.a(8388611);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.b(8388611));
        }
        drawerLayout.e(drawer);
    }
}
