/*
 * Drives the rating dialog: each test shows it through show(), picks a star, presses OK and checks
 * where the flow leads and which boolean the callback adds to results. Three stars switch the
 * dialog to a feedback step, whose second OK starts a mail intent and records false. Five stars
 * close the dialog, open the store page for this package and record true. Once a low rating has
 * gone through feedback, a new dialog declines to show.
 */
package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.creepy.red.smile.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateDialogTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<Boolean> results = new ArrayList<>();

    /**
     * tryShow must accept. Idling the main looper then runs any queued show work before the latest
     * dialog is taken.
     */
    private Dialog show() {
        assertTrue(new RateDialog(activity).tryShow(activity, results::add));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fewerThanFiveStarsTurnToFeedbackThenMailAndItShowsOnce() {
        Dialog dialog = show();
        TextView ok = dialog.findViewById(R.id.btn_ok);
        // OK stays disabled until a star is chosen.
        assertFalse(ok.isEnabled());
        dialog.findViewById(R.id.rating_star3).performClick();
        assertTrue(ok.isEnabled());
        assertTrue(dialog.findViewById(R.id.rating_star3).isSelected());
        // Star four stays unselected, so the selection stops at the tapped star.
        assertFalse(dialog.findViewById(R.id.rating_star4).isSelected());

        ok.performClick();
        // The clock moves 500 ms after the first OK so the switch to the feedback title has run
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(activity.getString(R.string.rate_feedback_title), ((TextView) dialog.findViewById(R.id.rate_title)).getText().toString());
        ok.performClick();
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        // A single false: the three-star path reports once, and only after the mail step.
        assertEquals(List.of(false), results);
        // A fresh RateDialog returns false, so the shown-once state is not held by the dialog
        // instance.
        assertFalse(new RateDialog(activity).tryShow(activity, results::add));
    }

    @Test
    public void fiveStarsOpenTheStore() {
        Dialog dialog = show();
        Screens.assertTextClear(dialog.findViewById(R.id.rate_title), dialog.findViewById(R.id.ic_delete));
        dialog.findViewById(R.id.rating_star5).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        // With five stars OK closes the dialog at once, with no feedback step.
        assertFalse(dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        assertEquals(List.of(true), results);
    }
}
