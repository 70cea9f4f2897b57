package common.kit.util;

/**
 * Stand-in for the shared SDK's configuration: it only keeps the debug flag it is given.
 */
public final class SdkConfig {
    private static boolean debug;

    private SdkConfig() {
    }

    public static final class Builder {
        public void apply(boolean debugMode) {
            debug = debugMode;
        }
    }
}
