package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height is its width times the ratio given in the layout (app:ratio).
 */
public class RatioImageView extends AppCompatImageView {
    private final float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = RatioFrameLayout.ratio(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same rule as RatioFrameLayout. Example: width 200 and ratio 0.5 give an exact height of
        // 100.
        super.onMeasure(widthMeasureSpec, RatioFrameLayout.heightSpec(widthMeasureSpec, ratio, heightMeasureSpec));
    }
}
