package app.ads.core.listener;

/**
 * Stand-in for the ad kit's listener of one placement's events; oid is the placement. Its Kotlin
 * default methods are the no-ops in DefaultImpls.
 */
public interface AdEventListener {
    void onAdLoaded(String oid);

    void onAdLoadFailed(String oid, String errorMsg);

    void onAdShown(String oid);

    void onAdShowFailed(String oid, String reason);

    void onAdClicked(String oid);

    void onAdRewarded(String oid);

    void onAdClosed(String oid);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onAdLoaded(AdEventListener listener, String oid) {
        }

        public static void onAdLoadFailed(AdEventListener listener, String oid, String errorMsg) {
        }

        public static void onAdShown(AdEventListener listener, String oid) {
        }

        public static void onAdShowFailed(AdEventListener listener, String oid, String reason) {
        }

        public static void onAdClicked(AdEventListener listener, String oid) {
        }

        public static void onAdRewarded(AdEventListener listener, String oid) {
        }

        public static void onAdClosed(AdEventListener listener, String oid) {
        }
    }
}
