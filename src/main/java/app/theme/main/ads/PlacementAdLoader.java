/*
 * Loads and shows one AdKit placement's full-screen ad and forwards each event to the registered
 * listeners. loadAd starts a load only when none is running and no ad is ready, and sets loading
 * until a loaded or failed event clears it. showAd also passes this object as the listener, so
 * show events reach the same listeners. Listeners are kept in a copy-on-write list, so one may add
 * or remove itself while an event is being delivered.
 */
package app.theme.main.ads;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adkit.AdKit;
import app.ads.core.listener.AdEventListener;

/**
 * A full-screen ad of one placement, loaded and shown through AdKit. Every screen that listens
 * hears each of its events.
 */
public class PlacementAdLoader implements AdEventListener {
    private final String placement;
    /**
     * Each loop runs over a snapshot, so a change made during delivery takes effect from the next
     * event.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by loadAd and cleared only by onAdLoaded or onAdLoadFailed; until one of them arrives,
     * further loadAd calls return at once.
     */
    private boolean loading;

    protected PlacementAdLoader(String placement) {
        this.placement = placement;
    }

    public final void addListener(AdEventListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(AdEventListener listener) {
        listeners.remove(listener);
    }

    public final boolean isAdLoaded() {
        return AdKit.INSTANCE.isLoaded(placement);
    }

    public final boolean isLoading() {
        return loading;
    }

    /** Starts a load unless one is running or an ad is ready. */
    public final void loadAd(Activity activity) {
        // For example, a second call while the first load is running returns at once, and so does
        // a call after an ad is ready.
        if (loading || isAdLoaded()) {
            return;
        }
        loading = true;
        AdKit.INSTANCE.load(placement, this);
    }

    public final void showAd(Activity activity) {
        AdKit.INSTANCE.show(activity, placement, this);
    }

    @Override
    public void onAdLoaded(String oid) {
        loading = false;
        for (AdEventListener listener : listeners) {
            listener.onAdLoaded(oid);
        }
    }

    @Override
    public void onAdLoadFailed(String oid, String errorMsg) {
        loading = false;
        for (AdEventListener listener : listeners) {
            listener.onAdLoadFailed(oid, errorMsg);
        }
    }

    @Override
    public void onAdShown(String oid) {
        for (AdEventListener listener : listeners) {
            listener.onAdShown(oid);
        }
    }

    @Override
    public void onAdShowFailed(String oid, String reason) {
        for (AdEventListener listener : listeners) {
            listener.onAdShowFailed(oid, reason);
        }
    }

    @Override
    public void onAdClicked(String oid) {
        for (AdEventListener listener : listeners) {
            listener.onAdClicked(oid);
        }
    }

    @Override
    public void onAdRewarded(String oid) {
        for (AdEventListener listener : listeners) {
            listener.onAdRewarded(oid);
        }
    }

    @Override
    public void onAdClosed(String oid) {
        for (AdEventListener listener : listeners) {
            listener.onAdClosed(oid);
        }
    }
}
