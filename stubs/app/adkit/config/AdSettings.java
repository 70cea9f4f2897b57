package app.adkit.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the ad kit's global settings; the stand-in uses none of them.
 */
public final class AdSettings {
    public AdSettings(boolean enabled, Object options) {
    }

    /** Kotlin's default-argument constructor: mask bit 2 leaves out options. */
    public AdSettings(boolean enabled, Object options, int mask, DefaultConstructorMarker marker) {
        this(enabled, (mask & 2) != 0 ? null : options);
    }
}
