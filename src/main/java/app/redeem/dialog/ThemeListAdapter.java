/*
 * Adapts a list that mixes theme items and native ad items for a RecyclerView. Each row's layout
 * id doubles as its view type, so onCreateViewHolder builds a theme holder for exit_app_apps_item
 * and an ad holder for anything else. onBindViewHolder binds only when the holder kind and the
 * item kind match. Theme rows load a rounded thumbnail with Glide and report taps through the
 * optional callback given to the adapter.
 */
package app.redeem.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExitAppAppsItemBinding;
import app.core.ui.viewholder.NativeAdViewHolder;
import app.core.ext.ViewExtKt;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored as given and never modified by the adapter, so the caller must notify the
     * adapter after changing it.
     */
    private final List<ListItem> items;
    /**
     * May be null; theme holders then install no click handler at all.
     */
    private final Function1<ThemeItem, Unit> onItemClick;

    public static final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
        public static final ThemeItemViewHolderFactory FACTORY = new ThemeItemViewHolderFactory(null);
        private final ExitAppAppsItemBinding binding;
        private final Function1<ThemeItem, Unit> onClick;
        /**
         * Replaced on every bind so a recycled holder reports the item it currently shows; null
         * before the first bind.
         */
        private ThemeItem themeItem;

        public static final class ThemeItemViewHolderFactory {
            private ThemeItemViewHolderFactory() {
            }

            public /* synthetic */ ThemeItemViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final ThemeItemViewHolder create(ViewGroup parent, Function1<? super ThemeItem, Unit> onItemClick) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                ExitAppAppsItemBinding binding = ExitAppAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
                return new ThemeItemViewHolder(binding, onItemClick);
            }
        }

        public ThemeItemViewHolder(ExitAppAppsItemBinding binding, Function1<? super ThemeItem, Unit> onClick) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The click handler is installed once per holder rather than per bind, and reads
            // themeItem when the tap happens.
            this.onClick = (Function1<ThemeItem, Unit>) onClick;
            if (onClick != null) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                ViewExtKt.setOnClick(view, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Nothing to report until an item has been bound
                        ThemeItem item = ThemeItemViewHolder.this.themeItem;
                        if (item != null) {
                            ThemeItemViewHolder.this.onClick.invoke(item);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        public final void bind(ThemeItem themeItem) {
            Intrinsics.checkNotNullParameter(themeItem, "themeItem");
            this.themeItem = themeItem;
            Theme theme = themeItem.getTheme();
            // The corner radius comes from R.dimen.more_apps_item_corner in pixels, and margin 0
            // rounds the image edges directly.
            int cornerSize = this.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            Glide.with(this.itemView.getContext()).load(theme.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder).transform(new RoundedCornersTransformation(cornerSize, 0)).into(this.binding.previewImage);
        }
    }

    public ThemeListAdapter(List<? extends ListItem> items, Function1<? super ThemeItem, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List<ListItem>) items;
        this.onItemClick = (Function1<ThemeItem, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not a ThemeItem, not only a NativeAdItem, gets the native_ad_item
        // view type.
        return this.items.get(position) instanceof ThemeItem ? R.layout.exit_app_apps_item : R.layout.native_ad_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = this.items.get(position);
        // On a kind mismatch the holder is left unbound; for example, an item that is neither
        // theme nor ad gets an ad holder but no bind call.
        if (holder instanceof ThemeItemViewHolder && (item instanceof ThemeItem)) {
            ((ThemeItemViewHolder) holder).bind((ThemeItem) item);
        } else if ((holder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than the theme layout creates an ad holder, which matches the
        // fallback in getItemViewType.
        return viewType == R.layout.exit_app_apps_item ? ThemeItemViewHolder.FACTORY.create(parent, this.onItemClick) : NativeAdViewHolder.FACTORY.create(parent);
    }
}
