/*
 * Ties the shared full-screen loader to the splash interstitial placement as a single instance.
 */
package app.theme.main.ads;

/**
 * The splash screen's interstitial.
 */
public final class AdLoader extends PlacementAdLoader {
    public static final AdLoader INSTANCE = new AdLoader();

    private AdLoader() {
        super("splash_inter");
    }
}
