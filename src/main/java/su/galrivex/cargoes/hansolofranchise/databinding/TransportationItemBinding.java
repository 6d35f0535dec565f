/*
 * Maps the transportation_item layout, rooted at a card, onto eleven typed fields covering
 * bonuses, a border, prices, a divider, a label, a number, a route and a timer. inflate builds the
 * view tree and passes its root to bind, which finds each child by id in a fixed order. Four of
 * the children (bonuses, cost with VAT, route and timer) are each wrapped in their own binding as
 * soon as they are found, and the rest are kept as the views themselves. The constructor only
 * stores what bind gathered, so every field is non-null and tied to the one tree given to bind.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TransportationItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A nested binding for the bonuses sub-layout, not the view with the bonuses_view id itself.
   */
  @NonNull
  public final BonusViewBinding bonusesView;

  /**
   * Kept as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View border;

  /**
   * Wraps the sub-layout found by cost_with_vat_view, while costWithoutVatText below is a single
   * text view.
   */
  @NonNull
  public final PriceViewBinding costWithVatView;

  @NonNull
  public final MaterialTextView costWithoutVatText;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialCardView labelView;

  @NonNull
  public final MaterialTextView numberText;

  @NonNull
  public final RouteViewBinding routeView;

  /**
   * timerContainer and timerView are separate lookups: the container is kept as a
   * LinearLayoutCompat, while the view with the timer_view id is turned into a TimerViewBinding.
   */
  @NonNull
  public final LinearLayoutCompat timerContainer;

  @NonNull
  public final TimerViewBinding timerView;

  private TransportationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull BonusViewBinding bonusesView, @NonNull View border,
      @NonNull PriceViewBinding costWithVatView, @NonNull MaterialTextView costWithoutVatText,
      @NonNull MaterialDivider divider, @NonNull MaterialTextView labelText,
      @NonNull MaterialCardView labelView, @NonNull MaterialTextView numberText,
      @NonNull RouteViewBinding routeView, @NonNull LinearLayoutCompat timerContainer,
      @NonNull TimerViewBinding timerView) {
    this.rootView = rootView;
    this.bonusesView = bonusesView;
    this.border = border;
    this.costWithVatView = costWithVatView;
    this.costWithoutVatText = costWithoutVatText;
    this.divider = divider;
    this.labelText = labelText;
    this.labelView = labelView;
    this.numberText = numberText;
    this.routeView = routeView;
    this.timerContainer = timerContainer;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach below requires it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.transportation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.bonuses_view;
      View bonusesView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesView == null) {
        break missingId;
      }
      // Each nested binding is created right after its view is found, so work already done for
      // earlier children is thrown away if a later lookup fails.
      BonusViewBinding binding_bonusesView = BonusViewBinding.bind(bonusesView);

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cost_with_vat_view;
      View costWithVatView = ViewBindings.findChildViewById(rootView, id);
      if (costWithVatView == null) {
        break missingId;
      }
      // The cost-with-VAT view is bound as a PriceViewBinding, so its inner views are reached
      // through that object.
      PriceViewBinding binding_costWithVatView = PriceViewBinding.bind(costWithVatView);

      id = R.id.cost_without_vat_text;
      MaterialTextView costWithoutVatText = ViewBindings.findChildViewById(rootView, id);
      if (costWithoutVatText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The view with the divider id must be a MaterialDivider, because the lookup result is cast
      // to that type when it is assigned.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.label_view;
      // labelView is a card nested inside the root card; the lookup searches only below rootView,
      // so the root itself is never returned for this id.
      MaterialCardView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.number_text;
      MaterialTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.route_view;
      View routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }
      // The route sub-layout is bound the same way, just before the timer container is looked up.
      RouteViewBinding binding_routeView = RouteViewBinding.bind(routeView);

      id = R.id.timer_container;
      LinearLayoutCompat timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_view;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      // The last lookup; only after it succeeds are all eleven parts known to exist.
      TimerViewBinding binding_timerView = TimerViewBinding.bind(timerView);

      // The given root is cast to MaterialCardView, so bind fails with a ClassCastException for
      // any other root type.
      return new TransportationItemBinding((MaterialCardView) rootView, binding_bonusesView, border,
          binding_costWithVatView, costWithoutVatText, divider, labelText, labelView, numberText,
          binding_routeView, timerContainer, binding_timerView);
    }
    // Turns the numeric id into a full name for the message, for example
    // su.galrivex.cargoes.hansolofranchise:id/timer_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message ends with the resource
    // name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
