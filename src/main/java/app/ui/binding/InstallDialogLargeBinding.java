/*
 * Binds the large install dialog layout: a RelativeLayout root with an ad frame, a content column,
 * close, call-to-action, icon and promotion images, and name and description text. inflate creates
 * the tree and bind resolves eight children in field order, so a binding exists only when every
 * one is present. Its lookups and fields match the small variant's one for one, differing only in
 * the layout inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class InstallDialogLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ctaIV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView promotionIV;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private InstallDialogLargeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView closeIV, @NonNull LinearLayout contentLayout, @NonNull ImageView ctaIV,
      @NonNull TextView descTV, @NonNull ImageView iconIV, @NonNull TextView nameTV,
      @NonNull ImageView promotionIV) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.closeIV = closeIV;
    this.contentLayout = contentLayout;
    this.ctaIV = ctaIV;
    this.descTV = descTV;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.promotionIV = promotionIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallDialogLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the add below does when asked, and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.install_dialog_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallDialogLargeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, adLayout first, so that order decides which
      // id a failure names.
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = rootView.findViewById(id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctaIV;
      ImageView ctaIV = rootView.findViewById(id);
      if (ctaIV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = rootView.findViewById(id);
      if (descTV == null) {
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

      id = R.id.promotionIV;
      ImageView promotionIV = rootView.findViewById(id);
      if (promotionIV == null) {
        break missingId;
      }

      // Every child reaching here is non-null; the cast adds the rule that the layout root be a
      // RelativeLayout, else ClassCastException.
      return new InstallDialogLargeBinding((RelativeLayout) rootView, adLayout, closeIV,
          contentLayout, ctaIV, descTV, iconIV, nameTV, promotionIV);
    }
    // For example, with only nameTV and promotionIV missing, six lookups pass, the break comes at
    // nameTV, and the message names nameTV's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
