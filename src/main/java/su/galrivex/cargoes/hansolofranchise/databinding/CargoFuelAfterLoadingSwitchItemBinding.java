/*
 * Holds typed references to the cargo_fuel_after_loading_switch_item layout: a LinearLayoutCompat
 * root, two MaterialTextViews and a SwitchCompat. The inflate overloads build the layout and pass
 * its root to bind. bind looks up description, fuel_after_loading_hint and
 * fuel_after_loading_switch in that order and returns an instance only when all three are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing. Because the
 * constructor is private and the fields are final, every instance comes from bind with all three
 * views set.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoFuelAfterLoadingSwitchItemBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView fuelAfterLoadingHint;

  @NonNull
  public final SwitchCompat fuelAfterLoadingSwitch;

  private CargoFuelAfterLoadingSwitchItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView fuelAfterLoadingHint,
      @NonNull SwitchCompat fuelAfterLoadingSwitch) {
    this.rootView = rootView;
    this.description = description;
    this.fuelAfterLoadingHint = fuelAfterLoadingHint;
    this.fuelAfterLoadingSwitch = fuelAfterLoadingSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoFuelAfterLoadingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoFuelAfterLoadingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of parent; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cargo_fuel_after_loading_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoFuelAfterLoadingSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it at the absent view's id.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fuel_after_loading_hint;
      MaterialTextView fuelAfterLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (fuelAfterLoadingHint == null) {
        break missingId;
      }

      id = R.id.fuel_after_loading_switch;
      SwitchCompat fuelAfterLoadingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fuelAfterLoadingSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new CargoFuelAfterLoadingSwitchItemBinding((LinearLayoutCompat) rootView, description,
          fuelAfterLoadingHint, fuelAfterLoadingSwitch);
    }
    // With fuel_after_loading_hint absent, the message ends in package:id/fuel_after_loading_hint,
    // the package:type/name form that getResourceName supplies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
