package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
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
import com.ikeyboard.theme.creepy.red.smile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Logs;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void agreeAgain() {
        // The choice lives in static state that later tests share.
        UserConfig.privacyAgreed = true;
        Analytics.applyPrivacyChoice();
    }

    private Dialog show() {
        PrivacyDialog.show(activity);
        return ShadowDialog.getLatestDialog();
    }

    private boolean choiceStored() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAgree", false);
    }

    private static void back(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void outsideTheEuDeclineOrBackStoreTheChoiceAndStopAnalytics() {
        Dialog dialog = show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_no).getVisibility());
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals("https://policy-host.example/privacy-policy-en.html", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

        back(dialog);
        assertFalse(dialog.isShowing());
        assertTrue(choiceStored());
        assertTrue(Logs.of("Analytics").contains("privacy_pop back_click"));
        PrivacyDialog.show(activity);
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        show().findViewById(R.id.btn_no).performClick();
        assertTrue(choiceStored());
        assertFalse(UserConfig.privacyAgreed);
        assertTrue(Logs.of("Analytics").contains("privacy_pop no_button_click"));
        // Declined: later events are not recorded.
        int recorded = Logs.of("Analytics").size();
        PrivacyDialog.show(activity);
        assertEquals(recorded, Logs.of("Analytics").size());
    }

    @Test
    public void inTheEuOnlyAgreeingCloses() {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        Dialog dialog = show();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        back(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(choiceStored());

        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(choiceStored());
        assertTrue(UserConfig.privacyAgreed);
        assertTrue(Logs.of("Analytics").contains("eu_privacy_pop button_click"));
    }
}
