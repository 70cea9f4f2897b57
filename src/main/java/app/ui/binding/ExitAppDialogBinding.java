/*
 * Wraps the exit dialog layout so callers reach its root frame and two text views through fields
 * instead of repeated lookups. inflate builds the view tree and passes it to bind, which resolves
 * both children once; bind can also wrap a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class ExitAppDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noTV;

  @NonNull
  public final TextView okTV;

  private ExitAppDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView noTV,
      @NonNull TextView okTV) {
    this.rootView = rootView;
    this.noTV = noTV;
    this.okTV = okTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the view is added below instead, while parent still shapes
    // the root's layout parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.exit_app_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.noTV;
      TextView noTV = rootView.findViewById(id);
      if (noTV == null) {
        break missingId;
      }

      id = R.id.okTV;
      TextView okTV = rootView.findViewById(id);
      if (okTV == null) {
        break missingId;
      }

      return new ExitAppDialogBinding((FrameLayout) rootView, noTV, okTV);
    }
    // If both children are missing, noTV is the one named, since the lookups stop at the first
    // gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
