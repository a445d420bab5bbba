package com.rendatra.ui.activity.effects;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import java.util.Random;

public class SnowLayout extends FrameLayout {

    /*Data Part*/
    //아래로 떨어질 Drawable 배열
    private Drawable[] drawables;

    /*Randomizer*/
    private Random random;
    private int generateY; //눈송이가 나타날 y 위치 (고정)
    private int landDuration; //눈송이가 아래에 도달하는데 걸리는 시간
    private int interval; //눈송이가 나타나는 간격

    public void setDrawables(Drawable[] drawables) {
        this.drawables = drawables;
    }

    // 가로 위치는 무작위, 세로 위치는 generateY
    private PointF getStartPoint() {
        // nextInt needs a positive bound, so this works only after layout has given the view a
        // non-zero width. x then falls in 0 to width-1, and y is always generateY.
        int x = random.nextInt(getWidth());
        return new PointF(x, generateY);
    }

    public void setGenerateY(int generateY) {
        this.generateY = generateY;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLandDuration(int landDuration) {
        this.landDuration = landDuration;
    }

    protected SnowLayout(Context context) {
        super(context);
    }

}
