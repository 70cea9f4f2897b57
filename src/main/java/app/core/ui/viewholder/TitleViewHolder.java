/*
 * Holder for a section title row. The factory inflates it unattached, and bind copies the item's
 * title into the text view, overwriting what a recycled holder showed before.
 */
package app.core.ui.viewholder;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleItemBinding;

import com.bralerix.data.model.TitleItem;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final ViewHolderFactory<TitleViewHolder> FACTORY = new ViewHolderFactory<>(parent ->
            new TitleViewHolder(TitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));

    /**
     * Kept so that bind can reach the text view after construction.
     */
    private final TitleItemBinding binding;

    public TitleViewHolder(TitleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(TitleItem item) {
        binding.titleText.setText(item.getTitle());
    }
}
