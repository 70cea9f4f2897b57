/*
 * Checks the startup work of App, which Robolectric creates as the test application. On first
 * launch it expects an app_launch analytics entry, last_version stored as 37, the WhatsApp-applied
 * key written, BootReceiver and PackageInstallReceiver registered, and an AdKit placement config.
 * A later launch is set up through preferences, runs onCreate again and expects app_start without
 * the key. A third test starts the androidx startup provider and an activity and expects a session
 * log entry.
 */
package com.bralerix.plugin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.startup.InitializationProvider;

import app.adkit.AdKit;
import com.bralerix.plugin.receiver.BootReceiver;
import com.bralerix.plugin.receiver.InitialDataLoader;
import com.bralerix.plugin.receiver.PackageInstallReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import testing.Logs;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchReportsLoadsAndSetsUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Runs the main-thread work queued by onCreate, so the log entries and registrations exist
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The whole analytics log is the failure message, so a mismatch shows what was logged.
        assertTrue(Logs.of("Analytics").toString(), Logs.of("Analytics").contains(
                "app_launch " + app.getPackageName() + " {name=Keyboard Theme, app_version=37, kbd_version=0}"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(37, prefs.getInt("last_version", 0));
        assertTrue(prefs.contains(InitialDataLoader.KEY_WHATSAPP_APPLIED));
        List<Class<?>> receivers = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            receivers.add(wrapper.broadcastReceiver.getClass());
        }
        assertTrue(receivers.contains(BootReceiver.class));
        assertTrue(receivers.contains(PackageInstallReceiver.class));
        assertNotNull(AdKit.INSTANCE.getPlacementConfig());
    }

    @Test
    public void laterLaunchOnlyReportsAStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Clearing and then storing app_launch false with last_version 37 marks a repeat launch of
        // the same version; commit writes before onCreate reads.
        prefs.edit().clear().putBoolean("app_launch", false).putInt("last_version", 37).commit();
        // onCreate runs a second time; the first run happened when Robolectric created the
        // application.
        app.onCreate();
        assertTrue(Logs.of("Analytics").contains("app_start " + app.getPackageName()));
        // The key is gone because clear removed it, and a later launch does not write it again.
        assertFalse(prefs.contains(InitialDataLoader.KEY_WHATSAPP_APPLIED));
    }

    @Test
    public void comingToTheForegroundStartsASession() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        // setup takes the activity to resumed, which brings the app to the foreground.
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Logs.of("SessionManager").toString(), Logs.of("SessionManager").stream().anyMatch(m -> m.startsWith("session")));
    }
}
