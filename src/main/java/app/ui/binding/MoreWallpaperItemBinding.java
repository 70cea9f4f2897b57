/*
 * Binds more_wallpaper_item, a layout made of one RatioImageView. Its root and its image field are
 * the same object, and bind casts the view instead of searching by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.creepy.red.smile.R;

public final class MoreWallpaperItemBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  @NonNull
  public final RatioImageView image;

  private MoreWallpaperItemBinding(@NonNull RatioImageView rootView,
      @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreWallpaperItemBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what rejects a null view, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both constructor arguments. A root that is not a RatioImageView throws
    // ClassCastException.
    RatioImageView image = (RatioImageView) rootView;

    return new MoreWallpaperItemBinding((RatioImageView) rootView, image);
  }
}
