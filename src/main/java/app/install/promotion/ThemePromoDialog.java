/*
 * Shows a promotion dialog for a theme whose texts and image URLs come from the caller, and opens
 * the theme's Google Play page from the call-to-action. ThemePromoLauncher writes every value into
 * the arguments. initViews reads package and source for analytics, binds text and remote images
 * with Glide, enables the call-to-action only for a non-blank package and loads an ad into
 * adLayout. The store link's referrer can carry an optional suffix read from the same arguments.
 * It logs install_pop show, button click and close events with device info, plus target and source
 * when present.
 */
package app.install.promotion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.sdk.view.AdHandle;
import common.kit.stats.Analytics;
import app.common.browser.BrowserLauncher;
import common.theme.analytics.TrackEvent.EventBuilder;
import app.ads.config.AdLoader;
import app.ui.binding.InstallDialogSmallBinding;
import app.theme.core.report.DeviceInfo;
import app.ui.base.BindingDialogFragment;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ThemePromoDialog extends BindingDialogFragment<InstallDialogSmallBinding> {
    public static final ThemePromoLauncher LAUNCHER = new ThemePromoLauncher(null);
    private String packageName;
    private String source;
    /**
     * Needed only so onDestroyView can release the ad. It stays null when there are no arguments.
     */
    private AdHandle adHandle;

    @Override
    protected void setupListeners() {
        getBinding().closeIV.setOnClickListener(view -> onCloseClicked(this, view));
    }

    private void bindPromotion(Bundle args) {
        getBinding().nameTV.setText(args.getString("name"));
        getBinding().descTV.setText(args.getString("desc"));
        // The launcher writes promotion_url and icon_url only when non-null, so a missing key
        // hands Glide a null model.
        String promotionUrl = args.getString("promotion_url");
        Glide.with(this).load(promotionUrl).placeholder(R.drawable.promotion_theme_placeholder).into(getBinding().promotionIV);
        String iconUrl = args.getString("icon_url");
        Glide.with(this).load(iconUrl).placeholder(R.drawable.ic_theme_placeholder).into(getBinding().iconIV);
        String targetPackage = args.getString("packageName");
        // A null or blank package leaves the call-to-action without a listener, so taps are
        // ignored.
        if (targetPackage == null || StringsKt.isBlank(targetPackage)) {
            return;
        }
        // The lambda captures args so that refer_suffix is read from the bundle at click time.
        getBinding().ctaIV.setOnClickListener(view -> onCtaClicked(this, targetPackage, args, view));
    }

    /**
     * Opens the store link, then dismisses, then logs the button click.
     */
    private static void onCtaClicked(ThemePromoDialog this$0, String targetPackage, Bundle $args, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($args, "$args");
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // refer_suffix may be absent; buildUrl then falls back to the plain referrer.
        BrowserLauncher.open(context, LAUNCHER.buildUrl(context, targetPackage, $args.getString("refer_suffix")));
        this$0.dismissAllowingStateLoss();
        this$0.trackButtonClick();
    }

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

    /**
     * Close only dismisses. This class registers no key listener or dismiss callback, so back is
     * left to the dialog's default handling.
     */
    private static void onCloseClicked(ThemePromoDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    private final void readArguments(Bundle args) {
        // Explicit null defaults keep absent keys null, so createEventBuilder skips them.
        this.packageName = args.getString("packageName", null);
        this.source = args.getString("source", null);
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        // Without arguments nothing is bound and no ad is loaded.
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
        this.adHandle = AdLoader.INSTANCE.load(adLayout, activity);
    }

    @Override
    public void onDestroyView() {
        // The ad is released before super clears the binding. Close is logged on every view
        // teardown, including after a call-to-action tap.
        AdHandle handle = this.adHandle;
        if (handle != null) {
            handle.destroy();
        }
        super.onDestroyView();
        trackClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so show may be logged repeatedly for one dialog.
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
    protected InstallDialogSmallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        InstallDialogSmallBinding binding = InstallDialogSmallBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    public static final class ThemePromoLauncher {
        private ThemePromoLauncher() {
        }

        public /* synthetic */ ThemePromoLauncher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * packageName, name and desc are required. Each nullable extra is stored only when
         * non-null, and the dialog is shown under the tag install.
         */
        public final void show(FragmentManager fragmentManager, String packageName, String name, String desc, String promotionUrl, String iconUrl, String source, String referSuffix) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Bundle args = new Bundle();
            args.putString("packageName", packageName);
            args.putString("name", name);
            args.putString("desc", desc);
            if (promotionUrl != null) {
                args.putString("promotion_url", promotionUrl);
            }
            if (iconUrl != null) {
                args.putString("icon_url", iconUrl);
            }
            if (source != null) {
                args.putString("source", source);
            }
            if (referSuffix != null) {
                args.putString("refer_suffix", referSuffix);
            }
            ThemePromoDialog dialog = new ThemePromoDialog();
            dialog.setArguments(args);
            dialog.showSafely(fragmentManager, "install");
        }

        /**
         * The referrer is theme_recommend, or theme_recommend_ followed by the suffix when the
         * suffix is not blank. For example, the suffix "exit" gives theme_recommend_exit, while
         * null, empty or whitespace keep the plain value.
         */
        private final String buildUrl(Context context, String packageName, String referSuffix) {
            String referrer = "theme_recommend";
            if (!(referSuffix == null || StringsKt.isBlank(referSuffix))) {
                referrer = Intrinsics.stringPlus("theme_recommend_", referSuffix);
            }
            // The utm_content field is this application's package name from the context.
            return "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3D" + referrer + "%26utm_medium%3Dmore%26utm_content%3D" + context.getPackageName();
        }
    }
}
