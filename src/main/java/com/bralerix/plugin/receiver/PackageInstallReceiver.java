/*
 * Listens for package-added broadcasts and, when the added package is one of the supported
 * keyboards, asks the keyboard to apply this theme through KeyboardManager.
 */
package com.bralerix.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.Arrays;

import app.keyboard.lib.core.constants.KeyboardPackages;
import com.bralerix.plugin.manager.KeyboardManager;

/**
 * Applies this theme as soon as a supported keyboard is installed.
 */
public final class PackageInstallReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package URI, and a filter with no data scheme would not match
        // intents that have data.
        filter.addDataScheme("package");
        context.registerReceiver(new PackageInstallReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // The URI's scheme-specific part is the package name; an intent without a URI is skipped.
        if (data != null && Arrays.asList(KeyboardPackages.SUPPORTED).contains(data.getSchemeSpecificPart())) {
            KeyboardManager.applyTheme(context);
        }
    }
}
