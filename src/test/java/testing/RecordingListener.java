/*
 * Collects each ad event in arrival order as the event name and the placement. A test can then
 * check a whole sequence with one list comparison.
 */
package testing;

import java.util.ArrayList;
import java.util.List;

import app.ads.core.listener.AdEventListener;

/** Records the ad events it hears, as "event:placement". */
public final class RecordingListener implements AdEventListener {
    public final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoaded(String oid) {
        events.add("loaded:" + oid);
    }

    @Override
    public void onAdLoadFailed(String oid, String errorMsg) {
        // Load failures keep the error message, such as "no fill" from AdKit. Show failures drop
        // their reason.
        events.add("failed:" + oid + ":" + errorMsg);
    }

    @Override
    public void onAdShown(String oid) {
        events.add("shown:" + oid);
    }

    @Override
    public void onAdShowFailed(String oid, String reason) {
        events.add("showFailed:" + oid);
    }

    @Override
    public void onAdClicked(String oid) {
        events.add("clicked:" + oid);
    }

    @Override
    public void onAdRewarded(String oid) {
        events.add("rewarded:" + oid);
    }

    @Override
    public void onAdClosed(String oid) {
        events.add("closed:" + oid);
    }
}
