package app.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class RateEligibility {
    private RateEligibility() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as offline. So does a network that exists
        // but is not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Rating leads to the store or to mail, so it needs a network. */
    public static boolean isEligible(Context context) {
        return isNetworkAvailable(context);
    }
}
