/*
 * Holds direct references to the guide screen's views: a root frame, two images, a ripple text
 * button, a description, a page indicator and an auto-scrolling pager. Either inflate overload
 * ends in bind, which looks up all six children in a fixed order and fails on the first one
 * absent. The fields are final and set once, so a binding always points at the tree it was built
 * from.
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
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.plugin.view.viewpager.AutoScrollViewPager;
import com.bralerix.plugin.view.viewpager.indicator.CirclePageIndicator;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RippleTextView continueTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private GuideActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIV,
      @NonNull ImageView closeIV, @NonNull RippleTextView continueTV, @NonNull TextView descTV,
      @NonNull CirclePageIndicator indicator, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.closeIV = closeIV;
    this.continueTV = continueTV;
    this.descTV = descTV;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no container layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the add below does it instead, and throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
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

      id = R.id.continueTV;
      RippleTextView continueTV = rootView.findViewById(id);
      if (continueTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = rootView.findViewById(id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type makes bind throw
      // ClassCastException here after every child was found.
      return new GuideActivityBinding((FrameLayout) rootView, bgIV, closeIV, continueTV, descTV,
          indicator, viewPager);
    }
    // id still holds the lookup that failed, so the message names the first absent child in field
    // order, e.g. descTV when descTV and viewPager are both gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
