package testing;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists when this returns. The content
        // frame needs no layout of its own.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The root of the view an activity set as its content. */
    public static View content(Activity activity) {
        // This gives null when the activity has set no content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** No line of the text, as drawn, meets the control's bounds (both in one window). */
    public static void assertTextClear(TextView text, View control) {
        int[] at = new int[2];
        // Both rectangles are in window coordinates, and the one array is reused for each.
        control.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
        text.getLocationInWindow(at);
        // The text must already be laid out; before that getLayout gives null.
        Layout layout = text.getLayout();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // The right edge is rounded up so that a fractional overhang still counts.
            Rect line = new Rect((int) layout.getLineLeft(i), layout.getLineTop(i), (int) Math.ceil(layout.getLineRight(i)), layout.getLineBottom(i));
            // Layout coordinates start inside the padding, including any compound drawables.
            line.offset(at[0] + text.getTotalPaddingLeft(), at[1] + text.getTotalPaddingTop());
            // Rect.intersects ignores edges that only touch, so a line that ends exactly at the
            // control passes.
            assertFalse(text.getText() + " line " + i + " " + line + " meets " + bounds, Rect.intersects(line, bounds));
        }
    }

    /** The stub theme server with its own data, on the port of the app's api_base_url. */
    public static ThemeServer server() throws IOException {
        // Callers must stop the server, or the next one cannot bind port 8321.
        return new ThemeServer(ThemeServer.DATA_DIR, 8321).start();
    }
}
