/*
 * Binds native_ad_with_media, a CardView root wrapping a NativeAdView. Inside are a media view, an
 * icon, a title, a description and a button. inflate builds the tree and bind resolves six ids in
 * order, taking cardView from the root rather than by id. The binding is only created when all are
 * present. The first missing id becomes a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.creepy.red.smile.R;

public final class NativeAdWithMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton adButton;

  @NonNull
  public final AppCompatTextView adDesc;

  @NonNull
  public final AppCompatImageView adIcon;

  /**
   * Not looked up by id: it is the root cast to CardView, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView adTitle;

  /**
   * Found by the id container inside the CardView root; it is a separate view from the root.
   */
  @NonNull
  public final NativeAdView container;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RelativeLayout rlAd;

  private NativeAdWithMediaBinding(@NonNull CardView rootView, @NonNull AppCompatButton adButton,
      @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon,
      @NonNull CardView cardView, @NonNull AppCompatTextView adTitle,
      @NonNull NativeAdView container, @NonNull MediaView mediaView,
      @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.cardView = cardView;
    this.adTitle = adTitle;
    this.container = container;
    this.mediaView = mediaView;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdWithMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only supplies layout params and the inflated root is
    // bound. A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_with_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdWithMediaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run button, description, icon, title, container, media, rlAd, so when several are
    // missing the earliest in that list is reported.
    missingId: {
      id = R.id.ad_button;
      AppCompatButton adButton = rootView.findViewById(id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_desc;
      AppCompatTextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      // No id check here, so this step never breaks out. A non-CardView root throws
      // ClassCastException after the first three children are found but before the rest are
      // checked.
      CardView cardView = (CardView) rootView;

      id = R.id.ad_title;
      AppCompatTextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.container;
      NativeAdView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      // cardView fills both the root and the public cardView field.
      return new NativeAdWithMediaBinding(cardView, adButton, adDesc, adIcon, cardView,
          adTitle, container, mediaView, rlAd);
    }
    // The id from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
