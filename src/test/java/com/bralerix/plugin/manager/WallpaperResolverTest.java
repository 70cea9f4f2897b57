/*
 * Checks that WallpaperResolver.getWallpaperId returns R.drawable.wallpaper from the app's
 * resources, under a plain Application so App's startup does not run.
 */
package com.bralerix.plugin.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.ikeyboard.theme.creepy.red.smile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallpaperResolverTest {

    @Test
    public void resolvesTheThemesWallpaper() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.wallpaper, WallpaperResolver.getWallpaperId(app.getResources()));
    }
}
