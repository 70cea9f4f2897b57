/*
 * Adapter for a mixed wallpaper feed made of ListItem subclasses: titles, internal wallpapers,
 * more-wallpaper thumbnails, native ads, loading rows and ad placeholders. getItemViewType maps
 * each item class to a layout resource id, and onCreateViewHolder turns that id back into the
 * matching holder, so the two must stay in step. Only title, more-wallpaper and native ad rows are
 * bound with data here. Taps on more-wallpaper rows go through onWallpaperClick to onItemClick.
 */
package com.bralerix.ui.home.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.viewholder.AdPlaceholderViewHolder;
import app.core.ui.viewholder.InternalWallpaperViewHolder;
import app.core.ui.viewholder.LoadingViewHolder;
import app.core.ui.viewholder.NativeAdViewHolder;
import app.core.ui.viewholder.TitleViewHolder;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.MoreItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ListItem> items;

    /**
     * The list is stored as given rather than copied, so the adapter always reads the caller's
     * current list.
     */
    public WallpaperAdapter(@NotNull List<? extends ListItem> items) {
        this.items = (List<ListItem>) items;
    }

    private static void onWallpaperClick(WallpaperAdapter adapter, WallpaperViewHolder holder, View v) {
        // The position is read when the tap happens, not when the holder is created, because a
        // recycled holder can later show a different row.
        ListItem item = adapter.items.get(holder.getAdapterPosition());
        if (item instanceof MoreItem) {
            adapter.onItemClick(((MoreItem) item).getWallpaper());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        } else if (item instanceof InternalWallpaperItem) {
            return R.layout.internal_wallpaper_item;
        } else if (item instanceof MoreItem) {
            return R.layout.more_wallpaper_item;
        } else if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        } else if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        } else {
            // An item of any other class falls through to the ad placeholder layout.
            return R.layout.ad_placeholder_item;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // Each cast is guarded on both the item type and the holder type, so a mismatch leaves the
        // row unbound instead of throwing. Internal wallpaper, loading and placeholder rows
        // receive no data here.
        if ((item instanceof TitleItem) && (holder instanceof TitleViewHolder)) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        }
        if ((item instanceof MoreItem) && holder instanceof WallpaperViewHolder) {
            ((WallpaperViewHolder) holder).bindWallpaper(((MoreItem) item).getWallpaper());
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.internal_wallpaper_item:
                return InternalWallpaperViewHolder.FACTORY.create(parent);

            case R.layout.more_wallpaper_item: {
                WallpaperViewHolder holder = WallpaperViewHolder.FACTORY.create(parent);
                // The listener is set once for each created holder rather than on every bind, and
                // it finds its row through the holder's current adapter position.
                holder.itemView.setOnClickListener(view -> onWallpaperClick(this, holder, view));
                return holder;
            }

            case R.layout.native_ad_item:
                return NativeAdViewHolder.FACTORY.create(parent);
            case R.layout.title_item:
                return TitleViewHolder.FACTORY.create(parent);
            case R.layout.loading_item:
                return LoadingViewHolder.FACTORY.create(parent);
            default:
                return AdPlaceholderViewHolder.FACTORY.create(parent);
        }
    }

    public void onItemClick(Wallpaper wallpaper) {
        throw null;
    }
}
