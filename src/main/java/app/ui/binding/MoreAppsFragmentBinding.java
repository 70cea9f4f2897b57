/*
 * Binds the more_apps_fragment layout, whose NestedScrollView root holds an ad container and two
 * sections, each a TextView paired with a RecyclerView. inflate builds the tree and passes it to
 * bind. bind finds the five children by id and only then creates the binding. The first child not
 * found ends the search with a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

public final class MoreAppsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView customizedMoreRV;

  @NonNull
  public final TextView customizedMoreTV;

  @NonNull
  public final RecyclerView featuredThemesRV;

  @NonNull
  public final TextView featuredThemesTV;

  private MoreAppsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull RecyclerView customizedMoreRV,
      @NonNull TextView customizedMoreTV, @NonNull RecyclerView featuredThemesRV,
      @NonNull TextView featuredThemesTV) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.customizedMoreRV = customizedMoreRV;
    this.customizedMoreTV = customizedMoreTV;
    this.featuredThemesRV = featuredThemesRV;
    this.featuredThemesTV = featuredThemesTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only lends layout params and the inflated root is what
    // gets bound. A null parent is only allowed when attachToParent is false, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.more_apps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order (ad container, customized section, featured section), so that
    // order decides which id is reported when several are absent. A view found with the right id
    // but the wrong class throws ClassCastException here instead.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.customizedMoreRV;
      RecyclerView customizedMoreRV = rootView.findViewById(id);
      if (customizedMoreRV == null) {
        break missingId;
      }

      id = R.id.customizedMoreTV;
      TextView customizedMoreTV = rootView.findViewById(id);
      if (customizedMoreTV == null) {
        break missingId;
      }

      id = R.id.featuredThemesRV;
      RecyclerView featuredThemesRV = rootView.findViewById(id);
      if (featuredThemesRV == null) {
        break missingId;
      }

      id = R.id.featuredThemesTV;
      TextView featuredThemesTV = rootView.findViewById(id);
      if (featuredThemesTV == null) {
        break missingId;
      }

      // The root is cast, not looked up by id. A root of any other type throws ClassCastException
      // even when all five children exist.
      return new MoreAppsFragmentBinding((NestedScrollView) rootView, adContainer, customizedMoreRV,
          customizedMoreTV, featuredThemesRV, featuredThemesTV);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
