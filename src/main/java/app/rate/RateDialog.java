/*
 * Shows a one-time app rating dialog with five stars, a close icon and an OK button. tryShow
 * checks canShow, builds and shows the dialog, then sets the rate flag right away, so later calls
 * return false whatever the user chooses. In rate mode, OK with five stars dismisses the dialog,
 * reports true, and opens the store link. With fewer stars it fades into feedback mode, where OK
 * dismisses, reports false, and starts an email. Dialog views, the current rating and the source
 * all live in instance fields shared by the listeners.
 */
package app.rate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.kit.stats.Analytics;
import app.common.browser.BrowserLauncher;
import storage.prefs.core.util.PrefsHelper;
import app.common.net.RateEligibility;
import common.theme.analytics.TrackEvent.EventBuilder;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.App;

public class RateDialog {

	private Dialog dialog;
	private View rootLayout;
	private TextView titleView;
	private View ratingStarLayout;
	private TextView okButton;
	private ImageView[] starViews;
	private RateCallback callback;
	/**
	 * Stays null until OK is taken to the store ("gp") or to email ("email"). reportClose sends
	 * whatever it holds at that moment.
	 */
	private String source;
	private SharedPreferences prefs;
	/**
	 * Selected star count, kept within 0 to 5 by setRating and sent in analytics.
	 */
	private int rating;

	public RateDialog(Context context) {
		prefs = PrefsHelper.getPrefs(context);
	}

