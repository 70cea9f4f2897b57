/*
 * Holder for a list row whose root hosts a native ad rendered by AdKit under the general_native
 * placement. Each bind replaces the root's children with the new render.
 */
package app.core.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adkit.AdKit;
import app.adkit.nativead.NativeAd;
import app.ui.binding.NativeAdItemBinding;

/**
 * A list row that shows a native ad with its media.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final ViewHolderFactory<NativeAdViewHolder> FACTORY = new ViewHolderFactory<>(parent ->
            new NativeAdViewHolder(NativeAdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
    private final NativeAdItemBinding binding;

    public NativeAdViewHolder(NativeAdItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(NativeAd ad) {
        // Holders are recycled, so clearing first keeps a reused row from stacking a second ad on
        // the old one.
        binding.getRoot().removeAllViews();
        View view = AdKit.INSTANCE.renderNative(binding.getRoot(), "general_native", ad);
        // When AdKit renders nothing, the row is left empty.
        if (view != null) {
            binding.getRoot().addView(view);
        }
    }
}
