/*
 * Holder for the row of the theme's own wallpaper. Everything is set once in the constructor,
 * since the row has no per-item data to bind.
 */
package app.core.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InternalWallpaperItemBinding;

import com.bralerix.plugin.manager.WallpaperResolver;
import com.bralerix.ui.home.wallpaper.WallpaperDetailActivity;

/**
 * The theme's own wallpaper; its apply opens the wallpaper's detail.
 */
public final class InternalWallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final ViewHolderFactory<InternalWallpaperViewHolder> FACTORY = new ViewHolderFactory<>(parent ->
            new InternalWallpaperViewHolder(InternalWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));

    public InternalWallpaperViewHolder(InternalWallpaperItemBinding binding) {
        super(binding.getRoot());
        // The context comes from the item view, so the click starts the detail screen from the
        // context that inflated the list.
        Context context = itemView.getContext();
        // The resolver picks the wallpaper drawable from the resources; the image stays fixed for
        // the holder's whole life.
        binding.wallpaperIV.setImageResource(WallpaperResolver.getWallpaperId(context.getResources()));
        binding.applyV.setOnClickListener(v -> WallpaperDetailActivity.start(context, WallpaperDetailActivity.ownWallpaperUrl(context)));
    }
}
