/*
 * Draws five star paths from left to right and fills the first round(mark) of them with COLOR_ON
 * and the rest with COLOR_OFF. setStarMark stores the mark and invalidates so onDraw repaints.
 */
package com.e706.o2o.ui.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分条: five stars in a row, as many of them lit as the mark.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.rgb(0xFF, 0xB3, 0x00);
    private static final int COLOR_OFF = Color.rgb(0xDD, 0xDD, 0xDD);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mStarMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        mStarMark = mark;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell that is a fifth of the width but no taller than the view: a
        // 200x30 view gives 30 px cells with centers at 15, 45 … 135.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        float r = size / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round rounds halves up, so a mark of 3.5 lights four stars and 3.4 lights
            // three; 5 or more lights all, below 0.5 none.
            mPaint.setColor(i < Math.round(mStarMark) ? COLOR_ON : COLOR_OFF);
            star(i * size + r, getHeight() / 2f, r);
            canvas.drawPath(mStar, mPaint);
        }
    }

    /** A five-pointed star around (cx, cy): outer points on radius r, inner ones on r * 0.4. */
    private void star(float cx, float cy, float r) {
        mStar.reset();
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart, starting straight up because screen y grows downward,
            // alternating between the outer and the inner radius.
            double a = Math.PI / 5 * k - Math.PI / 2;
            float d = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (d * Math.cos(a));
            float y = cy + (float) (d * Math.sin(a));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
