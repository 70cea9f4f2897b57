/*
 * Ties the preview frame's height to its width. onMeasure swaps in the height spec that
 * RatioFrameLayout.heightSpec returns for the width spec, RATIO and the given height spec, then
 * measures as a normal FrameLayout.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.common.widgets.RatioFrameLayout;

/**
 * Holds the keyboard preview (background, stripe, keys) at a keyboard's proportions.
 */
public class KeyboardPreviewView extends FrameLayout {
    private static final float RATIO = 0.7f;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioFrameLayout.heightSpec(widthMeasureSpec, RATIO, heightMeasureSpec));
    }
}
