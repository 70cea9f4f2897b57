package app.redeem.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The native ad at index 2 takes a whole row; every theme takes one cell.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    private final int spanCount;

    public SpanLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, with spanCount 2, position 2 spans both columns and every other position
        // takes one.
        return position == 2 ? spanCount : 1;
    }
}
