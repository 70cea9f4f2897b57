/*
 * Sets up the ad stack once per process. It starts the Mobile Ads SDK, may mark the current device
 * as a test device, registers native ad view factories with AdKit, and then gives AdKit a
 * placement table built from string resources. The placement keys tie these parts together: the
 * factory map, the placement list and nativeAd() all use general_native, and two extra maps link
 * further keys to existing placements.
 */
package app.ads.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.ikeyboard.theme.creepy.red.smile.R;

import app.adkit.AdKit;
import app.adkit.config.AdPlacement;
import app.adkit.config.AdSettings;
import app.adkit.config.AdUnit;
import app.adkit.config.PlacementConfig;
import app.adkit.nativead.NativeAdRenderer;
import app.adkit.nativead.NativeViewRegistry;
import app.base.util.AppUtils;
import app.base.util.DeviceUtils;
import app.common.util.HashUtils;

import app.adkit.nativead.NativeAd;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AdConfig {
    /**
     * Created eagerly as the sole instance; the constructor is private, so every caller goes
     * through this field.
     */
    public static final AdConfig INSTANCE = new AdConfig();

    /**
     * Static, so one flag guards setup for the whole process.
     */
    private static boolean initialized;

    private AdConfig() {
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }

        initializeAds(context);
        registerFactories();
        applyAdConfig(context);

        // Set only after all three steps return. If any step throws, the flag stays false and the
        // next init call runs every step again, including MobileAds.initialize.
        initialized = true;
    }

    /** The native ad ready for list rows, or null. */
    public NativeAd nativeAd() {
        // The key matches both a placement in buildAdConfig and the NativeAdFactory entry in
        // buildNativeFactories.
        return AdKit.INSTANCE.nativeAd("general_native");
    }

    private void initializeAds(Context context) {
        MobileAds.initialize(context);
        // Runs after MobileAds.initialize and may replace the SDK request configuration.
        configureTestDevices(context);
    }

    // Registers this device as an AdMob test device when the activity inspector app is installed.
    private void configureTestDevices(Context context) {
        if (!AppUtils.isAppInstalled(context, "com.willme.topactivity")) {
            return;
        }
        try {
            // The catch below swallows any failure while reading or hashing the ID, so init
            // carries on without test-device setup.
            String androidId = DeviceUtils.getAndroidId(context);
            if (TextUtils.isEmpty(androidId)) {
                return;
            }

            // The test device ID is the MD5 of the Android ID as returned by HashUtils. It is
            // uppercased with Locale.ROOT so the casing does not depend on the device locale; a
            // null hash skips configuration.
            String md5Id = HashUtils.md5(androidId);
            if (md5Id == null) {
                return;
            }

            String normalizedId = md5Id.toUpperCase(Locale.ROOT);
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add(normalizedId);
            // The list holds only this device's ID.
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        } catch (Exception ignored) {
        }
    }

    private void registerFactories() {
        // Only one provider is registered, the renderer built from the two native factories.
        AdKit.INSTANCE.registerProviders(CollectionsKt.listOf(buildNativeFactories()));
    }

    private void applyAdConfig(Context context) {
        // Runs after registerFactories in init, so the renderer keyed by general_native is already
        // registered when AdKit receives the placements.
        AdKit.INSTANCE.initialize(buildAdConfig(context), new AdSettings(true, null, 2, null));
    }

    private NativeAdRenderer buildNativeFactories() {
        NativeAdFactory nativeAdFactory = new NativeAdFactory();
        NativeBannerAdFactory nativeBannerAdFactory = new NativeBannerAdFactory();
        // Keys are placement names. general_native renders with NativeAdFactory and
        // general_native_banner with NativeBannerAdFactory.
        Map factories = new ArrayMap<>();
        factories.put("general_native", nativeAdFactory);
        factories.put("general_native_banner", nativeBannerAdFactory);
        NativeViewRegistry registry = new NativeViewRegistry(factories);
        return new NativeAdRenderer(registry);
    }

    private PlacementConfig buildAdConfig(Context context) {
        // Every unit is an AdMob unit whose ID is read from a string resource at call time, so the
        // context must resolve this app's strings. Within each group the third argument counts
        // down in list order, for example 5, 4, 3, 2, 1 for the five apply units. The first
        // argument is shared within a group: 2 for back-page units, 0 for splash and apply, 1 for
        // rewarded and 4 for native banner.
        AdUnit backPrimary = new AdUnit(2, context.getString(R.string.admob_interstitial_ad_back_page), 3, "AdMob", null, 16, null);
        AdUnit backSecondary = new AdUnit(2, context.getString(R.string.admob_interstitial_ad_back_page_1), 2, "AdMob", null, 16, null);
        AdUnit backTertiary = new AdUnit(2, context.getString(R.string.admob_interstitial_ad_back_page_2), 1, "AdMob", null, 16, null);
        AdUnit splashHighPrimary = new AdUnit(0, context.getString(R.string.a4g_splash_high), 5, "AdMob", null, 16, null);
        AdUnit splashHighFallback = new AdUnit(0, context.getString(R.string.banner_ad_unit_id_1), 4, "AdMob", null, 16, null);
        AdUnit splashMediumPrimary = new AdUnit(0, context.getString(R.string.a4g_splash_medium), 3, "AdMob", null, 16, null);
        AdUnit splashMediumFallback = new AdUnit(0, context.getString(R.string.banner_ad_unit_id_2), 2, "AdMob", null, 16, null);
        AdUnit splashLowSlot = new AdUnit(0, context.getString(R.string.banner_ad_unit_id), 1, "AdMob", null, 16, null);
        AdUnit applyHigh = new AdUnit(0, context.getString(R.string.a4g_apply_high), 5, "AdMob", null, 16, null);
        AdUnit applyHighFallback = new AdUnit(0, context.getString(R.string.admob_native_id_theme_apply_1), 4, "AdMob", null, 16, null);
        AdUnit applyMedium = new AdUnit(0, context.getString(R.string.a4g_apply_medium), 3, "AdMob", null, 16, null);
        AdUnit applyMediumFallback = new AdUnit(0, context.getString(R.string.admob_native_id_theme_apply_2), 2, "AdMob", null, 16, null);
        AdUnit applyGeneral = new AdUnit(0, context.getString(R.string.admob_native_id_theme_apply), 1, "AdMob", null, 16, null);
        AdUnit rewardedUnlock = new AdUnit(1, context.getString(R.string.admob_unlock_reward_all), 1, "AdMob", null, 16, null);
        AdUnit nativeBannerHigh = new AdUnit(4, context.getString(R.string.admob_native_page_banner_high), 3, "AdMob", null, 16, null);
        AdUnit nativeBannerMedium = new AdUnit(4, context.getString(R.string.admob_native_page_banner_medium), 2, "AdMob", null, 16, null);
        AdUnit nativeBannerAll = new AdUnit(4, context.getString(R.string.admob_native_page_banner_all), 1, "AdMob", null, 16, null);

        // Each placement wraps a single inner list of units in an outer list. app_open uses the
        // three back-page units and is the only placement that passes non-null sixth and seventh
        // arguments (2 and 4000L). splash_high_inter alternates the a4g splash units with two
        // banner-named unit IDs, and general_native uses the native page banner units.
        List<AdPlacement> placements = CollectionsKt.listOf(
                new AdPlacement("app_open", CollectionsKt.listOf(CollectionsKt.listOf(backPrimary, backSecondary, backTertiary)), null, null, null, 2, 4000L, null, 152, null),
                new AdPlacement("splash_high_inter", CollectionsKt.listOf(CollectionsKt.listOf(splashHighPrimary, splashHighFallback, splashMediumPrimary, splashMediumFallback)), null, null, null, null, null, null, 252, null),
                new AdPlacement("splash_low_inter", CollectionsKt.listOf(CollectionsKt.listOf(splashLowSlot)), null, null, null, null, null, null, 252, null),
                new AdPlacement("apply_inter", CollectionsKt.listOf(CollectionsKt.listOf(applyHigh, applyHighFallback, applyMedium, applyMediumFallback, applyGeneral)), null, null, null, null, null, null, 252, null),
                new AdPlacement("general_native", CollectionsKt.listOf(CollectionsKt.listOf(nativeBannerHigh, nativeBannerMedium, nativeBannerAll)), null, null, null, null, null, null, 252, null),
                new AdPlacement("general_rewarded", CollectionsKt.listOf(CollectionsKt.listOf(rewardedUnlock)), null, null, null, null, null, null, 252, null)
        );

        // The second map pairs general_native_banner, which has no placement of its own, with
        // general_native. The third map groups splash_inter with splash_high_inter and then
        // splash_low_inter, in that order.
        return new PlacementConfig(
                placements,
                MapsKt.mapOf(TuplesKt.to("general_native_banner", "general_native")),
                MapsKt.mapOf(TuplesKt.to("splash_inter", CollectionsKt.listOf("splash_high_inter", "splash_low_inter")))
        );
    }
}
