package testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bralerix.server.ThemeServer;

import java.io.IOException;

import org.robolectric.Robolectric;

/** Helpers to host the app's screens and its theme server in a test. */
public final class Screens {
    private Screens() {
    }

    /** A running activity showing the fragment. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The root of the view an activity set as its content. */
    public static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The stub theme server with its own data, on the port of the app's api_base_url. */
    public static ThemeServer server() throws IOException {
        return new ThemeServer(ThemeServer.DATA_DIR, 8321).start();
    }
}
