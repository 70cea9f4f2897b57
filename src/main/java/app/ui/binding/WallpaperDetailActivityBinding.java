/*
 * Binds the wallpaper detail layout under a RelativeLayout root. bind finds four required children
 * by id and stores them in public fields, and throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class WallpaperDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from ids: applyText comes from applyTV, backImage from backIV and
   * previewImage from previewIV.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView previewImage;

  private WallpaperDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView applyText, @NonNull ImageView backImage,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyText = applyText;
    this.backImage = backImage;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. attachToParent true adds the root by hand and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wallpaper_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDetailActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Checks run in the order adContainer, applyTV, backIV, previewIV, and only the first absent
    // one is reported. For example, a layout missing both backIV and previewIV reports backIV.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyTV;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new WallpaperDetailActivityBinding((RelativeLayout) rootView, adContainer, applyText,
          backImage, previewImage);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
