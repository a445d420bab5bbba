package com.rendatra.ui.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

public class LinkTextView extends AppCompatTextView {

    public LinkTextView(Context paramContext) {
        this(paramContext, null);
    }

    public LinkTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    /**
     * Every text set on this view is underlined across its full length. Spans already on the
     * incoming text are copied along.
     */
    public void setText(CharSequence paramCharSequence, BufferType paramBufferType) {
        SpannableString localSpannableString = new SpannableString(paramCharSequence);
        localSpannableString.setSpan(new UnderlineSpan(), 0,
                localSpannableString.length(), 0);
        super.setText(localSpannableString, paramBufferType);
    }
}
