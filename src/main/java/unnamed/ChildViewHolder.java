/*
 * Caches a third-level cleaning row's views so recycled rows skip the lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

final class ChildViewHolder {
    TextView nameView;
    TextView sizeView;
    CheckBox checkBox;
}
