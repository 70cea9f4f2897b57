/*
 * Shows a bottom-sheet dialog that promotes installing a theme. Companion.showInstallPromotion
 * puts the values into a Bundle, and initViews uses them to fill the name, description, banner and
 * icon. The call-to-action opens a Play Store details link built from the package name and an
 * optional referrer suffix. When the view is created, a theme list is requested from ApiClient;
 * when it arrives it fills the RecyclerView, and the sheet's peek height is measured once, after
 * layout. Expanding the sheet dismisses the dialog and opens SimilarAppsActivity with the stored
 * list. Show, button and close events go to Analytics with device info, the target package and the
 * source.
 */
package app.install.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentManager;

import common.kit.stats.Analytics;
import app.common.browser.BrowserLauncher;
import common.theme.analytics.TrackEvent.EventBuilder;
import app.ads.config.AdLoader;
import app.ads.sdk.view.AdHandle;
import app.core.common.network.ApiClient;
import app.ui.binding.InstallDialogPromotionBinding;
import app.core.common.http.callback.ApiCallbacks;
import app.theme.core.report.DeviceInfo;
import app.ui.base.BindingDialogFragment;
import app.redeem.dialog.ThemeListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeItemMapper;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.request.model.ResultData;
import com.bralerix.ui.similar.SimilarAppsActivity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import retrofit2.Response;

/**
 * 推广主题安装的弹窗
 */
public final class ThemePromotionDialog extends BindingDialogFragment<InstallDialogPromotionBinding> {

    /**
     * Set only by adjustPeekHeight once it has measured, so later theme lists and banner loads do
     * not measure again.
     */
    private boolean peekHeightApplied = false;
    /**
     * Last list delivered by fetchThemes; the expand handler hands it to SimilarAppsActivity and
     * is null until a list has arrived.
     */
    private List<? extends ListItem> themes;
    private String packageName;
    private String source;
    /**
     * Held so the ad loaded into adLayout can be destroyed in onDestroyView.
     */
    private AdHandle adHandle;

    /**
     * Created through the marker constructor, which only delegates to the private one.
     */
    public static final Companion companion = new Companion(null);


    // 折叠高度 = 根布局高度 - 内容区底部位置 - 边距
    private void adjustPeekHeight() {
        // The pre-draw listener or a posted call can fire after the dialog is detached, when
        // binding and resources are no longer usable.
        if (!isAdded()) {
            return;
        }
        // Before the first layout the root has no height yet, so this waits for that layout.
        if (!getBinding().getRoot().isLaidOut()) {
            // The listener removes itself after one pre-draw, so this method runs again exactly
            // once with real sizes.
            OneShotPreDrawListener.add(getBinding().getRoot(), this::adjustPeekHeight);
            return;
        }
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(getBinding().bottomLayout);
        int margin = getResources().getDimensionPixelSize(R.dimen.theme_install_promotion_margin);
        int adBottom = getBinding().getRoot().getHeight() - getBinding().contentLayout.getBottom();
        // Example: root height 1800, contentLayout bottom 1200 and margin 32 give a peek height of
        // 600 - 32 = 568.
        bottomSheetBehavior.setPeekHeight(adBottom - margin);
        peekHeightApplied = true;
    }

    private void showThemes(List<? extends ListItem> items) {
        // The network callback can arrive after the dialog is gone, so nothing is bound then.
        if (!isAdded()) {
            return;
        }
        // The peek height is measured once, when the first list comes, after the first layout;
        // later lists keep it.
        if (!peekHeightApplied) {
            adjustPeekHeight();
        }
        // A new adapter is made for each list, replacing any earlier one.
        ThemeListAdapter applicationAdapter = new ThemeListAdapter(items, null);
        getBinding().appsRV.setAdapter(applicationAdapter);
        getBinding().appsRV.setVisibility(View.VISIBLE);
    }

