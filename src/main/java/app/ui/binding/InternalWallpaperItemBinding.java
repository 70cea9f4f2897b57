/*
 * Binds one internal wallpaper list item: a RelativeLayout root holding a ripple apply button, a
 * preview frame and a wallpaper image. inflate creates the item, optionally adds it to parent, and
 * passes it to bind, which finds the three children and builds a holder whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.view.RippleTextView;

public final class InternalWallpaperItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleTextView applyV;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final ImageView wallpaperIV;

  private InternalWallpaperItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleTextView applyV, @NonNull FrameLayout previewLayout,
      @NonNull ImageView wallpaperIV) {
    this.rootView = rootView;
    this.applyV = applyV;
    this.previewLayout = previewLayout;
    this.wallpaperIV = wallpaperIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters from that
    // container without adding it, leaving placement to the caller.
    View root = inflater.inflate(R.layout.internal_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalWallpaperItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      // applyV is the first lookup, so when several children are absent the error names applyV
      // before previewLayout or wallpaperIV.
      id = R.id.applyV;
      RippleTextView applyV = rootView.findViewById(id);
      if (applyV == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      FrameLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaperIV = rootView.findViewById(id);
      if (wallpaperIV == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new InternalWallpaperItemBinding((RelativeLayout) rootView, applyV, previewLayout,
          wallpaperIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
