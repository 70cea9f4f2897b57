/*
 * View binding for the splash layout. inflate creates the layout, and bind looks up each required
 * child by id and keeps the references. A missing child makes bind throw with that child's
 * resource name. The root must be a FrameLayout, because bind casts it.
 */
package app.theme.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ikeyboard.theme.creepy.red.smile.R;

/**
 * Binding for splash_fragment: the four feature icons, the progress bar and the loading label.
 */
public final class SplashFragmentBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView keyboardIV;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView moreIV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView snsIV;

  @NonNull
  public final ImageView wallpaperIV;

  /**
   * Private: instances come only from bind, after all six lookups succeed.
   */
  private SplashFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView keyboardIV, @NonNull View loadingView, @NonNull ImageView moreIV, @NonNull ProgressBar progressBar, @NonNull ImageView snsIV, @NonNull ImageView wallpaperIV) {
    this.rootView = rootView;
    this.keyboardIV = keyboardIV;
    this.loadingView = loadingView;
    this.moreIV = moreIV;
    this.progressBar = progressBar;
    this.snsIV = snsIV;
    this.wallpaperIV = wallpaperIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout params come from the parent; the root is added to the
    // parent only when the caller asks.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child, whose id is reported below.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.keyboardIV;
      ImageView keyboardIV = rootView.findViewById(id);
      if (keyboardIV == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.moreIV;
      ImageView moreIV = rootView.findViewById(id);
      if (moreIV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snsIV;
      ImageView snsIV = rootView.findViewById(id);
      if (snsIV == null) {
        break missingId;
      }

      id = R.id.wallpaperIV;
      ImageView wallpaperIV = rootView.findViewById(id);
      if (wallpaperIV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new SplashFragmentBinding((FrameLayout) rootView, keyboardIV, loadingView, moreIV, progressBar, snsIV, wallpaperIV);
    }
    // Reached only through a break, so id names the missing child; the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
