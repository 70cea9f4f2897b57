package com.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.creepy.red.smile.R;

/**
 * A FrameLayout whose height is its width times the ratio given in the layout (app:ratio).
 */
public class RatioFrameLayout extends FrameLayout {
    private final float ratio;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = ratio(context, attrs);
    }

    /** The app:ratio given in the layout, or 0. */
    static float ratio(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        float ratio = a.getFloat(R.styleable.RatioView_ratio, 0f);
        // The TypedArray is recycled once the value is read.
        a.recycle();
        return ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged; only the height is forced.
        super.onMeasure(widthMeasureSpec, heightSpec(widthMeasureSpec, ratio, heightMeasureSpec));
    }

    /** An exact height of width × ratio; without a ratio or a known width, the given spec. */
    public static int heightSpec(int widthMeasureSpec, float ratio, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // A ratio of 0 or less, or a width still unspecified, leaves the height to the given spec.
        if (ratio <= 0f || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return heightMeasureSpec;
        }
        // Example: width 300 and ratio 1.5 give an exact height of 450.
        return View.MeasureSpec.makeMeasureSpec(Math.round(width * ratio), View.MeasureSpec.EXACTLY);
    }
}
