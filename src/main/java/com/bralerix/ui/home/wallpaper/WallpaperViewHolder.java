/*
 * Row holder for more-wallpaper thumbnails. FACTORY inflates the item binding and wraps it, and
 * bindWallpaper loads the wallpaper's thumbnail into the binding's image with rounded corners.
 */
package com.bralerix.ui.home.wallpaper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MoreWallpaperItemBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Item in WallpaperAdapter
 */
public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    /**
     * WallpaperAdapter creates these holders through this one shared factory instance.
     */
    public static final Factory FACTORY = new Factory(null);

    private final MoreWallpaperItemBinding binding;

    public WallpaperViewHolder(MoreWallpaperItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindWallpaper(@NotNull Wallpaper wallpaper) {
        // Throws at once if the wallpaper is null, before any image loading starts.
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");

        // Uses the same corner dimension as the theme rows, with a colour resource shown while the
        // image loads.
        int radius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);

        Glide.with(itemView.getContext())
                .load(wallpaper.getThumbUrl())
                .placeholder(R.color.wallpaper_feed_placeholder)
                .transform(new RoundedCornersTransformation(radius, 0))
                .into(binding.image);
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final WallpaperViewHolder create(@NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // Inflates against the parent so the view gets layout params, but does not attach it,
            // because RecyclerView adds the view itself.
            MoreWallpaperItemBinding binding = MoreWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WallpaperViewHolder(binding);
        }

    }

}
