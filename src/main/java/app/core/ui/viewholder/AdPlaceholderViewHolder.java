/*
 * Holder for an ad placeholder row. Its factory inflates the layout unattached under the parent,
 * and the holder keeps no binding because nothing is bound later.
 */
package app.core.ui.viewholder;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdPlaceholderItemBinding;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final ViewHolderFactory<AdPlaceholderViewHolder> FACTORY = new ViewHolderFactory<>(parent ->
            new AdPlaceholderViewHolder(AdPlaceholderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));

    public AdPlaceholderViewHolder(AdPlaceholderItemBinding binding) {
        super(binding.getRoot());
    }
}
