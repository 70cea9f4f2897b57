/*
 * Sets a translucent white ripple as the foreground at construction, masked by whatever background
 * the view has by then. It also makes the view clickable, so presses reach it and show the ripple
 * even with no click listener.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that shows a ripple over its background while pressed.
 */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForeground(new RippleDrawable(ColorStateList.valueOf(Color.argb(80, 255, 255, 255)), null, getBackground()));
        setClickable(true);
    }
}