	/**
	 * The same check as shouldShowRate, but it uses the preferences captured in the constructor.
	 */
	private boolean canShow() {
		return !prefs.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false)
				&& RateEligibility.isEligible(App.getAppContext());
	}

	public static boolean shouldShowRate(Context context) {
		return !PrefsHelper.getPrefs(context).getBoolean("com.kikatech.theme.shared.preference.key.RATE", false)
				&& RateEligibility.isEligible(App.getAppContext());
	}

	/**
	 * Stores the new dialog in the field as well as returning it. The back listener only logs and
	 * returns false, so the default back handling still cancels the dialog.
	 */
	private Dialog createDialog(Context context) {
		dialog = new Dialog(context, R.style.MyDialog);
		View content = LayoutInflater.from(context).inflate(R.layout.dialog_guide_install, null);
		dialog.setContentView(content);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
					reportClose();
				}
				return false;
			}
		});

		rootLayout = content.findViewById(R.id.root_layout);
		titleView = content.findViewById(R.id.rate_title);
		ratingStarLayout = content.findViewById(R.id.rating_star_layout);
		okButton = content.findViewById(R.id.btn_ok);
		// Index i holds star i+1, and setRating relies on this order to select a prefix.
		starViews = new ImageView[5];
		starViews[0] = content.findViewById(R.id.rating_star1);
		starViews[1] = content.findViewById(R.id.rating_star2);
		starViews[2] = content.findViewById(R.id.rating_star3);
		starViews[3] = content.findViewById(R.id.rating_star4);
		starViews[4] = content.findViewById(R.id.rating_star5);

		View.OnClickListener listener = createClickListener();
		okButton.setOnClickListener(listener);
		content.findViewById(R.id.ic_delete).setOnClickListener(listener);
		for (ImageView imageView : starViews) {
			imageView.setOnClickListener(listener);
		}

		// Starts with no stars selected, which disables OK until a star is tapped.
		setRating(0);

		return dialog;
	}

	private View.OnClickListener createClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.ic_delete:
						if (dialog != null) {
							dialog.dismiss();
						}
						if (callback != null) {
							callback.onResult(false);
						}
						reportClose();
						break;
					case R.id.rating_star1:
						setRating(1);
						reportStarClick();
						break;
					case R.id.rating_star2:
						setRating(2);
						reportStarClick();
						break;
					case R.id.rating_star3:
						setRating(3);
						reportStarClick();
						break;
					case R.id.rating_star4:
						setRating(4);
						reportStarClick();
						break;
					case R.id.rating_star5:
						setRating(5);
						reportStarClick();
						break;
					case R.id.btn_ok:
						// Visibility of the star layout tells the two modes apart. After the fade
						// it is GONE, so the next OK press takes the feedback branch.
						if (ratingStarLayout.getVisibility() == View.VISIBLE) {
							if (rating == 5) {
								if (dialog != null) {
									dialog.dismiss();
								}
								source = "gp";
								if (callback != null) {
									callback.onResult(true);
								}
								BrowserLauncher.open(App.getAppContext(), StoreLinks.getLink(App.getAppContext()));
							} else {
								// Fades out over 100 ms, swaps the title and button text, then
								// fades back in. setListener(null) on the fade-in stops this end
								// listener from running again.
								rootLayout.animate().alpha(0).setDuration(100).setListener(new AnimatorListenerAdapter() {
									@Override
									public void onAnimationEnd(Animator animation) {
										ratingStarLayout.setVisibility(View.GONE);
										titleView.setText(R.string.rate_feedback_title);
										okButton.setText(R.string.rate_feedback_btn);
										rootLayout.animate().alpha(1).setDuration(100).setListener(null).start();
									}
								}).start();
							}
							// Logged for both rate-mode outcomes, carrying the rating at the time
							// of the press.
							Analytics.onEvent(App.getAppContext(), "theme_rate_dialog", "star_btn_click", createStarParams());
						} else {
							if (dialog != null) {
								dialog.dismiss();
							}
							if (callback != null) {
								callback.onResult(false);
							}
							sendFeedbackEmail();
							Analytics.onEvent(App.getAppContext(), "theme_rate_dialog", "feedback_btn_click", createStarParams());
						}
						break;
				}
			}
		};
	}

	private EventBuilder createStarParams() {
		EventBuilder params = new EventBuilder();
		params.put("star", String.valueOf(rating));
		return params;
	}

	/**
	 * OK is enabled from the raw argument before clamping. For example, rating 3 selects stars at
	 * indices 0, 1 and 2 and clears 3 and 4. Rating 7 is clamped to 5.
	 */
	private void setRating(int rating) {
		if (okButton != null) {
			okButton.setEnabled(rating > 0);
		}

		if (starViews == null || starViews.length == 0) {
			return;
		}
		int length = starViews.length;
		if (rating < 0) {
			rating = 0;
		} else if (rating > length) {
			rating = length;
		}
		for (int i = 0; i < length; i++) {
			starViews[i].setSelected(i < rating);
		}
		this.rating = rating;
	}

	/**
	 * ACTION_SENDTO with a mailto URI opens only email apps. When none is installed, startActivity
	 * throws and a toast is shown instead.
	 */
	private void sendFeedbackEmail() {
		try {
			source = "email";
			Uri uri = Uri.parse("mailto:feedback@mail.example");
			Intent myIntent = new Intent(Intent.ACTION_SENDTO);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			myIntent.setData(uri);
			myIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
			myIntent.putExtra(Intent.EXTRA_TEXT, "");
			App.getAppContext().startActivity(myIntent);
		} catch (Exception e) {
			Toast.makeText(App.getAppContext(), "There is no email client in your app!",
					Toast.LENGTH_SHORT).show();
		}

	}

	private void markRated() {
		prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
	}

	/**
	 * Any earlier dialog from this instance is dismissed before being replaced. Outside touches
	 * are ignored, so only back or the close icon end the dialog without a choice.
	 */
	private void showDialog(Context context, RateCallback callback) {
		if (dialog != null) {
			dialog.dismiss();
		}

		this.callback = callback;

		dialog = createDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				Analytics.onEvent(App.getAppContext(), "theme_rate_dialog", "canceled", null);
			}
		});
		dialog.show();
	}

	/**
	 * Tags the event with the mode the dialog was in, then logs the follow-up page-show events
	 * with the current source.
	 */
	private void reportClose() {
		EventBuilder params = new EventBuilder();
		params.put("back_dialog", ratingStarLayout.getVisibility() == View.VISIBLE ? "rate" : "feedback");
		Analytics.onEvent(App.getAppContext(), "theme_rate_dialog", "close_back_click", params);
		EventBuilder sourceParams = new EventBuilder();
		sourceParams.put("source", source);
		Analytics.onEvent(App.getAppContext(), "themeapk_homepage", "show", sourceParams);
		Analytics.onEvent(App.getAppContext(), "main_page", "apply_page_show", sourceParams);
	}

	private void reportStarClick() {
		EventBuilder params = createStarParams();
		Analytics.onEvent(App.getAppContext(), "theme_rate_dialog", "star_click", params);
	}

	/**
	 * markRated runs right after showing, not on a rating, so the dialog appears at most once per
	 * preferences store.
	 */
	public boolean tryShow(Context context, RateCallback callback) {
		if (canShow()) {
			showDialog(context, callback);
			markRated();
			Analytics.onEvent(context, "theme_rate_dialog", "rate_dialog_show", null);
			return true;
		}

		return false;
	}
}
