/*
 * Draws a fixed letter keyboard on the view's canvas, with no touch handling. Each onDraw splits
 * the height into four equal rows and the width into ten key slots. For every character of the row
 * strings it then draws a translucent white rounded key with a centred white letter, so the
 * drawing scales to whatever size the view is given.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a plain letter keyboard: three rows of letter keys and a space bar.
 */
public class KeyboardView extends View {
    /**
     * Each character is one key, and the longest row fills the ten-slot grid; the lone space makes
     * the last row a single wide key.
     */
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm", " "};

    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF key = new RectF();

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyPaint.setColor(Color.argb(90, 255, 255, 255));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 1000 by 400 view gives rows 100 high, keys 100 wide, a gap of 8 and text 40
        // high.
        float rowHeight = getHeight() / (float) ROWS.length;
        float keyWidth = getWidth() / 10f;
        float gap = keyWidth * 0.08f;
        textPaint.setTextSize(rowHeight * 0.4f);
        for (int r = 0; r < ROWS.length; r++) {
            String row = ROWS[r];
            // The space bar is five keys wide; letter rows are centred.
            float width = row.equals(" ") ? keyWidth * 5 : keyWidth;
            // Centres the row: in a 1000-wide view the nine-key row starts at 50, and the 500-wide
            // space bar starts at 250.
            float left = (getWidth() - width * row.length()) / 2f;
            for (int k = 0; k < row.length(); k++) {
                key.set(left + k * width + gap, r * rowHeight + gap, left + (k + 1) * width - gap, (r + 1) * rowHeight - gap);
                canvas.drawRoundRect(key, gap * 2, gap * 2, keyPaint);
                // Lowering the baseline by a third of the text size brings the glyph's middle near
                // the key's centre; the space key draws a blank.
                canvas.drawText(row.substring(k, k + 1), key.centerX(), key.centerY() + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
