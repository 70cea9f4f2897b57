/*
 * Drives the wallpaper page and its detail screen under Robolectric, against the theme server that
 * Screens starts on port 8321. The page is hosted in a bare activity. Its list opens with a title
 * row, the app's own wallpaper and a loading row. The served wallpapers arrive from another
 * thread, so each test calls Wait.until to run the main looper until the expected rows or screens
 * appear. Tests that start the server stop it in finally, so a failed assertion does not leave it
 * running.
 */
package com.bralerix.ui.home.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WallpaperSetAsBinding;
import com.bralerix.server.ThemeServer;
import com.ikeyboard.theme.creepy.red.smile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPageTest {

    /**
     * The view type of the last adapter row, which holds the loading row until the answer comes
     * and a served wallpaper after it.
     */
    private static int lastType(RecyclerView list) {
        return list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void pageListsTitleOwnWallpaperLoadingThenTheServedWallpapersWhichOpenTheirDetail() throws Exception {
        ThemeServer server = Screens.server();
        try {
            AppCompatActivity activity = Screens.host(new WallpaperFragment());
            RecyclerView list = activity.findViewById(R.id.moreRV);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(R.layout.title_item, list.getAdapter().getItemViewType(0));
            assertEquals(R.layout.internal_wallpaper_item, list.getAdapter().getItemViewType(1));
            assertEquals(R.layout.loading_item, lastType(list));

            // Six rows with a served wallpaper last means the answer is in. Waiting for three
            // children too makes sure the first served row is laid out before it is clicked.
            Wait.until(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() >= 3);
            assertEquals(R.layout.more_wallpaper_item, lastType(list));
            // Child 2 is the first row after the title and the own wallpaper. Its click should
            // start the detail activity with that wallpaper's image as the url extra.
            list.getChildAt(2).performClick();
            Intent detail = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("http://127.0.0.1:8321/images/wallpaper_dusk.png", detail.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPageMadeAgainBeforeTheAnswerListsEachWallpaperOnce() throws Exception {
        ThemeServer server = Screens.server();
        try {
            WallpaperFragment page = new WallpaperFragment();
            AppCompatActivity activity = Screens.host(page);
            FragmentManager manager = activity.getSupportFragmentManager();
            // Detaching and attaching again rebuilds the page's view while the first request may
            // still be open, so the page asks the server twice.
            manager.beginTransaction().detach(page).commitNow();
            manager.beginTransaction().attach(page).commitNow();
            RecyclerView list = activity.findViewById(R.id.moreRV);
            // Six rows after both /wallpapers requests, the same as one request gives, shows that
            // the second answer did not add the wallpapers again.
            Wait.until(() -> server.requests().stream().filter("/wallpapers"::equals).count() == 2 && lastType(list) != R.layout.loading_item);
            assertEquals(6, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedRequestLeavesNoLoadingRow() {
        AppCompatActivity activity = Screens.host(new WallpaperFragment());
        RecyclerView list = activity.findViewById(R.id.moreRV);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(R.layout.internal_wallpaper_item, lastType(list));
    }

    @Test
    public void setAsSetsTheChosenWallpapersAndOpensTheResult() {
        AppCompatActivity app = Robolectric.buildActivity(AppCompatActivity.class).get();
        // No server is started; the detail screen gets the url of the app's own wallpaper.
        Intent intent = new Intent(app, WallpaperDetailActivity.class).putExtra("url", WallpaperDetailActivity.ownWallpaperUrl(app));
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        WallpaperManager wallpapers = WallpaperManager.getInstance(detail);

        detail.findViewById(R.id.applyTV).performClick();
        // The dialog tagged set_as may be added after the click, so the test waits for it before
        // binding to its view.
        Wait.until(() -> detail.getSupportFragmentManager().findFragmentByTag("set_as") != null);
        WallpaperSetAsBinding setAs = WallpaperSetAsBinding.bind(((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("set_as")).requireView());
        setAs.setAsLockscreenTV.performClick();
        assertEquals(View.VISIBLE, setAs.progressBar.getVisibility());
        Wait.until(() -> shadowOf(detail.getApplication()).peekNextStartedActivity() != null);
        assertEquals(WallpaperResultActivity.class.getName(), shadowOf(detail.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Only the lock screen was chosen, so only the lock flag has a wallpaper file.
        assertNotNull(wallpapers.getWallpaperFile(WallpaperManager.FLAG_LOCK));
        assertNull(wallpapers.getWallpaperFile(WallpaperManager.FLAG_SYSTEM));
    }
}