    private void readArguments(Bundle args) {
        // Missing keys leave these null, and createTrackingParams then omits them.
        packageName = args.getString("packageName", null);
        source = args.getString("source", null);
    }

    private void loadAd() {
        // Needs an attached activity; initViews calls it only after the arguments were read.
        adHandle = AdLoader.INSTANCE.load(getBinding().adLayout, requireActivity());
    }

    private void trackButtonClick() {
        Analytics.onEvent(getContext(), "install_pop", "button_click", createTrackingParams());
    }

    private void trackCloseClick() {
        Analytics.onEvent(getContext(), "install_pop", "close", createTrackingParams());
    }

    private void trackShowEvent() {
        Analytics.onEvent(getContext(), "install_pop", "show", createTrackingParams());
    }

    private EventBuilder createTrackingParams() {
        // Device info comes first; target and source are added only when the arguments held them.
        EventBuilder params = DeviceInfo.withDeviceInfo(requireContext());
        if (packageName != null) {
            params.put("target", packageName);
        }
        if (source != null) {
            params.put("source", source);
        }
        return params;
    }

    private void bindPromotion(Bundle args) {
        String name = args.getString("name");
        String desc = args.getString("desc");
        getBinding().nameTV.setText(name);
        getBinding().descTV.setText(desc);
        String promotionUrl = args.getString("promotion_url");
        // Both listener methods return false, so Glide still shows the error state or sets the
        // drawable itself.
        Glide.with(this).load(promotionUrl).placeholder(R.drawable.promotion_theme_placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The banner can change the content height. If a theme list is shown but measuring
                // is still waiting on layout, posting a new measurement lets it run after the
                // current layout work.
                if (isAdded() && !peekHeightApplied && getBinding().appsRV.getAdapter() != null) {
                    getBinding().appsRV.post(()->{
                        adjustPeekHeight();
                    });
                }
                return false;
            }
        }).into(getBinding().promotionIV);
        String iconUrl = args.getString("icon_url");
        Glide.with(this).load(iconUrl).placeholder(R.drawable.ic_theme_placeholder).into(getBinding().iconIV);
        String packageName = args.getString("packageName");
        // With no package name no click listener is set, so the call-to-action does nothing.
        if (packageName == null || StringsKt.isBlank(packageName)) {
            return;
        }

        getBinding().ctaIV.setOnClickListener((v) -> {
            Context context = requireContext();
            // The link is built only on click, from the package captured here and the refer_suffix
            // argument.
            BrowserLauncher.open(context, Companion.buildPlayStoreUrl(companion, context, packageName, args.getString("refer_suffix")));
            dismissAllowingStateLoss();
            trackButtonClick();
        });
    }


    private void fetchThemes() {
        // A null at any level leaves the dialog and the stored theme list unchanged.
        ApiClient.request("4cmbfeaEap", new ApiCallbacks.ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onResponse(Response<ResultData<ThemeListData>> response, ResultData<ThemeListData> body) {
                // Stays null unless body, data and its theme list are all present.
                List<ThemeItem> themes = null;

                if (body != null) {
                    ThemeListData data = body.getData();
                    if (data != null) {
                        List<Theme> themeList = data.getThemes();
                        if (themeList != null) {
                            themes = ThemeItemMapper.toThemeItems(themeList);
                        }
                    }
                }
                if (themes == null) {
                    return;
                }

                // Stored before display so the expand handler can pass it on even if showThemes
                // returns early because the dialog is detached.
                ThemePromotionDialog.this.themes = themes;

                callShowThemes(ThemePromotionDialog.this, themes);
            }
        });
    }

    @Override
    protected void setupListeners() {
        getBinding().closeIV.setOnClickListener((v)->{
            dismissAllowingStateLoss();
        });

        // The same behavior instance is captured below, so the callback changes the state of this
        // sheet.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(getBinding().bottomLayout);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (!isAdded()) {
                    return;
                }

                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // A hidden sheet is put back to collapsed, so it cannot be swiped away.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // The dialog is dismissed before the activity starts; the static setter
                        // hands over the list because the Intent carries none.
                        ThemePromotionDialog.this.dismissAllowingStateLoss();
                        SimilarAppsActivity.Companion.setThemes(themes);
                        Intent intent = new Intent(requireContext(), SimilarAppsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        // Without arguments nothing is bound, no ad is loaded and the tracking fields stay null.
        if (args == null) {
            return;
        }
        readArguments(args);
        bindPromotion(args);
        loadAd();
    }

    @Override
    public void onDestroyView() {
        if (adHandle != null) {
            // The ad is released before the view hierarchy is torn down.
            adHandle.destroy();
        }
        super.onDestroyView();
        // Runs on every view destruction, whether through the close icon, the call-to-action or
        // expanding, so each of them records a close event.
        trackCloseClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, so coming back to the dialog records another show event.
        trackShowEvent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once per created view; the result reaches showThemes through callShowThemes.
        fetchThemes();
    }

    @Override
    protected InstallDialogPromotionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallDialogPromotionBinding.inflate(inflater, container, false);
    }

    public static final class Companion {


        public static void showInstallPromotion$default(Companion companion, FragmentManager fragmentManager, String packageName, String name, String desc, String promotionUrl, String iconUrl, String source, String referSuffix, int mask, Object marker) {
            // Mask bits 16, 32, 64 and 128 replace promotionUrl, iconUrl, source and referSuffix
            // with null. Example: a mask of 48 passes null banner and icon URLs but keeps source
            // and referSuffix.
            companion.showInstallPromotion(fragmentManager, packageName, name, desc, (mask & 16) != 0 ? null : promotionUrl, (mask & 32) != 0 ? null : iconUrl, (mask & 64) != 0 ? null : source, (mask & 128) != 0 ? null : referSuffix);
        }

        public final void showInstallPromotion(FragmentManager fragmentManager, String packageName, String name, String desc, String promotionUrl, String iconUrl, String source, String referSuffix) {
            // Package, name and description are always put; the four optional values are put only
            // when non-null, so the dialog reads them as absent.
            Bundle bundle = new Bundle();
            bundle.putString("packageName", packageName);
            bundle.putString("name", name);
            bundle.putString("desc", desc);
            if (promotionUrl != null) {
                bundle.putString("promotion_url", promotionUrl);
            }
            if (iconUrl != null) {
                bundle.putString("icon_url", iconUrl);
            }
            if (source != null) {
                bundle.putString("source", source);
            }
            if (referSuffix != null) {
                bundle.putString("refer_suffix", referSuffix);
            }
            ThemePromotionDialog themePromotionDialog = new ThemePromotionDialog();
            themePromotionDialog.setArguments(bundle);
            // The tag "install" is the fragment tag in the given manager.
            themePromotionDialog.show(fragmentManager, "install");
        }

        public static final String buildPlayStoreUrl(Companion instance, Context context, String packageName, String referSuffix) {
            return instance.buildUrl(context, packageName, referSuffix);
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String buildUrl(Context context, String packageName, String referSuffix) {
            // Example: referSuffix "a" gives utm_source theme_recommend_a, while null or blank
            // gives theme_recommend. The %3D and %26 are the encoded '=' and '&', so the whole utm
            // string stays one referrer value, ending with this app's package as utm_content.
            return "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3D" + ((referSuffix == null || StringsKt.isBlank(referSuffix)) ? "theme_recommend" : "theme_recommend_" + referSuffix) + "%26utm_medium%3Dmore%26utm_content%3D" + context.getPackageName();
        }
    }

    /**
     * Static accessor used by the network callback to reach the private showThemes.
     */
    public static final void callShowThemes(ThemePromotionDialog dialog, List items) {
        dialog.showThemes(items);
    }

    public static final void callAdjustPeekHeight(ThemePromotionDialog dialog) {
        dialog.adjustPeekHeight();
    }

}
