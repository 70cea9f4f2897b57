package app.rate;

/**
 * The rating's outcome: true when the user went to rate in the store.
 */
public interface RateCallback {
    /**
     * False covers every outcome other than going to the store.
     */
    void onResult(boolean rated);
}
