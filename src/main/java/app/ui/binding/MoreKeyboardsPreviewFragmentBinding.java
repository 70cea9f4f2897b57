/*
 * Binds more_keyboards_preview_fragment, a ScrollView root holding three cards. Each card has a
 * preview image and an apply label, and two of them also have a mask, a progress bar, an unlock
 * icon and an unlock layout. inflate builds the tree and passes it to bind. bind checks nineteen
 * ids in a fixed order and takes scrollContent from the root itself. It builds the binding only
 * when every lookup succeeds. The first missing id ends bind with a NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class MoreKeyboardsPreviewFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same ScrollView is also exposed as the public scrollContent field.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView allCardView;

  @NonNull
  public final TextView applyAllTV;

  @NonNull
  public final TextView applyTGTV;

  @NonNull
  public final TextView applyWATV;

  @NonNull
  public final ImageView previewAllIV;

  @NonNull
  public final ImageView previewTGIV;

  @NonNull
  public final ImageView previewWAIV;

  /**
   * This is not the root that getRoot returns. It is the LinearLayout found under the id rootView
   * inside the ScrollView.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the root view, not from an id lookup, so it is always the same object as getRoot().
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final CardView tgCardView;

  @NonNull
  public final ProgressBar tgLoadingIV;

  /**
   * Typed as plain View, so any view class with the id tgMaskView satisfies the lookup.
   */
  @NonNull
  public final View tgMaskView;

  @NonNull
  public final ImageView tgUnlockIV;

  @NonNull
  public final LinearLayout unlockTGLayout;

  @NonNull
  public final LinearLayout unlockWALayout;

  @NonNull
  public final CardView waCardView;

  @NonNull
  public final ProgressBar waLoadingIV;

  /**
   * Plain View like tgMaskView, so the layout may use any view class for this id.
   */
  @NonNull
  public final View waMaskView;

  @NonNull
  public final ImageView waUnlockIV;

  private MoreKeyboardsPreviewFragmentBinding(@NonNull ScrollView root,
      @NonNull FrameLayout adContainer, @NonNull CardView allCardView,
      @NonNull TextView applyAllTV, @NonNull TextView applyTGTV, @NonNull TextView applyWATV,
      @NonNull ImageView previewAllIV, @NonNull ImageView previewTGIV,
      @NonNull ImageView previewWAIV, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollContent, @NonNull CardView tgCardView,
      @NonNull ProgressBar tgLoadingIV, @NonNull View tgMaskView, @NonNull ImageView tgUnlockIV,
      @NonNull LinearLayout unlockTGLayout, @NonNull LinearLayout unlockWALayout,
      @NonNull CardView waCardView, @NonNull ProgressBar waLoadingIV, @NonNull View waMaskView,
      @NonNull ImageView waUnlockIV) {
    this.root = root;
    this.adContainer = adContainer;
    this.allCardView = allCardView;
    this.applyAllTV = applyAllTV;
    this.applyTGTV = applyTGTV;
    this.applyWATV = applyWATV;
    this.previewAllIV = previewAllIV;
    this.previewTGIV = previewTGIV;
    this.previewWAIV = previewWAIV;
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.tgCardView = tgCardView;
    this.tgLoadingIV = tgLoadingIV;
    this.tgMaskView = tgMaskView;
    this.tgUnlockIV = tgUnlockIV;
    this.unlockTGLayout = unlockTGLayout;
    this.unlockWALayout = unlockWALayout;
    this.waCardView = waCardView;
    this.waLoadingIV = waLoadingIV;
    this.waMaskView = waMaskView;
    this.waUnlockIV = waUnlockIV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MoreKeyboardsPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only provides layout params and the inflated root is
    // bound. parent must be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.more_keyboards_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreKeyboardsPreviewFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups follow the order of the fields, except that scrollContent is taken from the root.
    // The first null breaks out, so only one missing id is ever reported even if several are
    // absent.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.allCardView;
      CardView allCardView = rootView.findViewById(id);
      if (allCardView == null) {
        break missingId;
      }

      id = R.id.applyAllTV;
      TextView applyAllTV = rootView.findViewById(id);
      if (applyAllTV == null) {
        break missingId;
      }

      id = R.id.applyTGTV;
      TextView applyTGTV = rootView.findViewById(id);
      if (applyTGTV == null) {
        break missingId;
      }

      id = R.id.applyWATV;
      TextView applyWATV = rootView.findViewById(id);
      if (applyWATV == null) {
        break missingId;
      }

      id = R.id.previewAllIV;
      ImageView previewAllIV = rootView.findViewById(id);
      if (previewAllIV == null) {
        break missingId;
      }

      id = R.id.previewTGIV;
      ImageView previewTGIV = rootView.findViewById(id);
      if (previewTGIV == null) {
        break missingId;
      }

      id = R.id.previewWAIV;
      ImageView previewWAIV = rootView.findViewById(id);
      if (previewWAIV == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore is needed because a local cannot reuse the parameter name rootView
      // in Java. This is the inner LinearLayout with id rootView.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out. A root that is not a ScrollView throws
      // ClassCastException before the tg and wa ids are checked.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.tgCardView;
      CardView tgCardView = rootView.findViewById(id);
      if (tgCardView == null) {
        break missingId;
      }

      id = R.id.tgLoadingIV;
      ProgressBar tgLoadingIV = rootView.findViewById(id);
      if (tgLoadingIV == null) {
        break missingId;
      }

      id = R.id.tgMaskView;
      View tgMaskView = rootView.findViewById(id);
      if (tgMaskView == null) {
        break missingId;
      }

      id = R.id.tgUnlockIV;
      ImageView tgUnlockIV = rootView.findViewById(id);
      if (tgUnlockIV == null) {
        break missingId;
      }

      id = R.id.unlockTGLayout;
      LinearLayout unlockTGLayout = rootView.findViewById(id);
      if (unlockTGLayout == null) {
        break missingId;
      }

      id = R.id.unlockWALayout;
      LinearLayout unlockWALayout = rootView.findViewById(id);
      if (unlockWALayout == null) {
        break missingId;
      }

      id = R.id.waCardView;
      CardView waCardView = rootView.findViewById(id);
      if (waCardView == null) {
        break missingId;
      }

      id = R.id.waLoadingIV;
      ProgressBar waLoadingIV = rootView.findViewById(id);
      if (waLoadingIV == null) {
        break missingId;
      }

      id = R.id.waMaskView;
      View waMaskView = rootView.findViewById(id);
      if (waMaskView == null) {
        break missingId;
      }

      id = R.id.waUnlockIV;
      ImageView waUnlockIV = rootView.findViewById(id);
      if (waUnlockIV == null) {
        break missingId;
      }

      // scrollContent is passed twice, filling both the private root and the public scrollContent
      // field. rootView_ fills the public rootView field.
      return new MoreKeyboardsPreviewFragmentBinding(scrollContent, adContainer,
          allCardView, applyAllTV, applyTGTV, applyWATV, previewAllIV, previewTGIV, previewWAIV,
          rootView_, scrollContent, tgCardView, tgLoadingIV, tgMaskView, tgUnlockIV, unlockTGLayout,
          unlockWALayout, waCardView, waLoadingIV, waMaskView, waUnlockIV);
    }
    // The id from the failed step becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
