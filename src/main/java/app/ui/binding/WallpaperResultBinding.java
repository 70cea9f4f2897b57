/*
 * Binds the wallpaper result screen: a RelativeLayout root with an ad container, back, background
 * and preview images, a continue frame, a description text and a ripple text view. Both inflate
 * overloads end in bind, which resolves seven children in field order and throws on the first one
 * absent. The one-argument inflate suits a tree with no parent container.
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
import com.bralerix.plugin.view.RippleTextView;

public final class WallpaperResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final FrameLayout continueLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView previewIV;

  @NonNull
  public final RippleTextView rippleTV;

  /**
   * Only bind calls this, after checking each child, so all seven fields are non-null.
   */
  private WallpaperResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView backIV, @NonNull ImageView bgIV,
      @NonNull FrameLayout continueLayout, @NonNull TextView description,
      @NonNull ImageView previewIV, @NonNull RippleTextView rippleTV) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backIV = backIV;
    this.bgIV = bgIV;
    this.continueLayout = continueLayout;
    this.description = description;
    this.previewIV = previewIV;
    this.rippleTV = rippleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the add below does when asked, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.wallpaper_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperResultBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Ids are tried in field order, adContainer to rippleTV, and id is rewritten before each
      // lookup to record the child in question.
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = rootView.findViewById(id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView bgIV = rootView.findViewById(id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.continueLayout;
      FrameLayout continueLayout = rootView.findViewById(id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewIV = rootView.findViewById(id);
      if (previewIV == null) {
        break missingId;
      }

      id = R.id.rippleTV;
      RippleTextView rippleTV = rootView.findViewById(id);
      if (rippleTV == null) {
        break missingId;
      }

      // Every child is non-null by here; the cast still throws ClassCastException if the root is
      // not a RelativeLayout.
      return new WallpaperResultBinding((RelativeLayout) rootView, adContainer, backIV, bgIV,
          continueLayout, description, previewIV, rippleTV);
    }
    // With, say, continueLayout and previewIV both missing, three lookups pass, the fourth fails,
    // and the message names continueLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
