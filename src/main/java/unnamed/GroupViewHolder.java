/*
 * Caches the views of a top-level or second-level cleaning row; each layout fills only the fields
 * it has and leaves the rest null.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GroupViewHolder {
    TextView nameView;
    TextView sizeView;
    ImageView groupIcon;
    public RelativeLayout contentLayout;
    ProgressBar progressBar;
    ImageView itemIcon;
    CheckBox checkBox;
}
