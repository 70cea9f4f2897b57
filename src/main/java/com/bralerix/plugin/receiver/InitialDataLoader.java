package com.bralerix.plugin.receiver;

import android.content.Context;

import storage.prefs.core.util.PrefsHelper;

/**
 * Writes the theme's initial data: no chat keyboard (WhatsApp, Telegram) has the theme applied
 * yet.
 */
public final class InitialDataLoader {
    /**
     * DetailHelper reads these keys; renaming one loses the value already stored.
     */
    public static final String KEY_WHATSAPP_APPLIED = "whatsapp_applied";
    public static final String KEY_TELEGRAM_APPLIED = "telegram_applied";

    private final Context context;

    public InitialDataLoader(Context context) {
        this.context = context;
    }

    /**
     * Writes false every time it runs, so a second run clears an unlock already earned.
     */
    public void load() {
        PrefsHelper.getPrefs(context).edit()
                .putBoolean(KEY_WHATSAPP_APPLIED, false)
                .putBoolean(KEY_TELEGRAM_APPLIED, false)
                .apply();
    }
}
