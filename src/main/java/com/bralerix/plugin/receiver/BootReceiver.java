/*
 * Reapplies the theme after the device boots. register() registers an instance for the
 * boot-completed broadcast on the given context, and onReceive hands the context to
 * KeyboardManager.applyTheme.
 */
package com.bralerix.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bralerix.plugin.manager.KeyboardManager;

/**
 * After the device starts, hands this theme to the keyboard again.
 */
public final class BootReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        context.registerReceiver(new BootReceiver(), new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores any other intent delivered to this receiver.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            KeyboardManager.applyTheme(context);
        }
    }
}
