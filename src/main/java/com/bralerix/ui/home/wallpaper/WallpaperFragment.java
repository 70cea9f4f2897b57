package com.bralerix.ui.home.wallpaper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adkit.nativead.NativeAd;
import app.ads.config.AdConfig;
import app.core.common.http.callback.ApiCallbacks;
import app.core.common.network.ApiClient;
import app.theme.ui.base.BaseBindingFragment;
import app.ui.binding.WallpaperPreviewFragmentBinding;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.MoreItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.request.model.ResultData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The wallpaper page: a title, the theme's own wallpaper, an ad when the ad kit has one, then the
 * theme server's wallpapers, with a loading row until they come. A wallpaper opens its detail.
 */
public final class WallpaperFragment extends BaseBindingFragment<WallpaperPreviewFragmentBinding> {

    @Override
    protected void onLoadContent() {
        // Each load has its own list, so an answer to an earlier view's request stays in that list.
        List<ListItem> items = new ArrayList<>();
        items.add(new TitleItem(getString(R.string.wallpapers)));
        items.add(new InternalWallpaperItem());
        // The ad row is added only if the ad kit has a native ad at this moment. No ad is added
        // later.
        NativeAd ad = AdConfig.INSTANCE.nativeAd();
        if (ad != null) {
            items.add(new NativeAdItem(ad));
        }
        LoadingItem loading = new LoadingItem();
        items.add(loading);

        WallpaperAdapter adapter = new WallpaperAdapter(items) {
            @Override
            public void onItemClick(Wallpaper wallpaper) {
                WallpaperDetailActivity.start(requireContext(), wallpaper.getUrl());
            }
        };
        // This cast assumes the layout gives moreList a GridLayoutManager. Any other manager
        // throws here.
        GridLayoutManager layoutManager = (GridLayoutManager) getBinding().moreList.getLayoutManager();
        // Wallpapers share a row; every other row is full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only MoreItem rows, which hold the server's wallpapers, take one span. Title,
                // own wallpaper, ad and loading rows take the whole row.
                return items.get(position) instanceof MoreItem ? 1 : layoutManager.getSpanCount();
            }
        });
        getBinding().moreList.setAdapter(adapter);

        ApiClient.request("wallpapers", new ApiCallbacks.ResponseCallback<ResultData<List<Wallpaper>>>() {
            @Override
            public void onResponse(Response<ResultData<List<Wallpaper>>> response, ResultData<List<Wallpaper>> body) {
                // The loading row goes whatever the answer is. With no body or no data, the page
                // ends after the ad or the own wallpaper.
                items.remove(loading);
                if (body != null && body.getData() != null) {
                    for (Wallpaper wallpaper : body.getData()) {
                        items.add(new MoreItem(wallpaper));
                    }
                }
                // The whole list is redrawn, since a row was removed and many added at once.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected WallpaperPreviewFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WallpaperPreviewFragmentBinding.inflate(inflater, container, false);
    }
}
