/*
 * Binds the push_activity layout, a RelativeLayout root holding a background image and a close
 * button. It also holds a call-to-action image inside its own layout, plus a description, an icon,
 * a name and a screenshot. inflate builds the tree and bind finds all eight children by id before
 * building the binding. The first missing id ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class PushActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView ctaIV;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView screenshotIV;

  private PushActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIV,
      @NonNull ImageView closeIV, @NonNull ImageView ctaIV, @NonNull RelativeLayout ctaLayout,
      @NonNull TextView description, @NonNull ImageView iconIV, @NonNull TextView nameTV,
      @NonNull ImageView screenshotIV) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.closeIV = closeIV;
    this.ctaIV = ctaIV;
    this.ctaLayout = ctaLayout;
    this.description = description;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.screenshotIV = screenshotIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent the inflater cannot build layout
   * params for the root, so its root-level layout attributes only matter once it is placed
   * elsewhere.
   */
  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only provides layout params and the new root is bound.
    // parent is only used when attachToParent is true.
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // ids are checked in field order, so if several are missing only the first, starting from
    // bgIV, is named.
    missingId: {
      id = R.id.bgIV;
      ImageView bgIV = rootView.findViewById(id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = rootView.findViewById(id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.ctaIV;
      ImageView ctaIV = rootView.findViewById(id);
      if (ctaIV == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      RelativeLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.screenshotIV;
      ImageView screenshotIV = rootView.findViewById(id);
      if (screenshotIV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups pass. Any other root type
      // throws ClassCastException.
      return new PushActivityBinding((RelativeLayout) rootView, bgIV, closeIV, ctaIV, ctaLayout,
          description, iconIV, nameTV, screenshotIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved from the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
