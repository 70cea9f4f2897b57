/*
 * Robolectric tests of the privacy dialog outside and inside the EU, drawn with native graphics so
 * text layout is really measured; the EU case is chosen by setting the SIM country to hr. Outside
 * the EU, decline or back closes the dialog and stores isAgree. Inside the EU, only agreeing
 * closes it. show opens the dialog and returns the newest one, choiceStored reads isAgree, and
 * assertWhole checks that a view and its text are fully on screen.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import base.app.data.config.user.UserConfig;
import common.kit.stats.Analytics;
import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.creepy.red.smile.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import testing.Logs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyDialogTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private Dialog show() {
        PrivacyDialog.show(activity);
        // Runs whatever PrivacyDialog.show posted, so the dialog exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private boolean choiceStored() {
        // Any recorded choice, decline included, stores true here, so false means the dialog is
        // still unanswered.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAgree", false);
    }

    private static void back(Dialog dialog) {
        // Only ACTION_DOWN is sent. The asserts that follow show the dialog reacts to the down
        // event alone.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The whole view, and the whole of its text, is inside the dialog's window. */
    private static void assertWhole(TextView view) {
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        // Visible size must equal full size, for example 300x120 on both sides, so the window
        // clips no part of the view.
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
        // A text layout no taller than the view means no line is cut off at the bottom.
        assertTrue(view.getLayout().getHeight() <= view.getHeight());
    }

    @Test
    public void outsideTheEuDeclineOrBackStoreTheChoiceAndStopAnalytics() {
        Dialog dialog = show();
        assertWhole(dialog.findViewById(R.id.btn_no));
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        // The first link in the content opens the English privacy policy page.
        assertEquals("https://policy-host.example/privacy-policy-en.html", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

        back(dialog);
        assertFalse(dialog.isShowing());
        assertTrue(choiceStored());
        assertTrue(Logs.of("Analytics").contains("privacy_pop back_click"));
        PrivacyDialog.show(activity);
        // With the choice stored, a second show opens no new dialog, so the latest dialog is still
        // the first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        // Clearing the preferences makes the dialog show again, this time to test the decline
        // button.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        show().findViewById(R.id.btn_no).performClick();
        assertTrue(choiceStored());
        assertFalse(UserConfig.privacyAgreed);
        assertTrue(Logs.of("Analytics").contains("privacy_pop no_button_click"));
        // Declined: at the next start, in a new process, no event is recorded.
        ShadowLog.clear();
        // Turns Analytics back on, then reruns App.onCreate as a fresh start would. Only the init
        // line is logged, so the stored decline keeps events off.
        ReflectionHelpers.setStaticField(Analytics.class, "enabled", true);
        ((App) activity.getApplication()).onCreate();
        assertEquals(Arrays.asList("init " + activity.getPackageName()), Logs.of("Analytics"));
    }

    @Test
    public void inTheEuOnlyAgreeingCloses() {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("hr");
        Dialog dialog = show();
        // In the EU there is no decline button, and back leaves the dialog up with nothing stored.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        assertWhole(dialog.findViewById(R.id.tv_content));
        assertWhole(dialog.findViewById(R.id.btn_agree));
        back(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(choiceStored());

        // Agreeing closes the dialog, stores the choice, sets privacyAgreed and logs the EU event.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(choiceStored());
        assertTrue(UserConfig.privacyAgreed);
        assertTrue(Logs.of("Analytics").contains("eu_privacy_pop button_click"));
    }
}
