/*
 * Click listener that ignores the clicked view and passes the TextView captured at construction to
 * MainActivity.animatonBtnStart on every click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.rendatra.ui.activity.MainActivity;

public final class AnimButtonClickListener implements View.OnClickListener {
    final MainActivity activity;
    final TextView view;

    public AnimButtonClickListener(final MainActivity activity, final TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        activity.animatonBtnStart(view);

    }
}
