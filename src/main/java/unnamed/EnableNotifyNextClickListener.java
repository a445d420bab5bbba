/*
 * Click handler that moves from EnableNotifyActivity to EnableAutoActivity. It starts the next
 * screen with an explicit intent and then finishes the current one, so pressing back does not
 * return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.enable.EnableAutoActivity;
import com.rendatra.ui.activity.enable.EnableNotifyActivity;

public final class EnableNotifyNextClickListener implements View.OnClickListener {
    final EnableNotifyActivity activity;

    public EnableNotifyNextClickListener(EnableNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), EnableAutoActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
