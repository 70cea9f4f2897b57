package app.core.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adkit.AdKit;
import app.adkit.nativead.NativeAd;
import app.ui.binding.NativeAdItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A list row that shows a native ad with its media.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory(null);
    private final NativeAdItemBinding binding;

    public NativeAdViewHolder(NativeAdItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(NativeAd ad) {
        binding.getRoot().removeAllViews();
        View view = AdKit.INSTANCE.renderNative(binding.getRoot(), "general_native", ad);
        if (view != null) {
            binding.getRoot().addView(view);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final NativeAdViewHolder create(ViewGroup parent) {
            return new NativeAdViewHolder(NativeAdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
