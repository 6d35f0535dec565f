/*
 * Binds the cargo_summary_item layout, a LinearLayoutCompat root that holds three price rows, a
 * bonuses container with its own bonuses view, and two action buttons. The three price rows reuse
 * one layout, so bind wraps each included root in a separate CargoSummaryPriceViewBinding. It
 * wraps the bonuses row in a CargoBonusesViewBinding. The outer fields then expose those nested
 * holders instead of raw views. bind resolves IDs in order and throws on the first missing one, so
 * a caller either gets every reference or none.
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

import com.google.android.material.button.MaterialButton;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * One of three fields of the same nested type; each wraps a different included root, so their
   * labelText views are distinct objects.
   */
  @NonNull
  public final CargoSummaryPriceViewBinding afterLoadingPriceView;

  @NonNull
  public final LinearLayoutCompat bonusesContainer;

  @NonNull
  public final CargoBonusesViewBinding bonusesPriceView;

  @NonNull
  public final CargoSummaryPriceViewBinding expressPriceView;

  @NonNull
  public final MaterialButton offerPriceButton;

  @NonNull
  public final CargoSummaryPriceViewBinding standardPriceView;

  @NonNull
  public final MaterialButton takeCargoButton;

  private CargoSummaryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CargoSummaryPriceViewBinding afterLoadingPriceView,
      @NonNull LinearLayoutCompat bonusesContainer,
      @NonNull CargoBonusesViewBinding bonusesPriceView,
      @NonNull CargoSummaryPriceViewBinding expressPriceView,
      @NonNull MaterialButton offerPriceButton,
      @NonNull CargoSummaryPriceViewBinding standardPriceView,
      @NonNull MaterialButton takeCargoButton) {
    this.rootView = rootView;
    this.afterLoadingPriceView = afterLoadingPriceView;
    this.bonusesContainer = bonusesContainer;
    this.bonusesPriceView = bonusesPriceView;
    this.expressPriceView = expressPriceView;
    this.offerPriceButton = offerPriceButton;
    this.standardPriceView = standardPriceView;
    this.takeCargoButton = takeCargoButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root and bind can cast it;
    // attachment happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cargo_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoSummaryItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.after_loading_price_view;
      View afterLoadingPriceView = ViewBindings.findChildViewById(rootView, id);
      if (afterLoadingPriceView == null) {
        break missingId;
      }
      // The nested bind searches only inside afterLoadingPriceView, so the label_text,
      // price_per_km_text and price_text IDs repeated in the three price rows resolve to each
      // row's own views instead of the first match in the item.
      CargoSummaryPriceViewBinding binding_afterLoadingPriceView = CargoSummaryPriceViewBinding.bind(afterLoadingPriceView);

      id = R.id.bonuses_container;
      LinearLayoutCompat bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.bonuses_price_view;
      View bonusesPriceView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesPriceView == null) {
        break missingId;
      }
      // Same wrapping for the bonuses row; an exception from a nested bind leaves this method
      // before express_price_view and later IDs are looked up.
      CargoBonusesViewBinding binding_bonusesPriceView = CargoBonusesViewBinding.bind(bonusesPriceView);

      id = R.id.express_price_view;
      View expressPriceView = ViewBindings.findChildViewById(rootView, id);
      if (expressPriceView == null) {
        break missingId;
      }
      CargoSummaryPriceViewBinding binding_expressPriceView = CargoSummaryPriceViewBinding.bind(expressPriceView);

      id = R.id.offer_price_button;
      MaterialButton offerPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceButton == null) {
        break missingId;
      }

      id = R.id.standard_price_view;
      View standardPriceView = ViewBindings.findChildViewById(rootView, id);
      if (standardPriceView == null) {
        break missingId;
      }
      CargoSummaryPriceViewBinding binding_standardPriceView = CargoSummaryPriceViewBinding.bind(standardPriceView);

      id = R.id.take_cargo_button;
      MaterialButton takeCargoButton = ViewBindings.findChildViewById(rootView, id);
      if (takeCargoButton == null) {
        break missingId;
      }

      // Every nested holder passed here was built from a non-null view, and the root cast requires
      // a LinearLayoutCompat top element.
      return new CargoSummaryItemBinding((LinearLayoutCompat) rootView,
          binding_afterLoadingPriceView, bonusesContainer, binding_bonusesPriceView,
          binding_expressPriceView, offerPriceButton, binding_standardPriceView, takeCargoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
