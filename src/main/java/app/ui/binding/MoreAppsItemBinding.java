/*
 * Binds the more_apps_item layout, a FrameLayout root holding a name TextView and a preview
 * ImageView. inflate creates the tree and bind finds both children by id before building the
 * binding. A missing child ends bind with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class MoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView previewIV;

  private MoreAppsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTV,
      @NonNull ImageView previewIV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
    this.previewIV = previewIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only supplies layout params and the new root is returned.
    // A null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.more_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // nameTV is checked first, so if both views are absent the error names nameTV.
    missingId: {
      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.previewIV;
      ImageView previewIV = rootView.findViewById(id);
      if (previewIV == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after both lookups succeed.
      return new MoreAppsItemBinding((FrameLayout) rootView, nameTV, previewIV);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
