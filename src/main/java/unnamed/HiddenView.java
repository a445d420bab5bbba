/*
 * A view that stays invisible and takes no space: the constructor sets GONE through super, the
 * overridden setVisibility ignores every later call, measuring always gives 0 by 0, and draw
 * paints nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class HiddenView extends View {
	    
    public HiddenView(Context context) {
        super(context);
        super.setVisibility(GONE);
    }
    
    @Override
    public void setVisibility(int visibility) {
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	setMeasuredDimension(0, 0);
    }
    
    @Override
    public void draw(Canvas canvas) {
    }

}
