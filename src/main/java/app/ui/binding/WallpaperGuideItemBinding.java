/*
 * Binds a wallpaper guide item: a FrameLayout root holding one required image, which bind finds by
 * id guideIV.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class WallpaperGuideItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Comes from id guideIV and is never null once bind returns.
   */
  @NonNull
  public final ImageView guideImage;

  private WallpaperGuideItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideImage) {
    this.rootView = rootView;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added by hand, so parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.wallpaper_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperGuideItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Only guideIV is checked, so any failure here reports guideIV by name.
    missingId: {
      id = R.id.guideIV;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException on this cast.
      return new WallpaperGuideItemBinding((FrameLayout) rootView, guideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
