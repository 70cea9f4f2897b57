/*
 * Wraps one guide page layout, a root frame holding a single ratio image view. inflate builds the
 * tree and bind checks that the image exists, returning a binding whose two fields stay fixed to
 * that tree; bind also accepts a tree inflated elsewhere, as long as its root is a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.creepy.red.smile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GuideItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView guideIV;

  private GuideItemBinding(@NonNull FrameLayout rootView, @NonNull RatioImageView guideIV) {
    this.rootView = rootView;
    this.guideIV = guideIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout parameters here; attaching, if asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.guideIV;
      RatioImageView guideIV = rootView.findViewById(id);
      if (guideIV == null) {
        break missingId;
      }

      return new GuideItemBinding((FrameLayout) rootView, guideIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
