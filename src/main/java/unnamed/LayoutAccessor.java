/*
 * Gives indexed child access plus the start and end edges of children and parent.
 */
package unnamed;

import android.view.View;

interface LayoutAccessor {
    View getChildAt(int i);

    int getChildEnd(View view);

    int getChildStart(View view);

    int getParentEnd();

    int getParentStart();
}
