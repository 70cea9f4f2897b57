/*
 * Builds the view for a native ad that shows media. It inflates the with-media layout against the
 * parent without attaching it, then fills the title, body and call-to-action from the ad.
 */
package app.ads.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adkit.nativead.NativeAd;
import app.adkit.nativead.NativeViewFactory;
import app.ui.binding.NativeAdWithMediaBinding;

/**
 * A native ad with its media, for list rows.
 */
public final class NativeAdFactory implements NativeViewFactory {
    @Override
    public View createView(ViewGroup parent, NativeAd ad) {
        // The parent supplies layout params only; adding the returned root is left to the caller.
        NativeAdWithMediaBinding binding = NativeAdWithMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.adTitle.setText(ad.getTitle());
        binding.adDesc.setText(ad.getBody());
        binding.adButton.setText(ad.getCallToAction());
        return binding.getRoot();
    }
}
