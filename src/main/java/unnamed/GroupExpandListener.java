/*
 * Group-expand listener with an empty callback, so expanding a group adds nothing beyond the
 * list's own behavior.
 */
package unnamed;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final CleanMessageHandler handler;

    GroupExpandListener(CleanMessageHandler cleanMessageHandler) {
        this.handler = cleanMessageHandler;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
    }
}
