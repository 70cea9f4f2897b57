/*
 * Robolectric tests of the ad setup: AdConfig.init's placements and test-device list, AdLoader's
 * banner slot, and native ad rendering. Tests that need a fill give AdKit a test ad, and noFill
 * clears it after each test so no test sees another test's ad.
 */
package app.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adkit.AdKit;
import app.adkit.config.PlacementConfig;
import app.adkit.nativead.NativeAd;
import app.ads.sdk.view.AdHandle;
import app.common.util.HashUtils;
import app.ui.binding.NativeAdWithMediaBinding;
import com.google.android.gms.ads.MobileAds;
import com.ikeyboard.theme.creepy.red.smile.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final NativeAd AD = new NativeAd("Test ad", "An ad a test gave", "Open");

    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void noFill() {
        AdKit.INSTANCE.setTestAd(null);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so ad loads queued there finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initSetsPlacementsOnceWithATestDeviceOnlyForTheInspector() throws Exception {
        // App.onCreate has run AdConfig.init without the inspector app.
        PlacementConfig placements = AdKit.INSTANCE.getPlacementConfig();
        assertEquals(2, placements.resolve("splash_inter").size());
        assertEquals("general_native", placements.resolve("general_native_banner").get(0).getName());
        assertEquals(Collections.emptyList(), MobileAds.getRequestConfiguration().getTestDeviceIds());

        PackageInfo inspector = new PackageInfo();
        inspector.packageName = "com.willme.topactivity";
        shadowOf(activity.getPackageManager()).installPackage(inspector);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AdConfig.INSTANCE.init(activity);
        // Even with the inspector package installed and a device id set, this second init returns
        // the same PlacementConfig, which shows init runs only once.
        assertSame(placements, AdKit.INSTANCE.getPlacementConfig());

        // Resets the private initialized flag by reflection so that init runs again, this time
        // finding the inspector package.
        Field initialized = AdConfig.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        AdConfig.INSTANCE.init(activity);
        // The test device id is the upper-case MD5 of the ANDROID_ID set above.
        assertEquals(Arrays.asList(HashUtils.md5("a1b2c3").toUpperCase()), MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    @Test
    public void bannerFillsItsContainerOnlyWithATestAdUntilDestroyed() {
        FrameLayout container = new FrameLayout(activity);
        AdLoader.INSTANCE.load(container, activity);
        idle();
        // With no test ad set, the load leaves the container with no children.
        assertEquals(0, container.getChildCount());

        AdKit.INSTANCE.setTestAd(AD);
        AdHandle handle = AdLoader.INSTANCE.load(container, activity);
        idle();
        assertEquals("Test ad", ((TextView) container.findViewById(R.id.titleTV)).getText().toString());
        handle.destroy();
        // destroy takes the ad view back out of the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeAdRendersIntoTheMediaLayout() {
        assertEquals(null, AdConfig.INSTANCE.nativeAd());
        AdKit.INSTANCE.setTestAd(AD);
        FrameLayout parent = new FrameLayout(activity);
        // renderNative inflates the media layout under the parent. The description and button
        // texts come straight from the test ad.
        NativeAdWithMediaBinding media = NativeAdWithMediaBinding.bind(AdKit.INSTANCE.renderNative(parent, "general_native", AdConfig.INSTANCE.nativeAd()));
        assertEquals("An ad a test gave", media.adDesc.getText().toString());
        assertEquals("Open", media.adButton.getText().toString());
    }
}
