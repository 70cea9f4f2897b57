/*
 * Hosts ApplyFragment through Screens.host and drives its Telegram and WhatsApp unlock rows
 * through UnlockManager and a test rewarded ad. It checks each row's views and the applied flags
 * that DetailHelper reports. It also follows the Telegram preview into DetailActivity and checks
 * that the screen follows the applied state. The fields are built for each test instance, so every
 * test gets a new fragment and host, and noFill clears the test ad afterwards.
 */
package com.bralerix.ui.home.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.adkit.AdKit;
import app.adkit.nativead.NativeAd;
import app.theme.main.ads.UnlockManager;
import app.ui.binding.DetailActivityBinding;
import app.ui.binding.MoreKeyboardsPreviewFragmentBinding;
import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.detail.DetailHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class ApplyFragmentTest {
    private final ApplyFragment fragment = new ApplyFragment();
    private final AppCompatActivity activity = Screens.host(fragment);
    /**
     * Binds the view that already exists; requireView needs Screens.host to have created it.
     */
    private final MoreKeyboardsPreviewFragmentBinding binding = MoreKeyboardsPreviewFragmentBinding.bind(fragment.requireView());

    @After
    public void noFill() {
        AdKit.INSTANCE.setTestAd(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockWithoutFillShowsTheSpinnerUntilTheLoadFails() {
        assertEquals(View.VISIBLE, binding.tgUnlockIV.getVisibility());
        // With no ad fill, a tap starts a load: the spinner replaces the unlock icon until idling
        // lets the load fail.
        binding.unlockTGLayout.performClick();
        assertTrue(UnlockManager.INSTANCE.isLoading());
        assertEquals(View.VISIBLE, binding.tgLoadingIV.getVisibility());
        assertEquals(View.GONE, binding.tgUnlockIV.getVisibility());
        idle();
        assertEquals(View.VISIBLE, binding.tgUnlockIV.getVisibility());
        assertEquals(View.GONE, binding.tgLoadingIV.getVisibility());
        assertFalse(DetailHelper.isTelegramApplied(activity));
    }

    @Test
    public void aRewardedAdAppliesOnlyTheTappedAppAndAClosedAdNothing() {
        AdKit.INSTANCE.setTestAd(new NativeAd("Reward", "", ""));
        // The first tap loads the ad and idling lets it finish; the second tap shows it.
        binding.unlockTGLayout.performClick();
        idle();
        binding.unlockTGLayout.performClick();
        // Closed before its reward comes: nothing is applied.
        UnlockManager.INSTANCE.onAdClosed("general_rewarded");
        idle();
        assertFalse(DetailHelper.isTelegramApplied(activity));

        // The same two taps on the WhatsApp row, and the second idle lets the reward be applied.
        binding.unlockWALayout.performClick();
        idle();
        binding.unlockWALayout.performClick();
        idle();
        // Only the tapped app is applied: its row swaps the unlock layout for apply text, while
        // the Telegram unlock row stays.
        assertTrue(DetailHelper.isWhatsAppApplied(activity));
        assertFalse(DetailHelper.isTelegramApplied(activity));
        assertEquals(View.VISIBLE, binding.applyWATV.getVisibility());
        assertEquals(View.GONE, binding.unlockWALayout.getVisibility());
        assertEquals(View.VISIBLE, binding.unlockTGLayout.getVisibility());
    }

    @Test
    public void detailOpensAtItsIndexAndFollowsTheAppliedState() {
        binding.previewTGIV.performClick();
        // The detail intent is read from the application's shadow and then used to build
        // DetailActivity.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        DetailActivityBinding detail = DetailActivityBinding.bind(Screens.content(controller.get()));
        // The Telegram preview opens the detail pager at index 1, still locked.
        assertEquals(1, detail.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, detail.unlockLayout.getVisibility());
        assertEquals(View.GONE, detail.applyText.getVisibility());

        DetailHelper.applyTelegram(activity);
        // After Telegram is applied, a pause and resume makes the detail screen show the new
        // state.
        controller.pause().resume();
        assertEquals(View.GONE, detail.unlockLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.applyText.getVisibility());
        detail.viewPager.setCurrentItem(0, false);
        // Index 0 shows the unlock layout again, because the state is read for each page.
        assertEquals(View.VISIBLE, detail.unlockLayout.getVisibility());
    }
}
