/*
 * Gives typed access to the five views of the subscription_details_item layout: nameText, plus two
 * counts, each held as a text view and a card view. bind finds the five children below a
 * LinearLayoutCompat root in a fixed order, stopping at and reporting the first absent id. Only
 * after all are found does it cast the root and build the binding. Both inflate overloads feed
 * their inflated root into bind.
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
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SubscriptionDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView cargoCountText;

  /**
   * Required separately from cargoCountText, so the layout must give the card and the text their
   * own ids.
   */
  @NonNull
  public final MaterialCardView cargoCountView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView newCargoCountText;

  @NonNull
  public final MaterialCardView newCargoCountView;

  private SubscriptionDetailsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView cargoCountText, @NonNull MaterialCardView cargoCountView,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView newCargoCountText,
      @NonNull MaterialCardView newCargoCountView) {
    this.rootView = rootView;
    this.cargoCountText = cargoCountText;
    this.cargoCountView = cargoCountView;
    this.nameText = nameText;
    this.newCargoCountText = newCargoCountText;
    this.newCargoCountView = newCargoCountView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view itself. A null
    // parent with attachToParent true ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.subscription_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cargo_count_text;
      MaterialTextView cargoCountText = ViewBindings.findChildViewById(rootView, id);
      if (cargoCountText == null) {
        break missingId;
      }

      id = R.id.cargo_count_view;
      MaterialCardView cargoCountView = ViewBindings.findChildViewById(rootView, id);
      if (cargoCountView == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // new_cargo_count_text and new_cargo_count_view follow the same text-and-card pairing as the
      // plain counts, and are checked after name_text.
      id = R.id.new_cargo_count_text;
      MaterialTextView newCargoCountText = ViewBindings.findChildViewById(rootView, id);
      if (newCargoCountText == null) {
        break missingId;
      }

      id = R.id.new_cargo_count_view;
      MaterialCardView newCargoCountView = ViewBindings.findChildViewById(rootView, id);
      if (newCargoCountView == null) {
        break missingId;
      }

      return new SubscriptionDetailsItemBinding((LinearLayoutCompat) rootView, cargoCountText,
          cargoCountView, nameText, newCargoCountText, newCargoCountView);
    }
    // Example: a layout lacking only new_cargo_count_view passes four lookups and then throws with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
