/*
 * Caches two prefs flags, under InitialDataLoader's keys, in static fields. The first getter call
 * loads them if nothing has loaded yet, and refresh() reloads both on demand. Each apply method
 * writes its flag as true and then reloads, so readers in the same process see the change at once.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.receiver.InitialDataLoader;

import storage.prefs.core.util.PrefsHelper;

/**
 * Whether the theme is applied to the WhatsApp and Telegram keyboards: flags kept in the prefs
 * and read into memory, again on each refresh.
 */
public final class DetailHelper {
    /**
     * False until the first refresh; the fields are shared by every caller in the process.
     */
    private static boolean loaded;
    private static boolean whatsAppApplied;
    private static boolean telegramApplied;

    private DetailHelper() {
    }

    public static void refresh(Context context) {
        SharedPreferences prefs = PrefsHelper.getPrefs(context);
        // A missing key reads as false, the same value InitialDataLoader writes.
        whatsAppApplied = prefs.getBoolean(InitialDataLoader.KEY_WHATSAPP_APPLIED, false);
        telegramApplied = prefs.getBoolean(InitialDataLoader.KEY_TELEGRAM_APPLIED, false);
        loaded = true;
    }

    public static boolean isWhatsAppApplied(Context context) {
        if (!loaded) {
            refresh(context);
        }
        return whatsAppApplied;
    }

    public static boolean isTelegramApplied(Context context) {
        if (!loaded) {
            refresh(context);
        }
        return telegramApplied;
    }

    public static void applyWhatsApp(Context context) {
        PrefsHelper.getPrefs(context).edit().putBoolean(InitialDataLoader.KEY_WHATSAPP_APPLIED, true).apply();
        refresh(context);
    }

    public static void applyTelegram(Context context) {
        PrefsHelper.getPrefs(context).edit().putBoolean(InitialDataLoader.KEY_TELEGRAM_APPLIED, true).apply();
        refresh(context);
    }
}
