package com.bralerix.plugin.manager;

import android.content.Context;
import android.content.Intent;

import app.base.util.AppUtils;
import app.keyboard.lib.core.constants.KeyboardPackages;

/**
 * Finds the keyboard this theme is for and hands the theme to it.
 */
public final class KeyboardManager {
    private KeyboardManager() {
    }

    public static boolean isKeyboardInstalled(Context context) {
        // With no supported keyboard installed, this checks the fallback package instead.
        return AppUtils.isAppInstalled(context, getKeyboardPackageName(context));
    }

    /** The first supported keyboard installed; with none, the keyboard to promote. */
    public static String getKeyboardPackageName(Context context) {
        // The order of SUPPORTED decides which keyboard wins when several are installed.
        for (String packageName : KeyboardPackages.SUPPORTED) {
            if (AppUtils.isAppInstalled(context, packageName)) {
                return packageName;
            }
        }
        return KeyboardPackages.THEME_KEYBOARD_PACKAGE;
    }

    /** Asks the keyboard to apply this theme, by a broadcast naming this theme's package. */
    public static void applyTheme(Context context) {
        Intent intent = new Intent(KeyboardPackages.ACTION_APPLY_THEME);
        // The broadcast goes only to this package; if it is not installed, no receiver gets it.
        intent.setPackage(getKeyboardPackageName(context));
        intent.putExtra(KeyboardPackages.EXTRA_THEME_PACKAGE, context.getPackageName());
        context.sendBroadcast(intent);
    }
}
