package app.adkit.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the ad kit's ad unit. Of its format (0 interstitial, 1 rewarded, 2 app open,
 * 4 native), unit id, priority, network and extras, the stand-in keeps only the format.
 */
public final class AdUnit {
    public static final int REWARDED = 1;

    private final int format;

    public AdUnit(int format, String unitId, int priority, String network, Object extras) {
        this.format = format;
    }

    /** Kotlin's default-argument constructor: mask bit 16 leaves out extras. */
    public AdUnit(int format, String unitId, int priority, String network, Object extras, int mask, DefaultConstructorMarker marker) {
        this(format, unitId, priority, network, (mask & 16) != 0 ? null : extras);
    }

    public int getFormat() {
        return format;
    }
}
