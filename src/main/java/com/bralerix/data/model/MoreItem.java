package com.bralerix.data.model;

import com.bralerix.data.model.wallpaper.Wallpaper;

/**
 * A wallpaper of the theme server as a list row.
 */
public final class MoreItem implements ListItem {
    /**
     * The wallpaper is stored as given; null is not rejected here.
     */
    private final Wallpaper wallpaper;

    public MoreItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
