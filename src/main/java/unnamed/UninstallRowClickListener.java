/*
 * On a tap of the remove button, loads the slide animation, attaches an UninstallAnimationListener
 * for the same position and plays it on that row's view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import com.rendatra.R;

final class UninstallRowClickListener implements View.OnClickListener {

    final UninstallAdapter adapter;
    final int position;
    final ViewGroup parent;

    UninstallRowClickListener(UninstallAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // A new Animation is loaded on each tap so that its listener carries this row's position
        // and list.
        Animation anim = AnimationUtils.loadAnimation(adapter.activity, R.anim.list_item_move);
        anim.setAnimationListener(
                new UninstallAnimationListener(adapter, position, parent));
        // child views are indexed from the first visible row, not from the adapter start
        parent.getChildAt(position - ((ListView) parent).getFirstVisiblePosition()).startAnimation(anim);
    }
}
