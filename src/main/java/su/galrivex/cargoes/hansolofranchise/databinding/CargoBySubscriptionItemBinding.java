/*
 * Holds typed references to the cargo_by_subscription_item layout: a FrameLayout root, a
 * MaterialCardView, two LinearLayoutCompat containers, several text views, and a nested
 * PriceViewBinding for the price_container child. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up thirteen children in alphabetical id order and either
 * builds the instance or throws naming the first missing id. price_container is handled
 * differently from the rest: it is found as a plain View and wrapped by PriceViewBinding.bind, so
 * its inner views are reached through priceContainer rather than directly.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoBySubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MaterialTextView costDescriptionText;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final MaterialTextView loadingCityText;

  @NonNull
  public final MaterialTextView loadingDateText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final MaterialTextView operationsCountText;

  /**
   * Holds the binding that PriceViewBinding.bind built from the price_container child, so the
   * price views are reached as fields of this object.
   */
  @NonNull
  public final PriceViewBinding priceContainer;

  @NonNull
  public final LinearLayoutCompat routeView;

  @NonNull
  public final AppCompatTextView tickerText;

  @NonNull
  public final MaterialTextView trailerTypeText;

  @NonNull
  public final MaterialTextView unloadingCityText;

  @NonNull
  public final MaterialTextView unloadingDateText;

  /**
   * Takes the nested PriceViewBinding rather than the raw price_container view; bind does that
   * wrapping before calling here.
   */
  private CargoBySubscriptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView contentView, @NonNull MaterialTextView costDescriptionText,
      @NonNull LinearLayoutCompat infoContainer, @NonNull MaterialTextView loadingCityText,
      @NonNull MaterialTextView loadingDateText, @NonNull AppCompatTextView numberText,
      @NonNull MaterialTextView operationsCountText, @NonNull PriceViewBinding priceContainer,
      @NonNull LinearLayoutCompat routeView, @NonNull AppCompatTextView tickerText,
      @NonNull MaterialTextView trailerTypeText, @NonNull MaterialTextView unloadingCityText,
      @NonNull MaterialTextView unloadingDateText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.costDescriptionText = costDescriptionText;
    this.infoContainer = infoContainer;
    this.loadingCityText = loadingCityText;
    this.loadingDateText = loadingDateText;
    this.numberText = numberText;
    this.operationsCountText = operationsCountText;
    this.priceContainer = priceContainer;
    this.routeView = routeView;
    this.tickerText = tickerText;
    this.trailerTypeText = trailerTypeText;
    this.unloadingCityText = unloadingCityText;
    this.unloadingDateText = unloadingDateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoBySubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoBySubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent, while parent only
    // supplies layout params; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cargo_by_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoBySubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a run in which all
    // thirteen checks pass reaches the return.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed.
      id = R.id.content_view;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cost_description_text;
      MaterialTextView costDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (costDescriptionText == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.loading_city_text;
      MaterialTextView loadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (loadingCityText == null) {
        break missingId;
      }

      id = R.id.loading_date_text;
      MaterialTextView loadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateText == null) {
        break missingId;
      }

      id = R.id.number_text;
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.operations_count_text;
      MaterialTextView operationsCountText = ViewBindings.findChildViewById(rootView, id);
      if (operationsCountText == null) {
        break missingId;
      }

      id = R.id.price_container;
      // Fetched as a plain View because this child is wrapped in its own binding instead of being
      // stored directly.
      View priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }
      // Runs before route_view and the later ids are checked, so any exception from inside the
      // price layout surfaces ahead of a missing later sibling and propagates unchanged out of
      // this method.
      PriceViewBinding binding_priceContainer = PriceViewBinding.bind(priceContainer);

      id = R.id.route_view;
      LinearLayoutCompat routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.ticker_text;
      AppCompatTextView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      id = R.id.trailer_type_text;
      MaterialTextView trailerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (trailerTypeText == null) {
        break missingId;
      }

      id = R.id.unloading_city_text;
      MaterialTextView unloadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingCityText == null) {
        break missingId;
      }

      id = R.id.unloading_date_text;
      MaterialTextView unloadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingDateText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; the nested binding, not the raw
      // view, is passed for priceContainer.
      return new CargoBySubscriptionItemBinding((FrameLayout) rootView, contentView,
          costDescriptionText, infoContainer, loadingCityText, loadingDateText, numberText,
          operationsCountText, binding_priceContainer, routeView, tickerText, trailerTypeText,
          unloadingCityText, unloadingDateText);
    }
    // With ticker_text absent but all earlier ids present, id is R.id.ticker_text and the message
    // ends in package:id/ticker_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
