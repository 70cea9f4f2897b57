package android.app.wallpaper;

/**
 * An Android 16 class that Robolectric 4.18.1's ShadowWallpaperManager names in a method. The
 * SDK 35 jar lacks it, so without this empty class WallpaperManager cannot even be initialised.
 */
public final class WallpaperDescription {
}
