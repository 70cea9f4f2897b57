package app.rate;

import android.content.Context;

public final class StoreLinks {
    private StoreLinks() {
    }

    /** This app's page in the store. */
    public static String getLink(Context context) {
        // Uses the running package's name, so no id is written into the link.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
