/*
 * Binds the main_keyboard_preview_fragment layout, whose root is a ScrollView. inflate builds the
 * view tree and hands it to bind, which looks up ten child views by id and keeps each one in a
 * final field. A binding is only built once every child has been found, so callers can use the
 * fields without null checks. If a child is missing, bind throws a NullPointerException naming the
 * first id, in lookup order, that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class MainKeyboardPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The name matches its id R.id.KeyboardContainer, capital K included.
   */
  @NonNull
  public final KeyboardPreviewView KeyboardContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RippleTextView applyV;

  @NonNull
  public final TextView keyPopupTV;

  @NonNull
  public final ImageView keyboardBackgroundIV;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ImageView moreOptionIV;

  /**
   * Looked up by the id splash_install_view; the field name is that id in camel case.
   */
  @NonNull
  public final RelativeLayout splashInstallView;

  @NonNull
  public final ImageView stickerIV;

  @NonNull
  public final FrameLayout stripeView;

  private MainKeyboardPreviewFragmentBinding(@NonNull ScrollView rootView,
      @NonNull KeyboardPreviewView KeyboardContainer, @NonNull FrameLayout adContainer,
      @NonNull RippleTextView applyV, @NonNull TextView keyPopupTV,
      @NonNull ImageView keyboardBackgroundIV, @NonNull KeyboardView keyboardView,
      @NonNull ImageView moreOptionIV, @NonNull RelativeLayout splashInstallView,
      @NonNull ImageView stickerIV, @NonNull FrameLayout stripeView) {
    this.rootView = rootView;
    this.KeyboardContainer = KeyboardContainer;
    this.adContainer = adContainer;
    this.applyV = applyV;
    this.keyPopupTV = keyPopupTV;
    this.keyboardBackgroundIV = keyboardBackgroundIV;
    this.keyboardView = keyboardView;
    this.moreOptionIV = moreOptionIV;
    this.splashInstallView = splashInstallView;
    this.stickerIV = stickerIV;
    this.stripeView = stripeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainKeyboardPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only supplies layout params, and inflate returns the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.main_keyboard_preview_fragment, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so it may be null whenever attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainKeyboardPreviewFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each id is stored before its lookup, so at a break id still holds the view that came back
    // null. Reaching the return means all ten children were found. When several are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.KeyboardContainer;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      KeyboardPreviewView KeyboardContainer = rootView.findViewById(id);
      if (KeyboardContainer == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyV;
      RippleTextView applyV = rootView.findViewById(id);
      if (applyV == null) {
        break missingId;
      }

      id = R.id.keyPopupTV;
      TextView keyPopupTV = rootView.findViewById(id);
      if (keyPopupTV == null) {
        break missingId;
      }

      id = R.id.keyboardBackgroundIV;
      ImageView keyboardBackgroundIV = rootView.findViewById(id);
      if (keyboardBackgroundIV == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.moreOptionIV;
      ImageView moreOptionIV = rootView.findViewById(id);
      if (moreOptionIV == null) {
        break missingId;
      }

      id = R.id.splash_install_view;
      RelativeLayout splashInstallView = rootView.findViewById(id);
      if (splashInstallView == null) {
        break missingId;
      }

      id = R.id.stickerIV;
      ImageView stickerIV = rootView.findViewById(id);
      if (stickerIV == null) {
        break missingId;
      }

      id = R.id.stripeView;
      FrameLayout stripeView = rootView.findViewById(id);
      if (stripeView == null) {
        break missingId;
      }

      // The root itself is cast to ScrollView. A layout with a different root type fails here only
      // after every child lookup has passed.
      return new MainKeyboardPreviewFragmentBinding((ScrollView) rootView, KeyboardContainer,
          adContainer, applyV, keyPopupTV, keyboardBackgroundIV, keyboardView, moreOptionIV,
          splashInstallView, stickerIV, stripeView);
    }
    // getResourceName turns the int id into its full resource name, ending in id/adContainer when
    // adContainer was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
