/*
 * Binds native_ad_without_media, whose root is a NativeAdView holding icon, title, body and
 * call-to-action views. bind casts the root first and then finds the four children by id. It
 * builds the binding only when all four exist, and throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.creepy.red.smile.R;

public final class NativeAdWithoutMediaBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * The root itself, exposed publicly; it is always the same object getRoot() returns.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView bodyTV;

  @NonNull
  public final TextView ctaTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView titleTV;

  private NativeAdWithoutMediaBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView bodyTV, @NonNull TextView ctaTV,
      @NonNull ImageView iconIV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.bodyTV = bodyTV;
    this.ctaTV = ctaTV;
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdWithoutMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_without_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdWithoutMediaBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another class throws ClassCastException before
    // a child is checked. A null rootView passes the cast and fails at the first findViewById.
    NativeAdView nativeAdView = (NativeAdView) rootView;

    // Any missing view breaks out with its id for the error below.
    int id;
    // The order is body, cta, icon, title, so the earliest absent view in that list is the one
    // reported.
    missingId: {
      id = R.id.bodyTV;
      TextView bodyTV = rootView.findViewById(id);
      if (bodyTV == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      TextView ctaTV = rootView.findViewById(id);
      if (ctaTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast again here and is passed alongside nativeAdView, which is the same
      // object.
      return new NativeAdWithoutMediaBinding((NativeAdView) rootView, nativeAdView, bodyTV, ctaTV,
          iconIV, titleTV);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
