package common.session.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the session-tracking service: it counts the sessions, one each time the app comes
 * to the foreground, and logs each under the tag "SessionManager".
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private int sessions;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("SessionManager", "init " + context.getPackageName());
    }

    public void onAppForeground() {
        sessions++;
        Log.i("SessionManager", "session " + sessions);
    }
}
