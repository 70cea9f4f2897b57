/*
 * Robolectric tests of three promotion dialogs, each shown under the tag install. They cover
 * ThemePromotionDialog with its theme list and ad, the suffix in ThemePromoDialog's store link,
 * and InstallPromoDialog's choice of keyboard and its dismissal callback. shown waits for the
 * dialog fragment to be attached, and nextUrl reads the address of the activity the code last
 * started. Each checked store link is the store prefix, the package, and a URL-encoded referrer
 * that names this app.
 */
package app.install.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adkit.AdKit;
import app.adkit.nativead.NativeAd;
import app.ui.binding.InstallDialogLargeBinding;
import app.ui.binding.InstallDialogPromotionBinding;
import app.ui.binding.InstallDialogSmallBinding;
import com.bralerix.server.ThemeServer;
import com.bralerix.ui.similar.SimilarAppsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ikeyboard.theme.creepy.red.smile.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class PromotionDialogsTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * The app's own package, which each referrer carries as utm_content.
     */
    private static final String APP = "com.ikeyboard.theme.creepy.red.smile";

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FragmentManager manager = activity.getSupportFragmentManager();

    private DialogFragment shown() {
        // Dialogs are added asynchronously, so this polls until the fragment exists before casting
        // it.
        Wait.until(() -> manager.findFragmentByTag("install") != null);
        return (DialogFragment) manager.findFragmentByTag("install");
    }

    private String nextUrl() {
        // Robolectric hands out each started intent once, so every call matches exactly one click
        // to its intent.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        return intent.getDataString();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void promotionDialogFillsItsListOpensTheStoreAndExpandsIntoSimilarApps() throws Exception {
        // A ThemeServer whose received request paths the test can read. It is stopped in finally.
        ThemeServer server = Screens.server();
        // The dialog shows only once the list is answered, so the answer comes before its first layout.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                try {
                    // Holds the view-created callback until the server has seen this request, then
                    // waits half a second more so the answer is in place.
                    while (!server.requests().contains("/4cmbfeaEap")) {
                        Thread.sleep(10);
                    }
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }, false);
        try {
            ThemePromotionDialog.companion.showInstallPromotion(manager, "org.example.theme.neon", "Neon Night", "desc", null, null, "test", "x");
            DialogFragment dialog = shown();
            InstallDialogPromotionBinding binding = InstallDialogPromotionBinding.bind(dialog.requireView());
            Wait.until(() -> binding.appsRV.getAdapter() != null);
            // The list holds four themes, the same count SimilarAppsActivity shows once they are
            // handed over.
            assertEquals(4, binding.appsRV.getAdapter().getItemCount());
            Rect card = new Rect();
            Rect onScreen = new Rect();
            binding.contentLayout.getGlobalVisibleRect(card);
            assertTrue(binding.appsRV.getGlobalVisibleRect(onScreen));
            // The list must start at or below the card's bottom edge, not overlap it.
            assertTrue(onScreen + " below " + card, onScreen.top >= card.bottom);

            // Expanding the bottom sheet dismisses the dialog and starts SimilarAppsActivity,
            // which is the next started intent.
            BottomSheetBehavior.from(binding.bottomLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
            Wait.until(() -> manager.findFragmentByTag("install") == null);
            Intent similar = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(SimilarAppsActivity.class.getName(), similar.getComponent().getClassName());
            SimilarAppsActivity list = Robolectric.buildActivity(SimilarAppsActivity.class, similar).setup().get();
            // The content view's first child is the RecyclerView that SimilarAppsActivity sets as
            // its whole content.
            assertEquals(4, ((RecyclerView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getItemCount());

            // With a test ad set, the second dialog's ad slot gets exactly one child.
            AdKit.INSTANCE.setTestAd(new NativeAd("Test ad", "", ""));
            ThemePromotionDialog.companion.showInstallPromotion(manager, "org.example.theme.neon", "Neon Night", "desc", null, null, "test", "x");
            InstallDialogPromotionBinding second = InstallDialogPromotionBinding.bind(shown().requireView());
            Wait.until(() -> second.adLayout.getChildCount() == 1);
            second.ctaIV.performClick();
            // utm_source is theme_recommend joined to the last show argument x, utm_medium is
            // more, and this app is the content, all encoded inside the id parameter's value.
            assertEquals(STORE + "org.example.theme.neon&referrer=utm_source%3Dtheme_recommend_x%26utm_medium%3Dmore%26utm_content%3D" + APP, nextUrl());
            Wait.until(() -> manager.findFragmentByTag("install") == null);
            // The dialog's ad goes with its view.
            assertEquals(0, second.adLayout.getChildCount());
        } finally {
            // Runs in finally, so a failed assert leaves no test ad or running server behind for
            // later tests.
            AdKit.INSTANCE.setTestAd(null);
            server.stop();
        }
    }

    @Test
    public void themePromoDialogUrlCarriesTheSuffixOnlyWhenGiven() {
        // The last argument is the suffix: halloween becomes theme_recommend_halloween in
        // utm_source.
        ThemePromoDialog.LAUNCHER.show(manager, "org.example.theme.gold", "Golden Hour", "desc", null, null, "test", "halloween");
        InstallDialogSmallBinding.bind(shown().requireView()).ctaIV.performClick();
        assertEquals(STORE + "org.example.theme.gold&referrer=utm_source%3Dtheme_recommend_halloween%26utm_medium%3Dmore%26utm_content%3D" + APP, nextUrl());
        Wait.until(() -> manager.findFragmentByTag("install") == null);

        // With a null suffix the source is plain theme_recommend, with no underscore.
        ThemePromoDialog.LAUNCHER.show(manager, "org.example.theme.gold", "Golden Hour", "desc", null, null, "test", null);
        InstallDialogSmallBinding.bind(shown().requireView()).ctaIV.performClick();
        assertEquals(STORE + "org.example.theme.gold&referrer=utm_source%3Dtheme_recommend%26utm_medium%3Dmore%26utm_content%3D" + APP, nextUrl());
    }

    @Test
    public void installPromoDialogFollowsTheKeyboardAndTellsItsDismissalOnce() {
        AtomicInteger dismissed = new AtomicInteger();
        // Counts dismissals. A listener is registered before each show whose dismissal the test
        // counts.
        InstallPromoDialog.LAUNCHER.registerDismissListener(dismissed::incrementAndGet);
        InstallPromoDialog.LAUNCHER.show(activity, manager, "test");
        DialogFragment dialog = shown();
        // With no other keyboard installed, the dialog promotes Theme Keyboard with the kika icon.
        assertEquals("Theme Keyboard", InstallDialogLargeBinding.bind(dialog.requireView()).nameTV.getText().toString());
        assertEquals(R.drawable.ic_kika_keyboard, dialog.requireArguments().getInt("icon_id"));
        Dialog window = dialog.requireDialog();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back goes in as a full down and up pair. A count of 1 shows the dismissal is reported
        // once, not once per event.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Wait.until(() -> manager.findFragmentByTag("install") == null);
        assertEquals(1, dismissed.get());

        // Once the emoji keyboard package is installed, the same call promotes it instead.
        PackageInfo emoji = new PackageInfo();
        emoji.packageName = "org.example.keyboard.emoji";
        shadowOf(activity.getPackageManager()).installPackage(emoji);
        InstallPromoDialog.LAUNCHER.registerDismissListener(dismissed::incrementAndGet);
        InstallPromoDialog.LAUNCHER.show(activity, manager, "test");
        dialog = shown();
        InstallDialogLargeBinding binding = InstallDialogLargeBinding.bind(dialog.requireView());
        assertEquals("Emoji Keyboard", binding.nameTV.getText().toString());
        assertEquals(R.drawable.ic_emoji_pro, dialog.requireArguments().getInt("icon_id"));
        binding.closeIV.performClick();
        Wait.until(() -> manager.findFragmentByTag("install") == null);
        assertEquals(2, dismissed.get());

        InstallPromoDialog.LAUNCHER.show(activity, manager, "test");
        InstallDialogLargeBinding.bind(shown().requireView()).ctaIV.performClick();
        // The emoji referrer has a different form: source emojitheme, medium, campaign, an empty
        // term, and a trailing encoded ampersand.
        assertEquals(STORE + "org.example.keyboard.emoji&referrer=utm_source%3Demojitheme%26utm_medium%3DKeyboard+Theme"
                + "%26utm_campaign%3Dtheme%26utm_term%3D%26utm_content%3D" + APP + "%26", nextUrl());
        // The click started only the store intent read above.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
