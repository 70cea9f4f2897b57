/*
 * Binds the wallpaper set-as panel: a RelativeLayout root with an ad card, top and bottom spaces,
 * a progress frame, three option text views, two divider views and a touch view. inflate builds
 * the tree and passes it to bind, which finds all ten children in field order and stops at the
 * first one absent. The dividers and touch view are bound as plain View, so their concrete class
 * in the layout can be anything.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class WallpaperSetAsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView adFrame;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final View setAsBothDivider;

  @NonNull
  public final TextView setAsBothTV;

  @NonNull
  public final View setAsLockscreenDivider;

  @NonNull
  public final TextView setAsLockscreenTV;

  @NonNull
  public final TextView setAsWallpaperTV;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View touchView;

  /**
   * Private; bind is the only caller, and it passes only children it found, so no field is null.
   */
  private WallpaperSetAsBinding(@NonNull RelativeLayout rootView, @NonNull CardView adFrame,
      @NonNull Space bottomSpace, @NonNull FrameLayout progressBar,
      @NonNull View setAsBothDivider, @NonNull TextView setAsBothTV,
      @NonNull View setAsLockscreenDivider, @NonNull TextView setAsLockscreenTV,
      @NonNull TextView setAsWallpaperTV, @NonNull Space topSpace, @NonNull View touchView) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.bottomSpace = bottomSpace;
    this.progressBar = progressBar;
    this.setAsBothDivider = setAsBothDivider;
    this.setAsBothTV = setAsBothTV;
    this.setAsLockscreenDivider = setAsLockscreenDivider;
    this.setAsLockscreenTV = setAsLockscreenTV;
    this.setAsWallpaperTV = setAsWallpaperTV;
    this.topSpace = topSpace;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperSetAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the add below does when asked, and requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.wallpaper_set_as_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperSetAsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adFrame;
      // findViewById returns whatever type the variable expects through a generic cast, so a child
      // of the wrong class fails with ClassCastException at this assignment rather than at the
      // null check.
      CardView adFrame = rootView.findViewById(id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setAsBothDivider;
      // Typed as View, this lookup accepts any widget with this id; only absence fails.
      View setAsBothDivider = rootView.findViewById(id);
      if (setAsBothDivider == null) {
        break missingId;
      }

      id = R.id.setAsBothTV;
      TextView setAsBothTV = rootView.findViewById(id);
      if (setAsBothTV == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenDivider;
      View setAsLockscreenDivider = rootView.findViewById(id);
      if (setAsLockscreenDivider == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenTV;
      TextView setAsLockscreenTV = rootView.findViewById(id);
      if (setAsLockscreenTV == null) {
        break missingId;
      }

      id = R.id.setAsWallpaperTV;
      TextView setAsWallpaperTV = rootView.findViewById(id);
      if (setAsWallpaperTV == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException after all ten
      // lookups pass.
      return new WallpaperSetAsBinding((RelativeLayout) rootView, adFrame, bottomSpace,
          progressBar, setAsBothDivider, setAsBothTV, setAsLockscreenDivider, setAsLockscreenTV,
          setAsWallpaperTV, topSpace, touchView);
    }
    // If both topSpace and touchView are missing, eight lookups pass, the ninth breaks at
    // topSpace, and the message names topSpace, not touchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
