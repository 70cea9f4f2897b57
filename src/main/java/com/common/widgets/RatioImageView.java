package com.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.creepy.red.smile.R;

/**
 * An ImageView whose height is its width times the ratio given in the layout (app:ratio).
 */
public class RatioImageView extends AppCompatImageView {
    private final float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        ratio = a.getFloat(R.styleable.RatioView_ratio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioFrameLayout.heightSpec(widthMeasureSpec, ratio, heightMeasureSpec));
    }
}
