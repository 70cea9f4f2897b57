/*
 * Opens a URL with an ACTION_VIEW intent; the new-task flag lets it start from a context that is
 * not an activity.
 */
package app.common.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class BrowserLauncher {
    private BrowserLauncher() {
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
