/*
 * Binds the home screen layout, whose root is a RelativeLayout holding a background image, three
 * action images, a wallpaper image and a ViewPager. Both inflate forms delegate to bind, which
 * resolves all six children and either returns a binding with every field non-null or throws
 * naming the first absent id. The no-parent inflate fits a tree used without a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final ImageView keyboardMoreIV;

  @NonNull
  public final ImageView keyboardPreviewIV;

  @NonNull
  public final ImageView moreAppsIV;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView wallpaperIV;

  private HomeActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIV,
      @NonNull ImageView keyboardMoreIV, @NonNull ImageView keyboardPreviewIV,
      @NonNull ImageView moreAppsIV, @NonNull ViewPager viewPager, @NonNull ImageView wallpaperIV) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.keyboardMoreIV = keyboardMoreIV;
    this.keyboardPreviewIV = keyboardPreviewIV;
    this.moreAppsIV = moreAppsIV;
    this.viewPager = viewPager;
    this.wallpaperIV = wallpaperIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the add below does it on request and fails on a null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bgIV;
      // findViewById searches the whole tree under rootView, so a child nested at any depth is
      // found; if ids repeat, the first match in traversal order wins.
      ImageView bgIV = rootView.findViewById(id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.keyboardMoreIV;
      ImageView keyboardMoreIV = rootView.findViewById(id);
      if (keyboardMoreIV == null) {
        break missingId;
      }

      id = R.id.keyboardPreviewIV;
      ImageView keyboardPreviewIV = rootView.findViewById(id);
      if (keyboardPreviewIV == null) {
        break missingId;
      }

      id = R.id.moreAppsIV;
      ImageView moreAppsIV = rootView.findViewById(id);
      if (moreAppsIV == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaperIV = rootView.findViewById(id);
      if (wallpaperIV == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a RelativeLayout, even
      // after all six lookups succeeded.
      return new HomeActivityBinding((RelativeLayout) rootView, bgIV, keyboardMoreIV,
          keyboardPreviewIV, moreAppsIV, viewPager, wallpaperIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
