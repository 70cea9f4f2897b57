/*
 * Shows a one-time privacy consent dialog and records the user's answer. showWithCallback runs the
 * callback at once and returns when the activity is missing or finishing, a dialog is already
 * showing, or the "isAgree" preference is set. Otherwise it builds text with a clickable policy
 * link, hides the decline button for EU regions, and shows a non-cancelable dialog. Agreeing,
 * declining, and pressing back outside the EU all go through acceptPrivacy, which dismisses the
 * shared static dialog and sets "isAgree". That dismissal fires the callback.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import common.kit.stats.Analytics;
import base.app.data.config.device.RegionUtils;
import base.app.data.config.user.UserConfig;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.App;

public class PrivacyDialog {

	/**
	 * One static dialog is shared by every call. It is checked to refuse a second show and cleared
	 * in acceptPrivacy.
	 */
	private static Dialog dialog;
	/**
	 * Two-letter country codes, compared case-insensitively in isEuRegion and also used as log
	 * tags by its debug override.
	 */
	public static String[] EU_COUNTRIES = {"AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
			"FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
			"RO", "SK", "SI", "ES", "SE", "GB"};

	/**
	 * Returns true when the debug override fires or the device country matches any listed code. A
	 * null country never matches, because equalsIgnoreCase(null) is false.
	 */
	public static boolean isEuRegion(Context context) {
		// Debug override: enabling the "privacy" log tag plus a country tag forces EU mode
		if (Log.isLoggable("privacy", Log.DEBUG)) {
			for (String code : EU_COUNTRIES) {
				if (Log.isLoggable(code, Log.DEBUG)) {
					return true;
				}
			}
		}
		// For example, a country code of "fr" matches "FR" and yields true, while "US" falls
		// through to false.
		String country = RegionUtils.getCountryCode(context);
		for (String code : EU_COUNTRIES) {
			if (code.equalsIgnoreCase(country)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Dismissing before nulling the field fires the dismiss listener, which runs the caller's
	 * callback. Clearing the field stops later calls from seeing a stale dialog. Declining also
	 * comes here, so "isAgree" becomes true either way.
	 */
	private static void acceptPrivacy(Activity activity) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isAgree",
				true).apply();
		Analytics.applyPrivacyChoice();
	}

	public static void show(final Activity activity) {
		showWithCallback(activity, null);
	}

	/**
	 * In each early return the callback runs synchronously. In the showing path it runs only when
	 * the dialog is dismissed.
	 */
	public static void showWithCallback(final Activity activity, final PrivacyCallback callback) {
		if (activity == null || activity.isFinishing()) {
			if (callback != null) {
				callback.onFinished();
			}
			return;
		}
		// A second call while the dialog is up does not wait for it. Its own callback runs
		// immediately.
		if (dialog != null && dialog.isShowing()) {
			if (callback != null) {
				callback.onFinished();
			}
			return;
		}
		boolean isAgree = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(
				"isAgree", false);
		if (isAgree) {
			if (callback != null) {
				callback.onFinished();
			}
			return;
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null);
		TextView tvContent = view.findViewById(R.id.tv_content);
		final String appName = activity.getString(R.string.app_name);
		final String content = String.format(activity.getString(R.string.privacy_policy_content),
				appName);
		final SpannableString ss = new SpannableString(content);
		final String clickStr = activity.getString(R.string.privacy_policy);
		// The span covers the first occurrence of the link text. For example, content "Read
		// Privacy Policy" with link text "Privacy Policy" gives keyStart 5 and keyEnd 19.
		final int keyStart = content.indexOf(clickStr);
		final int keyEnd = content.indexOf(clickStr) + clickStr.length();
		ss.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				openPolicyPage(activity);
			}
		}, keyStart, keyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9AE7")), keyStart, keyEnd,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvContent.setText(ss);
		// Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
		tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		final TextView btnAgree = view.findViewById(R.id.btn_agree);
		final TextView btnNo = view.findViewById(R.id.btn_no);
		// EU users see only the agree button. Outside the EU a decline button is offered.
		final boolean isEu = isEuRegion(App.getAppContext());
		btnNo.setVisibility(isEu ? View.GONE : View.VISIBLE);
		btnAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserConfig.privacyAgreed = true;
				if (isEu) {
					Analytics.onEvent(App.getAppContext(), "eu_privacy_pop", "button_click", null);
				} else {
					Analytics.onEvent(App.getAppContext(), "privacy_pop", "button_click", null);
				}
				Toast.makeText(activity, activity.getString(R.string.privacy_agree_toast),
						Toast.LENGTH_SHORT).show();
				acceptPrivacy(activity);
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserConfig.privacyAgreed = false;
				Analytics.onEvent(App.getAppContext(), "privacy_pop", "no_button_click", null);
				acceptPrivacy(activity);
				Toast.makeText(activity, activity.getString(R.string.privacy_no_toast),
						Toast.LENGTH_SHORT).show();
			}
		});
		dialog = new Dialog(activity, R.style.MyDialog);
		// Non-cancelable, so back and outside taps cannot close it by default. The key listener
		// below decides what back does.
		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean result = false;
				// Only ACTION_DOWN is handled, so one press counts once. Outside the EU, back acts
				// like decline and consumes the key. In the EU it returns false and the
				// non-cancelable dialog stays open.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					Analytics.onEvent(App.getAppContext(), "privacy_pop", "back_click", null);
					if (!isEu) {
						acceptPrivacy(activity);
						result = true;
						Toast.makeText(activity, activity.getString(R.string.privacy_no_toast),
								Toast.LENGTH_SHORT).show();
					}
				}
				return result;
			}
		});
		// Every path that closes the dialog dismisses it, so the callback runs here rather than in
		// each button handler.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (callback != null) {
					callback.onFinished();
				}
			}
		});
		if (dialog.getWindow() != null) {
			dialog.getWindow().setDimAmount(0.5f);
		}
		if (isEu) {
			Analytics.onEvent(activity, "eu_privacy_pop", "pop_show", null);
		} else {
			Analytics.onEvent(activity, "privacy_pop", "pop_show", null);
		}
		dialog.show();
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an activity.
	 */
	private static void openPolicyPage(Context context) {
		Analytics.onEvent(context, "eu_privacy_pop", "privacy_clause_click", null);
		Uri uri = Uri.parse("https://policy-host.example/privacy-policy-en.html");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public interface PrivacyCallback {
		void onFinished();
	}
}
