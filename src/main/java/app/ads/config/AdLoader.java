/*
 * Loads one native banner per call into a caller's container through AdKit and returns a handle
 * that can stop it. load pairs a new Banner with the fixed placement. When AdKit reports the ad
 * loaded, the banner renders it and replaces whatever the container held. destroy empties the
 * container and lets go of it, so a load that finishes later finds no container and adds nothing.
 */
package app.ads.config;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.adkit.AdKit;
import app.ads.core.listener.AdEventListener;
import app.ads.sdk.view.AdHandle;

/**
 * Loads a native banner into a page's ad container.
 */
public final class AdLoader {
    /**
     * The single shared loader; the private constructor keeps it the only instance.
     */
    public static final AdLoader INSTANCE = new AdLoader();
    private static final String PLACEMENT = "general_native_banner";

    private AdLoader() {
    }

    /** Starts the load; the banner fills the container when it arrives, unless destroyed first. */
    public AdHandle load(ViewGroup container, Activity activity) {
        // Each call gets its own Banner, so loads into different containers keep separate state.
        Banner banner = new Banner(container);
        AdKit.INSTANCE.load(PLACEMENT, banner);
        return banner;
    }

    private static final class Banner implements AdEventListener, AdHandle {
        /**
         * Set until destroy runs; null afterwards marks the banner as finished.
         */
        private ViewGroup container;

        Banner(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void destroy() {
            if (container != null) {
                container.removeAllViews();
                container = null;
            }
        }

        @Override
        public void onAdLoaded(String oid) {
            // Once destroyed, the container is null, so view stays null and nothing is rendered or
            // added.
            View view = container == null ? null : AdKit.INSTANCE.renderNative(container, oid, AdKit.INSTANCE.nativeAd(oid));
            if (view != null) {
                // Clears earlier content so the container holds only the new ad.
                container.removeAllViews();
                container.addView(view);
            }
        }

        /**
         * Events other than a successful load leave the container unchanged.
         */
        @Override
        public void onAdLoadFailed(String oid, String errorMsg) {
        }

        @Override
        public void onAdShown(String oid) {
        }

        @Override
        public void onAdShowFailed(String oid, String reason) {
        }

        @Override
        public void onAdClicked(String oid) {
        }

        @Override
        public void onAdRewarded(String oid) {
        }

        @Override
        public void onAdClosed(String oid) {
        }
    }
}
