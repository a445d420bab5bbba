package com.rendatra.ui.adapters.expandList;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * Meant to sit inside another list's row, where it grows to show every row instead of scrolling on
 * its own.
 */
public class SecondLevelExpandableListView extends ExpandableListView {
    public SecondLevelExpandableListView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the nested list measure its full height inside the parent list
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(999999, MeasureSpec.AT_MOST);
        // AT_MOST with a very large limit lets the list measure all its rows rather than the
        // parent's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
