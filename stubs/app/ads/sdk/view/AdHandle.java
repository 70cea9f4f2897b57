package app.ads.sdk.view;

/**
 * Stand-in for the ad kit's handle on an ad put into a view: destroy releases it.
 */
public interface AdHandle {
    void destroy();
}
