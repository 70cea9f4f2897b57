/*
 * Application class that sets up the process: it stores itself for a static context, starts a
 * shared worker thread, and initialises analytics, SmartCross, the session manager and the ad
 * config. It also logs a first-launch or start event, registers the receivers and loads initial
 * data only when no version has been stored. It observes the process lifecycle to tell
 * SessionManager when the app comes to the foreground, and passes memory pressure on to Glide's
 * caches.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.config.AdConfig;

import common.kit.stats.Analytics;
import common.kit.util.PackageUtils;
import common.kit.util.SdkConfig;
import common.session.manager.SessionManager;
import common.theme.analytics.TrackEvent.EventBuilder;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.receiver.BootReceiver;
import com.bralerix.plugin.receiver.InitialDataLoader;
import com.bralerix.plugin.receiver.PackageInstallReceiver;
import com.smartcross.app.SmartCross;

import storage.prefs.core.util.PrefsHelper;

public class App extends Application implements LifecycleObserver {

    /**
     * Set at the start of onCreate; getAppContext returns null before that.
     */
    private static App instance;

    private static HandlerThread workerThread;
    private static Handler workerHandler;

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Synchronized so concurrent first callers start only one HandlerThread; later calls reuse it.
     */
    public static synchronized Handler getWorkerHandler() {
        if (workerThread == null) {
            workerThread = new HandlerThread("Worker");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        return workerHandler;
    }

    public static void runOnWorker(Runnable r) {
        if (r == null) {
            return;
        }
        Handler h = getWorkerHandler();
        if (h != null) {
            h.post(r);
        } else {
            new Thread(r).start();
        }
    }

    public void recordAppLaunch() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as true, so only the very first launch counts as a first launch.
        boolean appFirstLaunch = sharedPreferences.getBoolean("app_launch", true);
        if (appFirstLaunch) {
            String kbdPackage = KeyboardManager.getKeyboardPackageName(this);
            EventBuilder params = new EventBuilder();
            params.put("name", getString(R.string.app_name));
            params.put("app_version", "" + PackageUtils.getAppVersion(this));
            params.put("kbd_version", "" + PackageUtils.getPackageVersion(this, kbdPackage));
            Analytics.onEvent(this, "app_launch", getPackageName(), params);

            App.runOnWorker(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.this.getApplicationContext());
                    // commit writes synchronously, which is why it runs on the worker thread
                    // instead of the main thread.
                    defaultSharedPreferences.edit().putBoolean("app_launch", false).commit();
                }
            });
        } else {
            // Later launches send only the app_start event, without version parameters.
            Analytics.onEvent(this, "app_start", getPackageName(), null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getAppContext works for everything initialised below.
        instance = this;

        new SdkConfig.Builder().apply(false);

        // Starts the worker thread early, ahead of the work posted during startup.
        getWorkerHandler();

        Analytics.init(this, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        SmartCross.init(getApplicationContext());

        SessionManager.getInstance().init(getApplicationContext());

        AdConfig.INSTANCE.init(this);

        recordAppLaunch();

        BootReceiver.register(this);
        PackageInstallReceiver.register(this);

        int lastVersionCode = PrefsHelper.getInt(this, "last_version", 0);
        // A stored 0 means no version was recorded yet, so initial data is loaded only on a fresh
        // install.
        if (lastVersionCode == 0) {
            // 初始化数据
            new InitialDataLoader(this).load();
        }
        // The stored value is rewritten only when it differs from 37, so each later start skips
        // both steps.
        if (37 != lastVersionCode) {
            PrefsHelper.putInt(this, "last_version", 37);
        }

        // ON_START from the process lifecycle fires when the app as a whole comes to the
        // foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        Glide.get(this).trimMemory(level);
    }

    // 应用切换到前台
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        SessionManager.getInstance().onAppForeground();
    }
}
