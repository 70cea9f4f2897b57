/*
 * Draws one dot per page of the pager given to setViewPager, laid out in a centred row, and
 * redraws whenever a page is selected; it draws nothing until a pager with an adapter is set.
 */
package com.bralerix.plugin.view.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page is filled.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds one more page listener to the given pager.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // The radius is a third of the height and dots sit three radii apart: a 30-high, 300-wide
        // view with 3 pages draws radius-10 dots at x 120, 150 and 180.
        float radius = getHeight() / 3f;
        float step = radius * 3;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++, x += step) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.argb(100, 255, 255, 255));
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
