/*
 * Binds the detail activity layout. inflate builds the view tree, and bind looks up eleven
 * required child views by id and stores them in public final fields for the caller. A missing
 * child fails at once with a NullPointerException that names the resource, rather than leaving a
 * null field. The root must be a RelativeLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class DetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from layout ids: for example applyText comes from applyTV, and loadingBar
   * is the ProgressBar with id loadingIV.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FrameLayout ctaLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView unlockImage;

  @NonNull
  public final FrameLayout unlockLayout;

  @NonNull
  public final TextView unlockText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every view has been found, so no field is null.
   */
  private DetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView applyText, @NonNull ImageView backImage,
      @NonNull ImageView bgImage, @NonNull FrameLayout ctaLayout, @NonNull ProgressBar loadingBar,
      @NonNull LinearLayout toolbar, @NonNull ImageView unlockImage,
      @NonNull FrameLayout unlockLayout, @NonNull TextView unlockText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyText = applyText;
    this.backImage = backImage;
    this.bgImage = bgImage;
    this.ctaLayout = ctaLayout;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
    this.unlockImage = unlockImage;
    this.unlockLayout = unlockLayout;
    this.unlockText = unlockText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a tree with no parent and no attachment; the caller must place getRoot() itself.
   */
  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added by
    // hand, which needs a non-null parent. Either way bind runs on the new root.
    View root = inflater.inflate(R.layout.detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first absent view breaks out of the block, so only
    // that one is reported even when several are missing. For example, a layout lacking both
    // ctaLayout and toolbar reports ctaLayout.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyTV;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      FrameLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.loadingIV;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlockIV;
      ImageView unlockImage = rootView.findViewById(id);
      if (unlockImage == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      FrameLayout unlockLayout = rootView.findViewById(id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlockTV;
      TextView unlockText = rootView.findViewById(id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DetailActivityBinding((RelativeLayout) rootView, adContainer, applyText, backImage,
          bgImage, ctaLayout, loadingBar, toolbar, unlockImage, unlockLayout, unlockText, viewPager);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
