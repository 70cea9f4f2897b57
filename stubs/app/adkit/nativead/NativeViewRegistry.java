package app.adkit.nativead;

import java.util.Map;

/**
 * Stand-in for the ad kit's registry of native view factories, by placement name.
 */
public final class NativeViewRegistry {
    private final Map<String, NativeViewFactory> factories;

    public NativeViewRegistry(Map<String, NativeViewFactory> factories) {
        this.factories = factories;
    }

    public NativeViewFactory get(String placement) {
        return factories.get(placement);
    }
}
