/*
 * Binds an item whose root is a RatioFrameLayout holding a name label and a preview image. bind
 * finds both by id and requires both to exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.creepy.red.smile.R;

public final class ExitAppAppsItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  /**
   * Looked up by id nameTV; previewImage comes from previewIV.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView previewImage;

  private ExitAppAppsItemBinding(@NonNull RatioFrameLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. With attachToParent true the root is added by hand, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.exit_app_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppAppsItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // nameTV is looked up first, so when both views are missing the message names nameTV.
    missingId: {
      id = R.id.nameTV;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RatioFrameLayout.
      return new ExitAppAppsItemBinding((RatioFrameLayout) rootView, nameText, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
