/*
 * Thin wrappers that read and write ints in the default SharedPreferences. Each call fetches the
 * preferences again. putInt saves through apply, so the write reaches disk asynchronously.
 */
package storage.prefs.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
