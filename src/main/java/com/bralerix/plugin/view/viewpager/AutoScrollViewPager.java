package com.bralerix.plugin.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page by itself every few seconds while it is attached,
 * going back to the first after the last.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL = 3000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page nothing turns, but the timer keeps going.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps round, e.g. with three pages: 0, 1, 2, 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            // Reschedules itself, so the loop runs until removeCallbacks at detach.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted once per attach; removing it at detach stops the loop and keeps a reattach from
        // running two loops.
        postDelayed(turnPage, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
