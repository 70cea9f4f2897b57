/*
 * Finds the drawable named "wallpaper" in this theme package and keeps its ID in a static cache.
 * The lookup runs once, and the keyboard background drawable is used when the name is not found or
 * the lookup throws.
 */
package com.bralerix.plugin.manager;

import android.content.res.Resources;

import com.ikeyboard.theme.creepy.red.smile.R;

/**
 * 解析插件包内的壁纸资源 ID
 */
public final class WallpaperResolver {
    private static int cachedWallpaperId = 0;

    public static int getWallpaperId(Resources resources) {
        // 0 means not yet resolved, since getIdentifier returns 0 on a miss; the fallback ID is
        // cached as well.
        if (cachedWallpaperId != 0) {
            return cachedWallpaperId;
        }
        return cachedWallpaperId = findWallpaperId(resources);
    }

    private static int findWallpaperId(Resources resources) {
        try {
            String packageName = "com.ikeyboard.theme.creepy.red.smile";
            int resId = resources.getIdentifier("wallpaper", "drawable", packageName);
            if (resId != 0) {
                return resId;
            }
        } catch (Exception e) {
            // 出现异常时使用默认资源
        }
        // Reached when the identifier is 0 or getIdentifier threw.
        return R.drawable.keyboard_background;
    }
}
