/*
 * Binds more_apps_item_no_title, a layout that is a single RatioImageView. The root and the image
 * field are therefore the same object, and bind does no id lookup.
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

public final class MoreAppsItemNoTitleBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  @NonNull
  public final RatioImageView image;

  private MoreAppsItemNoTitleBinding(@NonNull RatioImageView rootView,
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
  public static MoreAppsItemNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_apps_item_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemNoTitleBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is the only place a null view is rejected, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image field is the root itself. A root of another class throws ClassCastException here.
    RatioImageView image = (RatioImageView) rootView;

    return new MoreAppsItemNoTitleBinding((RatioImageView) rootView, image);
  }
}
