/*
 * Times SplashActivity's route to the next screen with a paused Choreographer and a main looper
 * that the test moves by hand. Each test opens the activity with launch(), moves time with idleFor
 * in 10 ms steps and reads the next started activity with next(). Without a network a toast
 * appears and after about three seconds the Guide opens, or Push when the intent carries data.
 * With a network and no ad fill the wait is about seven seconds. A test ad is loaded by 900 ms and
 * has been shown and closed by 1100 ms.
 */
package com.bralerix.ui.entry.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;

import app.adkit.AdKit;
import app.adkit.nativead.NativeAd;
import app.theme.main.ads.AdLoader;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;
import com.ikeyboard.theme.creepy.red.smile.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import testing.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Set by launch(); close() uses it, so each test must launch.
     */
    private ActivityController<SplashActivity> splash;

    @Before
    public void framesFollowTheClock() {
        // The intro replays until the splash goes; frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void close() {
        // The activity is taken through pause, stop and destroy before the test ad and the
        // Choreographer are reset.
        splash.pause().stop().destroy();
        AdKit.INSTANCE.setTestAd(null);
        ShadowChoreographer.setPaused(false);
    }

    private SplashActivity launch(Intent intent) {
        splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return splash.get();
    }

    /** Lets time pass in 10 ms steps, so that timers posted on the way run too. */
    private static void idleFor(long millis) {
        // For example, 2900 gives 290 steps, and a value that is not a multiple of ten rounds up:
        // 905 runs 91 steps, or 910 ms.
        for (long passed = 0; passed < millis; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static String next(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null means the splash is still waiting.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void noNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // Null active network info is how the tests take the network away.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void withoutNetworkTheBarFillsInThreeSecondsThenTheGuide() {
        noNetwork();
        SplashActivity activity = launch(null);
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        // Nothing at 2900 ms and the Guide by 3100 ms brackets the three-second bar.
        idleFor(2900);
        assertNull(next(activity));
        idleFor(200);
        // The bar has reached at least 99 by the time the splash moves on.
        assertTrue(((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress() >= 99);
        assertEquals(GuideActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkAndWithDataThePushScreenOpens() {
        noNetwork();
        // The data extra must reach PushActivity unchanged.
        SplashActivity activity = launch(new Intent().putExtra("data", "{\"name\":\"x\"}"));
        idleFor(3100);
        Intent push = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("{\"name\":\"x\"}", push.getStringExtra("data"));
    }

    @Test
    public void withNetworkAndNoFillTheGuideComesAfterSevenSeconds() {
        SplashActivity activity = launch(null);
        // Nothing at 6900 ms and the Guide by 7100 ms brackets the seven-second wait.
        idleFor(6900);
        assertNull(next(activity));
        idleFor(200);
        assertEquals(GuideActivity.class.getName(), next(activity));
    }

    @Test
    public void aTestAdShowsAfterAtLeastOneSecondThenTheGuide() {
        AdKit.INSTANCE.setTestAd(new NativeAd("Splash ad", "", ""));
        RecordingListener ad = new RecordingListener();
        // The listener goes on the shared AdLoader and is removed at the end of the test so it
        // does not record later tests' events.
        AdLoader.INSTANCE.addListener(ad);
        SplashActivity activity = launch(null);
        // At 900 ms the ad has loaded but not shown; by 1100 ms it has been shown and closed.
        idleFor(900);
        assertEquals(Arrays.asList("loaded:splash_inter"), ad.events);
        idleFor(200);
        assertEquals(Arrays.asList("loaded:splash_inter", "shown:splash_inter", "closed:splash_inter"), ad.events);
        assertEquals(GuideActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        AdLoader.INSTANCE.removeListener(ad);
    }

    @Test
    public void anAdThatLoadsButFailsToShowStillLeadsToTheGuide() {
        AdKit.INSTANCE.setTestAd(new NativeAd("Splash ad", "", ""));
        SplashActivity activity = launch(null);
        idleFor(900);
        // The loaded ad is gone before the splash shows it.
        AdKit.INSTANCE.setTestAd(new NativeAd("Splash ad", "", ""));
        // The show fails, yet the splash still goes on to the Guide and finishes.
        idleFor(200);
        assertEquals(GuideActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }
}
