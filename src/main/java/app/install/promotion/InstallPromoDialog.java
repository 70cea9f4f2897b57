/*
 * Shows a full-screen dialog that promotes installing a keyboard app and sends the user to its
 * Google Play page. InstallPromoLauncher packs the name, description, drawable ids, target package
 * and source into the fragment arguments. initViews reads them back, binds text and images with
 * Glide, wires the call-to-action and loads an ad into adLayout. One static DismissListener,
 * shared by every instance, is called when the close button or the back key closes the dialog, and
 * is cleared afterwards and again on view destruction. Show, button click and close analytics
 * events all carry device info plus the target and source from the arguments.
 */
package app.install.promotion;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.sdk.view.AdHandle;
import common.kit.stats.Analytics;
import app.common.browser.BrowserLauncher;
import app.keyboard.lib.core.constants.KeyboardPackages;
import common.theme.analytics.TrackEvent.EventBuilder;
import app.ads.config.AdLoader;
import app.ui.binding.InstallDialogLargeBinding;
import app.theme.core.report.DeviceInfo;
import app.ui.base.BindingDialogFragment;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.KeyboardManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.URLEncoder;

public final class InstallPromoDialog extends BindingDialogFragment<InstallDialogLargeBinding> {
    /**
     * Static, so one listener serves whichever instance is showing. It is cleared after it fires
     * and in onDestroyView, so each registration fires at most once.
     */
    private static DismissListener dismissListener;
    public static final InstallPromoLauncher LAUNCHER = new InstallPromoLauncher(null);
    /**
     * Both values are copied from the arguments by readArguments and stay null when a key is
     * absent; createEventBuilder then leaves that key out of the event.
     */
    private String packageName;
    private String source;
    /**
     * Kept only so onDestroyView can release the ad. It is null until initAdView runs, and stays
     * null when the dialog has no arguments.
     */
    private AdHandle adHandle;

    @Override
    protected void setupListeners() {
        // The base class runs this after initViews. Close notifies the shared listener and then
        // dismisses.
        getBinding().closeIV.setOnClickListener(view -> onCloseClicked(this, view));
    }

    private void bindPromotion(Bundle args) {
        getBinding().nameTV.setText(args.getString("name"));
        getBinding().descTV.setText(args.getString("desc"));
        // The launcher writes promotion_id and icon_id only when they are non-null, so a missing
        // key makes getInt return 0, and 0 is the resource id handed to Glide.
        int promotionId = args.getInt("promotion_id");
        Glide.with(this).load(Integer.valueOf(promotionId)).placeholder(R.drawable.promotion_keyboard_placeholder).into(getBinding().promotionIV);
        int iconId = args.getInt("icon_id");
        Glide.with(this).load(Integer.valueOf(iconId)).into(getBinding().iconIV);
        String targetPackage = args.getString("packageName");
        // A null or blank package leaves the call-to-action without a click listener, so tapping
        // it does nothing.
        if (targetPackage == null || StringsKt.isBlank(targetPackage)) {
            return;
        }
        getBinding().ctaIV.setOnClickListener(view -> onCtaClicked(this, targetPackage, view));
    }

    public static void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Opens the store link, dismisses, then logs the click. This path does not call the dismiss
     * listener; the listener is dropped later in onDestroyView.
     */
    private static void onCtaClicked(InstallPromoDialog this$0, String targetPackage, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        BrowserLauncher.open(context, LAUNCHER.buildUrl(context, targetPackage));
        this$0.dismissAllowingStateLoss();
        this$0.trackButtonClick();
    }

