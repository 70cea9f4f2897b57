/*
 * Runs the Guide, Push and Home activities and checks where their controls lead. Push fills its
 * views from the data extra, and its call to action opens the store page for the given package.
 * Home shows a privacy dialog first, switches ViewPager pages from its icons, and on Back offers
 * the rating dialog first, then the redeem fragment. The to_more_apps extra opens Home on page 3.
 * closeDialogs dismisses every shown dialog after each test.
 */
package com.bralerix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.redeem.dialog.RedeemDialogFragment;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;
import com.ikeyboard.theme.creepy.red.smile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void closeDialogs() {
        // The privacy dialog is kept in a static field that later tests share.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void guideContinueOpensHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.continueTV).performClick();
        // Continue opens HomeActivity and finishes the Guide.
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void pushShowsItsDataAndItsCallToActionOpensTheStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("data", "{\"name\":\"Neon Night\",\"desc\":\"A glowing theme\",\"packageName\":\"org.example.theme.neon\"}");
        PushActivity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        assertEquals("Neon Night", ((TextView) push.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("A glowing theme", ((TextView) push.findViewById(R.id.description)).getText().toString());
        push.findViewById(R.id.ctaLayout).performClick();
        // The packageName from the data becomes the store page's id.
        assertEquals("https://play.google.com/store/apps/details?id=org.example.theme.neon",
                shadowOf(push).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeIconsSelectPagesAndBackOffersRatingOnceThenRedeem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first dialog on launch holds tv_content and btn_agree; the test agrees before it
        // uses the pages.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy.findViewById(R.id.tv_content));
        privacy.findViewById(R.id.btn_agree).performClick();

        ViewPager pages = home.findViewById(R.id.viewPager);
        // Pages open at 0; wallpaperIV selects page 1 and keyboardMoreIV page 2.
        assertEquals(0, pages.getCurrentItem());
        home.findViewById(R.id.wallpaperIV).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(home.findViewById(R.id.wallpaperIV).isSelected());
        home.findViewById(R.id.keyboardMoreIV).performClick();
        assertEquals(2, pages.getCurrentItem());

        // The first Back shows the rating dialog. It is dismissed without a rating, and the second
        // Back brings the redeem fragment instead.
        home.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.rate_title));
        rate.dismiss();
        home.onBackPressed();
        // The fragment arrives through a transaction, so the test waits for it.
        Wait.until(() -> home.getSupportFragmentManager().findFragmentByTag("redeem") instanceof RedeemDialogFragment);
    }

    @Test
    public void toMoreAppsOpensOnMoreApps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("to_more_apps", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // to_more_apps opens page 3, with moreAppsIV selected.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(home.findViewById(R.id.moreAppsIV).isSelected());
    }
}
