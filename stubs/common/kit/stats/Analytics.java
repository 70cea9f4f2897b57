package common.kit.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import base.app.data.config.user.UserConfig;
import common.theme.analytics.TrackEvent.EventBuilder;

/**
 * Stand-in for the analytics service: each event is written to the log under the tag
 * "Analytics" instead of being sent. After the privacy choice is applied, a user who declined
 * has no events recorded, at this start and the later ones.
 */
public final class Analytics {
    private static boolean enabled = true;
    private static SharedPreferences choice;

    private Analytics() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        choice = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        enabled = choice.getBoolean("enabled", true);
        Log.i("Analytics", "init " + context.getPackageName());
    }

    /** Records one event; params may be null. */
    public static void onEvent(Context context, String category, String action, EventBuilder params) {
        if (enabled) {
            Log.i("Analytics", category + " " + action + (params == null ? "" : " " + params));
        }
    }

    public static void applyPrivacyChoice() {
        enabled = UserConfig.privacyAgreed;
        choice.edit().putBoolean("enabled", enabled).apply();
    }
}