    /**
     * Starts from the device-info builder and adds target and source only when they are non-null,
     * so a dialog shown without a source logs no source key.
     */
    private final EventBuilder createEventBuilder() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        EventBuilder builder = DeviceInfo.withDeviceInfo(context);
        if (this.packageName != null) {
            builder.put("target", this.packageName);
        }
        if (this.source != null) {
            builder.put("source", this.source);
        }
        return builder;
    }

    private static void onCloseClicked(InstallPromoDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
        dismissListener = null;
        this$0.dismissAllowingStateLoss();
    }

    /**
     * Returning false lets the dialog handle other keys normally. Returning true for back consumes
     * it, so the default cancel is skipped and the shared listener is notified instead.
     */
    private static boolean onDialogKey(InstallPromoDialog this$0, DialogInterface dialog, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the back key closes the dialog here
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        DismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
        dismissListener = null;
        this$0.dismissAllowingStateLoss();
        return true;
    }

    private final void readArguments(Bundle args) {
        // The explicit null default keeps absent keys as null rather than as empty strings.
        this.packageName = args.getString("packageName", null);
        this.source = args.getString("source", null);
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        // Without arguments nothing is bound and no ad is loaded, so the layout keeps its defaults
        // and adHandle stays null.
        if (args != null) {
            readArguments(args);
            bindPromotion(args);
            initAdView();
        }
    }

    private final void initAdView() {
        FrameLayout adLayout = getBinding().adLayout;
        Intrinsics.checkNotNullExpressionValue(adLayout, "binding.adLayout");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The ad is loaded into adLayout against the hosting activity, and the returned handle is
        // kept for later release.
        this.adHandle = AdLoader.INSTANCE.load(adLayout, activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // The key listener is set on the Dialog itself, so it sees back presses before the
        // dialog's own cancel handling does.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onDialogKey(this, dialogInterface, keyCode, event));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // The ad is released before super clears the binding. The shared listener is then dropped
        // so it cannot outlive this dialog, and close is logged on every view teardown, including
        // the one after a call-to-action tap.
        AdHandle handle = this.adHandle;
        if (handle != null) {
            handle.destroy();
        }
        super.onDestroyView();
        dismissListener = null;
        trackClose();
    }

    @Override
    public void onResume() {
        // onResume runs each time the dialog returns to the foreground, so show can be logged more
        // than once per dialog.
        super.onResume();
        trackShow();
    }

    private final void trackButtonClick() {
        Analytics.onEvent(getContext(), "install_pop", "button_click", createEventBuilder());
    }

    private final void trackShow() {
        Analytics.onEvent(getContext(), "install_pop", "show", createEventBuilder());
    }

    private final void trackClose() {
        Analytics.onEvent(getContext(), "install_pop", "close", createEventBuilder());
    }

    @Override
    protected InstallDialogLargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment attaches the returned root view itself.
        InstallDialogLargeBinding binding = InstallDialogLargeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    public static final class InstallPromoLauncher {
        private InstallPromoLauncher() {
        }

        /**
         * The marker argument is unused; this constructor only forwards to the private one so that
         * LAUNCHER can be created.
         */
        public /* synthetic */ InstallPromoLauncher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * A later registration replaces an earlier one because the field is static.
         */
        public final void registerDismissListener(DismissListener listener) {
            InstallPromoDialog.setDismissListener(listener);
        }

        public final void show(Context context, FragmentManager fragmentManager, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            // The installed keyboard package picks the label and icon. If it equals
            // KeyboardPackages.EMOJI_KEYBOARD_PACKAGE, R.string.emoji_keyboard and
            // R.drawable.ic_emoji_pro are used; any other value gets the other pair. A null
            // package then fails the null check below.
            String packageName = KeyboardManager.getKeyboardPackageName(context.getApplicationContext());
            int kbName = Intrinsics.areEqual(KeyboardPackages.EMOJI_KEYBOARD_PACKAGE, packageName) ? R.string.emoji_keyboard : R.string.kika_keyboard;
            int iconId = Intrinsics.areEqual(KeyboardPackages.EMOJI_KEYBOARD_PACKAGE, packageName) ? R.drawable.ic_emoji_pro : R.drawable.ic_kika_keyboard;
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            String name = context.getString(kbName);
            Intrinsics.checkNotNullExpressionValue(name, "context.getString(kbName)");
            String desc = context.getString(R.string.install_keyboard_desc);
            Intrinsics.checkNotNullExpressionValue(desc, "context.getString(R.string.install_keyboard_desc)");
            // The promotion image is always the keyboard_preview_screenshot drawable.
            showDialog(fragmentManager, packageName, name, desc, Integer.valueOf(R.drawable.keyboard_preview_screenshot), Integer.valueOf(iconId), source);
        }

        /**
         * packageName, name and desc are always stored. promotionId, iconId and source are stored
         * only when non-null, which is why the readers fall back to 0 or null.
         */
        public final void showDialog(FragmentManager fragmentManager, String packageName, String name, String desc, Integer promotionId, Integer iconId, String source) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Bundle args = new Bundle();
            args.putString("packageName", packageName);
            args.putString("name", name);
            args.putString("desc", desc);
            if (promotionId != null) {
                args.putInt("promotion_id", promotionId.intValue());
            }
            if (iconId != null) {
                args.putInt("icon_id", iconId.intValue());
            }
            if (source != null) {
                args.putString("source", source);
            }
            InstallPromoDialog dialog = new InstallPromoDialog();
            dialog.setArguments(args);
            dialog.showSafely(fragmentManager, "install");
        }

        /**
         * Builds a Google Play details link for packageName with a percent-encoded referrer
         * carrying the app name and this application's package. The app name is URL-encoded as
         * UTF-8, and the raw name is used if encoding throws; for example, "My Theme" becomes
         * "My+Theme".
         */
        private final String buildUrl(Context context, String packageName) {
            String encodedName;
            String appName = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "context.getString(com.common.R.string.app_name)");
            String applicationPkgName = context.getPackageName();
            try {
                encodedName = URLEncoder.encode(appName, "UTF-8");
            } catch (Exception e) {
                encodedName = appName;
            }
            return "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3Demojitheme%26utm_medium%3D" + encodedName + "%26utm_campaign%3Dtheme%26utm_term%3D%26utm_content%3D" + applicationPkgName + "%26";
        }
    }

    /**
     * Notified when the user closes the dialog with the close button or the back key.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
