/*
 * Builds a native ad's view from the layout without media. The ad's title, body and call-to-action
 * go into their text views, and the unattached root is returned for the caller to add.
 */
package app.ads.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adkit.nativead.NativeAd;
import app.adkit.nativead.NativeViewFactory;
import app.ui.binding.NativeAdWithoutMediaBinding;

/**
 * A native ad without media, for the banners of pages and dialogs.
 */
public final class NativeBannerAdFactory implements NativeViewFactory {
    @Override
    public View createView(ViewGroup parent, NativeAd ad) {
        // The parent supplies layout params only; false leaves the adding to the caller.
        NativeAdWithoutMediaBinding binding = NativeAdWithoutMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.titleTV.setText(ad.getTitle());
        binding.bodyTV.setText(ad.getBody());
        binding.ctaTV.setText(ad.getCallToAction());
        return binding.getRoot();
    }
}
