/*
 * Holds typed references to the views of the rate_app_fragment layout, whose root is a
 * LinearLayoutCompat. Both inflate methods inflate the layout detached, optionally add it to a
 * parent, and then hand the tree to bind. bind resolves six child IDs in a fixed order and builds
 * an instance only once every one is found. The private constructor means every instance comes
 * from bind, so each public field is non-null and fixed to the tree that was bound.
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
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.core.views.rating_bar.RatingBar;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class RateAppFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView badRatingText;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final ProgressingButton rateButton;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ProgressingButton skipButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Only bind calls this, and it has already null-checked every argument, so no checks are
   * repeated here.
   */
  private RateAppFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView badRatingText, @NonNull ShapeableImageView closeButton,
      @NonNull ProgressingButton rateButton, @NonNull RatingBar ratingBar,
      @NonNull ProgressingButton skipButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.badRatingText = badRatingText;
    this.closeButton = closeButton;
    this.rateButton = rateButton;
    this.ratingBar = ratingBar;
    this.skipButton = skipButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters against, so the
    // root's own layout attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater: the tree is always inflated detached, and
    // parent only supplies layout parameters. Passing true with a null parent makes the addView
    // call below throw a NullPointerException.
    View root = inflater.inflate(R.layout.rate_app_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup leaves the block with id still set to the ID that failed. For example, if
    // bad_rating_text is found but close_button is not, id is R.id.close_button when control
    // reaches the message.
    missingId: {
      id = R.id.bad_rating_text;
      MaterialTextView badRatingText = ViewBindings.findChildViewById(rootView, id);
      if (badRatingText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      ProgressingButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.skip_button;
      ProgressingButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all six children were found.
      return new RateAppFragmentBinding((LinearLayoutCompat) rootView, badRatingText, closeButton,
          rateButton, ratingBar, skipButton, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
