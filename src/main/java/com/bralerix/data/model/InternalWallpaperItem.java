package com.bralerix.data.model;

/**
 * The row of the theme's own wallpaper.
 */
public final class InternalWallpaperItem implements ListItem {
}
