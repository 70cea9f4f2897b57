/*
 * Base row holder for theme lists. bind loads the theme thumbnail with rounded corners into an
 * image view that each subclass supplies, and taps are forwarded to the click handler given at
 * construction.
 */
package com.bralerix.ui.home.more;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ext.ViewExtKt;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

abstract public class ThemeViewHolder extends RecyclerView.ViewHolder {

    private final Function1<ThemeItem, Unit> itemClick;
    private ThemeItem themeItem;

    public ThemeViewHolder(@NonNull View itemView, Function1<? super ThemeItem, Unit> itemClick) {
        super(itemView);

        // The click listener reads the themeItem field at tap time, so it reports the item from
        // the latest bind; before any bind the field is null and taps do nothing.
        this.itemClick = (Function1<ThemeItem, Unit>) itemClick;
        ViewExtKt.setOnClick(this.itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // placeholder items are not clickable
                if (themeItem != null && themeItem != ThemeItem.Companion.placeholder()) {
                    itemClick.invoke(themeItem);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public void bind(@NonNull ThemeItem themeItem) {
        this.themeItem = themeItem;

        Theme theme = themeItem.getTheme();

        // Corner radius in pixels comes from a dimension resource, and the zero is the
        // transformation's margin; the drawable placeholder shows until the thumbnail loads.
        int radius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
        Glide.with(itemView.getContext())
                .load(theme.getThumbUrl())
                .placeholder(R.drawable.promotion_theme_placeholder)
                .transform(new RoundedCornersTransformation(radius, 0))
                .into(getImageView());
    }

    protected abstract ImageView getImageView();
}
