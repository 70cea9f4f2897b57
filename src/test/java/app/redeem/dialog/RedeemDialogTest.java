/*
 * Shows RedeemDialogFragment in a bare AppCompatActivity and checks the theme list it builds from
 * a local ThemeServer, its ad slot, and where its Continue button and Back lead. show() commits
 * the fragment under the tag "redeem", waits until the manager finds it and binds
 * RedeemDialogBinding to its view. Each test starts the server before showing. stop() stops it and
 * clears the AdKit test ad, so neither carries into later tests.
 */
package app.redeem.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adkit.AdKit;
import app.adkit.nativead.NativeAd;
import app.install.promotion.ThemePromotionDialog;
import app.ui.binding.ExitAppDialogBinding;
import app.ui.binding.RedeemDialogBinding;
import com.bralerix.server.ThemeServer;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.creepy.red.smile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemDialogTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FragmentManager manager = activity.getSupportFragmentManager();
    /**
     * Each test must assign it, since stop() calls it without a null check.
     */
    private ThemeServer server;

    @After
    public void stop() {
        AdKit.INSTANCE.setTestAd(null);
        server.stop();
    }

    private RedeemDialogBinding show() {
        new RedeemDialogFragment().showSafely(manager, "redeem");
        // The fragment is read back only after the tag lookup succeeds.
        Wait.until(() -> manager.findFragmentByTag("redeem") != null);
        return RedeemDialogBinding.bind(((DialogFragment) manager.findFragmentByTag("redeem")).requireView());
    }

    @Test
    public void popupListsTheServedThemesWithTheAdSpanningTheThirdRowAndACardOpensItsPromotion() throws Exception {
        server = Screens.server();
        AdKit.INSTANCE.setTestAd(new NativeAd("Redeem ad", "", ""));
        RedeemDialogBinding redeem = show();
        // The themes come from the server, so the test waits for an adapter and at least one
        // laid-out child.
        Wait.until(() -> redeem.recyclerView.getAdapter() != null && redeem.recyclerView.getChildCount() > 0);
        Screens.assertTextClear(redeem.headerView, redeem.closeButton);
        // Seven items, with the native ad layout as the item view type at position 2.
        assertEquals(7, redeem.recyclerView.getAdapter().getItemCount());
        assertEquals(R.layout.native_ad_item, redeem.recyclerView.getAdapter().getItemViewType(2));
        GridLayoutManager grid = (GridLayoutManager) redeem.recyclerView.getLayoutManager();
        // The ad's span size equals the span count, so it fills a whole row, while the card after
        // it takes one span.
        assertEquals(grid.getSpanCount(), grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(3));

        // Tapping the first card must both add a ThemePromotionDialog under "install" and remove
        // the redeem fragment.
        redeem.recyclerView.getChildAt(0).performClick();
        Wait.until(() -> manager.findFragmentByTag("install") instanceof ThemePromotionDialog && manager.findFragmentByTag("redeem") == null);
    }

    @Test
    public void continueOpensHomeOnMoreAppsAndBackAsksToExit() throws Exception {
        server = Screens.server();
        // Continue starts HomeActivity with to_more_apps set to true and finishes the host
        // activity.
        show().continueButton.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("to_more_apps", false));
        assertTrue(activity.isFinishing());

        show();
        ((DialogFragment) manager.findFragmentByTag("redeem")).requireDialog()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back swaps the redeem fragment for an "exit" fragment.
        Wait.until(() -> manager.findFragmentByTag("exit") != null && manager.findFragmentByTag("redeem") == null);
        // OK on the exit dialog finishes the activity.
        ExitAppDialogBinding.bind(((DialogFragment) manager.findFragmentByTag("exit")).requireView()).okTV.performClick();
        assertTrue(activity.isFinishing());
    }
}
