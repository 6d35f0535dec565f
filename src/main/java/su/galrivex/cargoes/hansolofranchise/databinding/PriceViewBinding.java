/*
 * Binds price_view, a LinearLayoutCompat root holding a price text and five image views. bind
 * looks up after_loading_payment_image, express_payment_image, fuel_after_loading_image,
 * obligatory_image, price_text and proposed_cost_image in that order. It builds the instance once
 * all six are found and otherwise throws a NullPointerException naming the first missing id. Both
 * inflate overloads create the layout and then go through bind, so the same checks apply to a new
 * view and to one already inflated.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class PriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every image field is an AppCompatImageView; only priceText is a text view.
   */
  @NonNull
  public final AppCompatImageView afterLoadingPaymentImage;

  @NonNull
  public final AppCompatImageView expressPaymentImage;

  @NonNull
  public final AppCompatImageView fuelAfterLoadingImage;

  @NonNull
  public final AppCompatImageView obligatoryImage;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final AppCompatImageView proposedCostImage;

  private PriceViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView afterLoadingPaymentImage,
      @NonNull AppCompatImageView expressPaymentImage,
      @NonNull AppCompatImageView fuelAfterLoadingImage, @NonNull AppCompatImageView obligatoryImage,
      @NonNull MaterialTextView priceText, @NonNull AppCompatImageView proposedCostImage) {
    this.rootView = rootView;
    this.afterLoadingPaymentImage = afterLoadingPaymentImage;
    this.expressPaymentImage = expressPaymentImage;
    this.fuelAfterLoadingImage = fuelAfterLoadingImage;
    this.obligatoryImage = obligatoryImage;
    this.priceText = priceText;
    this.proposedCostImage = proposedCostImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and returns
    // the root itself rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so the break carries the failing id to the message below.
    missingId: {
      id = R.id.after_loading_payment_image;
      AppCompatImageView afterLoadingPaymentImage = ViewBindings.findChildViewById(rootView, id);
      if (afterLoadingPaymentImage == null) {
        break missingId;
      }

      id = R.id.express_payment_image;
      AppCompatImageView expressPaymentImage = ViewBindings.findChildViewById(rootView, id);
      if (expressPaymentImage == null) {
        break missingId;
      }

      id = R.id.fuel_after_loading_image;
      AppCompatImageView fuelAfterLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (fuelAfterLoadingImage == null) {
        break missingId;
      }

      id = R.id.obligatory_image;
      AppCompatImageView obligatoryImage = ViewBindings.findChildViewById(rootView, id);
      if (obligatoryImage == null) {
        break missingId;
      }

      id = R.id.price_text;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.proposed_cost_image;
      AppCompatImageView proposedCostImage = ViewBindings.findChildViewById(rootView, id);
      if (proposedCostImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new PriceViewBinding((LinearLayoutCompat) rootView, afterLoadingPaymentImage,
          expressPaymentImage, fuelAfterLoadingImage, obligatoryImage, priceText, proposedCostImage);
    }
    // getResourceName turns the id back into its full name; for example, a missing price_text
    // gives "Missing required view with ID: <package>:id/price_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
