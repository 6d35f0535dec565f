/*
 * Binds the thank_for_rating_fragment layout, a LinearLayoutCompat root holding two
 * ProgressingButton children and an image. inflate builds the tree and passes it to bind, which
 * finds close_button, close_image and open_google_play_button in that order. The fields are set
 * once in the constructor and never reassigned. A missing child ends the search at once and is
 * reported by its resource name.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class ThankForRatingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressingButton closeButton;

  @NonNull
  public final ShapeableImageView closeImage;

  @NonNull
  public final ProgressingButton openGooglePlayButton;

  private ThankForRatingFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton closeButton, @NonNull ShapeableImageView closeImage,
      @NonNull ProgressingButton openGooglePlayButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeImage = closeImage;
    this.openGooglePlayButton = openGooglePlayButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankForRatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankForRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params, but the root returned is this layout's own. Attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.thank_for_rating_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankForRatingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if both close_image and
      // open_google_play_button are absent, only close_image is named in the message.
      id = R.id.close_button;
      // The generic lookup result is cast to the variable's type at this assignment, so a view
      // with this ID that is not a ProgressingButton throws ClassCastException here.
      ProgressingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ShapeableImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.open_google_play_button;
      ProgressingButton openGooglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (openGooglePlayButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ThankForRatingFragmentBinding((LinearLayoutCompat) rootView, closeButton,
          closeImage, openGooglePlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
