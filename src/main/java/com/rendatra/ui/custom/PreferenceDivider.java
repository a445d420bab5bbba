/*
 * A preference row used as a divider. It keeps the standard preference view but forces it to full
 * list width and a height of spacing_pref_divider pixels.
 */
package com.rendatra.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.rendatra.R;

public class PreferenceDivider extends Preference {
    public PreferenceDivider(Context context) {
        super(context);
    }
    public PreferenceDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        Resources res = getContext().getResources();
        View view = super.onCreateView(parent);

        // AbsListView.LayoutParams suits the list that hosts classic preference rows.
        // getDimensionPixelSize rounds the dimension to whole pixels, giving at least 1 for a
        // nonzero value.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams
                (AbsListView.LayoutParams.MATCH_PARENT, res.getDimensionPixelSize
                        (R.dimen.spacing_pref_divider));
        view.setLayoutParams(param);

        return view;
    }
}
