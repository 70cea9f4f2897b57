package app.adkit.nativead;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad kit's native view factory: the app's own view for a native ad.
 */
public interface NativeViewFactory {
    View createView(ViewGroup parent, NativeAd ad);
}
