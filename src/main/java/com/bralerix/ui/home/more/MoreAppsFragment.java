/*
 * Shows two theme lists, customized themes and featured themes. Each list is filled from its own
 * ApiClient request, and tapping a real theme in either list opens an install promotion dialog.
 * onLoadContent first builds both adapters and fills them with six placeholder items, then
 * loadThemes starts the two loads. Each load keeps its mapped result in a field, so a later
 * onLoadContent shows the kept list at once instead of requesting again. The binding supplies both
 * RecyclerViews and the container that the ad base class fills.
 */
package com.bralerix.ui.home.more;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MoreAppsFragmentBinding;
import app.core.common.http.callback.ApiCallbacks;
import app.core.common.network.ApiClient;
import app.theme.ui.base.BaseAdBindingFragment;
import app.install.promotion.ThemePromotionDialog;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeItemMapper;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.request.model.ResultData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class MoreAppsFragment extends BaseAdBindingFragment<MoreAppsFragmentBinding> {

    /**
     * Click handler for the customized list: it opens the install promotion dialog on the parent
     * fragment manager with the tapped theme's package name, name, preview and icon, and the
     * source tag "more_apps".
     */
    private final Function1<ThemeItem, Unit> installCustomizeClick = new Function1<ThemeItem, Unit>() {
        @Override
        public Unit invoke(ThemeItem themeItem) {
            Theme theme = themeItem.getTheme();

            // mask 128 lets the last argument take its default value
            ThemePromotionDialog.Companion.showInstallPromotion$default(ThemePromotionDialog.companion, getParentFragmentManager(),
                    theme.getPackageName(),
                    theme.getName(),
                    getString(R.string.install_theme_desc),
                    theme.getPreview(),
                    theme.getIcon(),
                    "more_apps",
                    null,
                    128,
                    null);
            return Unit.INSTANCE;
        }
    };

    /**
     * Makes the same dialog call as the customized handler, held as a separate instance and given
     * to the featured adapter.
     */
    private final Function1<ThemeItem, Unit> installFeaturedClick = new Function1<ThemeItem, Unit>() {
        @Override
        public Unit invoke(ThemeItem themeItem) {
            Theme theme = themeItem.getTheme();

            // mask 128 lets the last argument take its default value
            ThemePromotionDialog.Companion.showInstallPromotion$default(ThemePromotionDialog.companion, getParentFragmentManager(),
                    theme.getPackageName(),
                    theme.getName(),
                    getString(R.string.install_theme_desc),
                    theme.getPreview(),
                    theme.getIcon(),
                    "more_apps",
                    null,
                    128,
                    null);
            return Unit.INSTANCE;
        }
    };

    private MoreAdapter customizeMoreAdapter;
    private MoreAdapter featuredMoreAdapter;

    /**
     * Each list stays null until its request returns a theme list, and a non-null value is what
     * lets loadCustomizeThemes and loadFeaturedThemes skip the network.
     */
    private List<ThemeItem> customizeThemes;
    private List<ThemeItem> featuredThemes;

    /**
     * Must run before loadThemes, because both loads call setItems on the adapters created here.
     */
    private void loadAdapters() {
        customizeMoreAdapter = new CustomizeMoreAdapter(installCustomizeClick);
        getBinding().customizedMoreRV.setAdapter(customizeMoreAdapter);

        featuredMoreAdapter = new FeaturedMoreAdapter(installFeaturedClick);
        getBinding().featuredThemesRV.setAdapter(featuredMoreAdapter);

        // Both adapters get the same six-element placeholder list until real results replace it,
        // and ThemeViewHolder ignores taps on items equal to ThemeItem.Companion.placeholder().
        List<ThemeItem> shimmerItems = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            shimmerItems.add(ThemeItem.Companion.placeholder());
        }

        customizeMoreAdapter.setItems(shimmerItems);
        featuredMoreAdapter.setItems(shimmerItems);
    }

    private void loadCustomizeThemes() {
        // A kept list replaces the placeholders that loadAdapters has just set.
        if (customizeThemes != null) {
            customizeMoreAdapter.setItems(customizeThemes);
            return;
        }

        ApiClient.request("Tm9WWw3I5B", new ApiCallbacks.ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onResponse(Response<ResultData<ThemeListData>> response, ResultData<ThemeListData> data) {
                // A null body, null data or null theme list leaves the placeholders showing and
                // the field null, so the next onLoadContent requests again.
                List<Theme> themes = data != null && data.getData() != null ? data.getData().getThemes() : null;
                if (themes == null)
                    return;

                List<ThemeItem> themeItems = ThemeItemMapper.toThemeItems(themes);

                customizeMoreAdapter.setItems(themeItems);
                customizeThemes = themeItems;
            }
        });
    }

    private void loadThemes() {
        loadCustomizeThemes();
        loadFeaturedThemes();
    }

    private void loadFeaturedThemes() {
        if (featuredThemes != null) {
            featuredMoreAdapter.setItems(featuredThemes);
            return;
        }

        ApiClient.request("4CgGkHypQE", new ApiCallbacks.ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onResponse(Response<ResultData<ThemeListData>> response, ResultData<ThemeListData> data) {
                List<Theme> themes = data != null && data.getData() != null ? data.getData().getThemes() : null;
                if (themes == null)
                    return;

                List<ThemeItem> themeItems = ThemeItemMapper.toThemeItems(themes);

                featuredMoreAdapter.setItems(themeItems);
                featuredThemes = themeItems;
            }
        });
    }

    @Override
    protected void onLoadContent() {
        // The base class runs first, then adapters are created before the loads start, so the
        // response callbacks find the adapters set.
        super.onLoadContent();

        loadAdapters();
        loadThemes();
    }

    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }

    @Override
    protected MoreAppsFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MoreAppsFragmentBinding.inflate(inflater, container, false);
    }
}
