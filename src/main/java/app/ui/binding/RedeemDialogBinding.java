/*
 * View binding for the redeem dialog layout. inflate creates the layout, and bind finds each of
 * the eight required children by id and keeps the references for the dialog's code. Lookups run in
 * a fixed order, and the first missing child makes bind throw a NullPointerException that names
 * its resource. The root must be a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ikeyboard.theme.creepy.red.smile.R;

/**
 * Binding for redeem_dialog: a header, the theme list with its loading view, and the call to action.
 */
public final class RedeemDialogBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; the cast in bind makes it a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final FrameLayout listFrame;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: only bind builds an instance, after every lookup has found its child.
   */
  private RedeemDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout contentLayout, @NonNull TextView continueButton, @NonNull FrameLayout ctaContainer, @NonNull TextView headerView, @NonNull FrameLayout listFrame, @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.ctaContainer = ctaContainer;
    this.headerView = headerView;
    this.listFrame = listFrame;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached gives the root the parent's layout params.
    View root = inflater.inflate(R.layout.redeem_dialog, parent, false);
    // If parent is null while attachToParent is true, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemDialogBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child, whose id is reported below.
    int id;
    // Any failed lookup breaks out of this block to the error path, and id still holds the id that
    // failed.
    missingId: {
      // Each step sets id before its lookup so the error path knows which child failed. For
      // example, if continueButton is missing, closeButton and contentLayout are found, id becomes
      // R.id.continueButton, and the break skips the remaining lookups.
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      FrameLayout ctaContainer = rootView.findViewById(id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listFrame;
      FrameLayout listFrame = rootView.findViewById(id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is any other view type.
      return new RedeemDialogBinding((FrameLayout) rootView, closeButton, contentLayout, continueButton, ctaContainer, headerView, listFrame, loadingView, recyclerView);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
