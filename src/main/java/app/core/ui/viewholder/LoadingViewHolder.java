/*
 * Holder for the row shown while a list loads. The factory inflates its layout unattached under
 * the parent, and the holder binds no data.
 */
package app.core.ui.viewholder;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoadingItemBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final ViewHolderFactory<LoadingViewHolder> FACTORY = new ViewHolderFactory<>(parent ->
            new LoadingViewHolder(LoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));

    public LoadingViewHolder(LoadingItemBinding binding) {
        super(binding.getRoot());
    }
}
