package app.adkit.nativead;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad kit's native renderer: makes a placement's view through its registry.
 */
public final class NativeAdRenderer {
    private final NativeViewRegistry registry;

    public NativeAdRenderer(NativeViewRegistry registry) {
        this.registry = registry;
    }

    /** The view of the placement's factory, or null when it has none. */
    public View render(ViewGroup parent, String placement, NativeAd ad) {
        NativeViewFactory factory = registry.get(placement);
        return factory == null ? null : factory.createView(parent, ad);
    }
}
