package app.adkit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.adkit.config.AdPlacement;
import app.adkit.config.AdSettings;
import app.adkit.config.PlacementConfig;
import app.adkit.nativead.NativeAd;
import app.adkit.nativead.NativeAdRenderer;
import app.ads.core.listener.AdEventListener;

/**
 * Stand-in for the ad kit, the mediation layer over the ad networks. It has no fill: every load
 * fails with "no fill" unless a test has given it an ad with setTestAd. With that ad a load
 * succeeds, and show reports shown, then rewarded on a rewarded placement, then closed. Events
 * reach the listener later on the main thread, as a network's would.
 */
public final class AdKit {
    public static final AdKit INSTANCE = new AdKit();

    private final List<NativeAdRenderer> renderers = new ArrayList<>();
    private final Set<String> loaded = new HashSet<>();
    private PlacementConfig config;
    private NativeAd testAd;

    private AdKit() {
    }

    public void registerProviders(List<NativeAdRenderer> providers) {
        renderers.addAll(providers);
    }

    public void initialize(PlacementConfig placementConfig, AdSettings settings) {
        config = placementConfig;
    }

    public PlacementConfig getPlacementConfig() {
        return config;
    }

    /** For tests only: the ad every placement fills with from now on; null for no fill. */
    public void setTestAd(NativeAd ad) {
        testAd = ad;
        loaded.clear();
    }

    public void load(String placement, AdEventListener listener) {
        String error = config == null ? "not initialized"
                : config.resolve(placement).isEmpty() ? "unknown placement"
                : testAd == null ? "no fill" : null;
        post(() -> {
            if (error != null) {
                listener.onAdLoadFailed(placement, error);
            } else {
                loaded.add(placement);
                listener.onAdLoaded(placement);
            }
        });
    }

    public boolean isLoaded(String placement) {
        return loaded.contains(placement);
    }

    public void show(Activity activity, String placement, AdEventListener listener) {
        if (!loaded.remove(placement)) {
            post(() -> listener.onAdShowFailed(placement, "not loaded"));
            return;
        }
        boolean rewarded = false;
        for (AdPlacement p : config.resolve(placement)) {
            rewarded |= p.isRewarded();
        }
        boolean reward = rewarded;
        post(() -> {
            listener.onAdShown(placement);
            if (reward) {
                listener.onAdRewarded(placement);
            }
            listener.onAdClosed(placement);
        });
    }

    /** The native ad ready for a placement, or null. */
    public NativeAd nativeAd(String placement) {
        return config == null || config.resolve(placement).isEmpty() ? null : testAd;
    }

    /** The view the registered factories make for a placement's ad, or null. */
    public View renderNative(ViewGroup parent, String placement, NativeAd ad) {
        for (NativeAdRenderer renderer : renderers) {
            View view = renderer.render(parent, placement, ad);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
