/*
 * A text view that underlines any text given to it.
 */
package com.rendatra.ui.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

public class LinkTextView extends AppCompatTextView {

    public LinkTextView(Context context) {
        this(context, null);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both inflation from XML and the other setText overloads pass through this overload, so every
     * text shown ends up underlined.
     */
    public void setText(CharSequence text, BufferType type) {
        SpannableString underlined = new SpannableString(text);
        // The span runs from 0 to the full length, so the whole text is underlined; empty text
        // gets an empty span.
        underlined.setSpan(new UnderlineSpan(), 0,
                underlined.length(), 0);
        super.setText(underlined, type);
    }
}
