package com.bralerix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.bralerix.server.ThemeServer;
import com.bralerix.ui.home.HomeActivity;
import com.ikeyboard.theme.creepy.red.smile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the app run as its users run it, from the launcher, with Robolectric as the device
 * (a common phone screen, 360x640 dp) and the stub theme server on this machine. It follows each
 * screen the app opens (splash, guide or push, home and its four pages), prints the screen's name
 * and texts, and saves a picture of it in target/screens/. Where a screen waits for a person, it taps what a person would: continue on
 * the guide, close on the push screen, agree on the privacy dialog, each page's icon at home.
 * Run it with: mvn -B -Pstart test [-Dstart.data='{"name":...}'] (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * PAGES[i] names the page that PAGE_ICONS[i] opens, so the two arrays must stay the same
     * length and order.
     */
    private static final int[] PAGE_ICONS = {R.id.keyboardPreviewIV, R.id.wallpaperIV, R.id.keyboardMoreIV, R.id.moreAppsIV};
    private static final String[] PAGES = {"keyboard", "wallpapers", "more keyboards", "more apps"};
    private final File screens = new File("target/screens");
    /**
     * This numbers the saved pictures in the order they were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // This is the same port as Screens.server, which the app's api_base_url points at.
        ThemeServer server = new ThemeServer(ThemeServer.DATA_DIR, 8321).start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // What Android does when the process starts: create the manifest's providers.
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            // Frames come as time passes, as on a device.
            ShadowChoreographer.setPaused(true);
            screens.mkdirs();

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String data = System.getProperty("start.data", "");
            // The data extra is set only when start.data is given and is not empty.
            if (!data.isEmpty()) {
                intent.putExtra("data", data);
            }
            Activity screen = open(intent);
            // Each screen before home must open another within 10 s of looper time, or the run
            // fails.
            while (!(screen instanceof HomeActivity)) {
                // The tap made on the previous screen shows up here as the next intent.
                Intent next = waitForNext(screen, 10_000);
                screen = open(next);
                // Where a screen waits for a person: continue on the guide, close on the push.
                View tap = screen.findViewById(R.id.continueTV);
                // continueTV is taken before closeIV when a screen has both. Home gets no tap; the
                // loop ends there.
                tap = tap != null ? tap : screen.findViewById(R.id.closeIV);
                if (!(screen instanceof HomeActivity) && tap != null) {
                    tap.performClick();
                }
            }
            // These are all dialogs shown so far. Only a dialog with an agree button is tapped.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                print("Dialog", texts(dialog.getWindow().getDecorView()));
                View agree = dialog.findViewById(R.id.btn_agree);
                if (agree != null) {
                    agree.performClick();
                }
            }
            for (int page = 0; page < PAGE_ICONS.length; page++) {
                screen.findViewById(PAGE_ICONS[page]).performClick();
                // Two seconds let each page's server and image loads finish before its picture is
                // taken.
                pass(2_000);
                save(screen, "HomeActivity, " + PAGES[page] + " page");
            }
        } finally {
            server.stop();
            // The choreographer pause is static, so it is undone even when the run fails.
            ShadowChoreographer.setPaused(false);
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The intent must name an Activity class on the classpath; otherwise forName or asSubclass
        // throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        pass(1_000);
        save(activity, type.getSimpleName());
        return activity;
    }

    /** Lets the screen run until it starts another, for at most the given time. */
    private Intent waitForNext(Activity screen, long millis) throws Exception {
        // The screen is polled in 20 ms steps of looper time: 10_000 ms is 500 steps.
        for (long passed = 0; passed < millis; passed += 20) {
            // This takes the intent off the queue, so each started screen is seen only once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            pass(20);
        }
        throw new IllegalStateException(screen.getClass().getSimpleName() + " opened no screen");
    }

    /** Lets time pass on the main thread, while the server and image loads answer on theirs. */
    private static void pass(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 20) {
            // The looper clock moves 20 ms per step while real time moves only 5 ms. For example,
            // 1_000 ms is 50 steps and about 250 ms of real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must be laid out, because createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawn first: a pager settles its scroll while it draws.
        root.draw(new Canvas(bitmap));
        print(name, texts(root));
        // For example, shot 7 named "HomeActivity, more apps page" is saved as
        // 07-HomeActivity-more-apps-page.png. Past 99 the names take three digits and no longer
        // sort in order.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private static void print(String name, List<String> texts) {
        System.out.println("== " + name);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only text a person could see is printed: not empty, shown, and partly inside the window.
        if (view instanceof TextView && ((TextView) view).length() > 0 && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        // The tree is walked depth first, so texts print in view tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
