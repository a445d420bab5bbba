package com.welrilio.sap.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The black frame that holds a fullscreen video over the browser. */
public class FullscreenHolder extends FrameLayout {

	public FullscreenHolder(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
