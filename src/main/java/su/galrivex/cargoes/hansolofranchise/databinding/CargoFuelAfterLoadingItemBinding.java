/*
 * Holds typed references to the cargo_fuel_after_loading_item layout: a LinearLayoutCompat root, a
 * TextInputLayout and the app's AdvancedTextInputEditText. The inflate overloads create the layout
 * and hand its root to bind. bind finds cost_edit_text first and cost_text_input second, returning
 * an instance only when both exist and otherwise throwing with the first missing id.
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

import com.google.android.material.textfield.TextInputLayout;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.ui.views.AdvancedTextInputEditText;

public final class CargoFuelAfterLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the app's AdvancedTextInputEditText; a view of a different class under cost_edit_text
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final AdvancedTextInputEditText costEditText;

  @NonNull
  public final TextInputLayout costTextInput;

  private CargoFuelAfterLoadingItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdvancedTextInputEditText costEditText, @NonNull TextInputLayout costTextInput) {
    this.rootView = rootView;
    this.costEditText = costEditText;
    this.costTextInput = costTextInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoFuelAfterLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoFuelAfterLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, which is what bind needs; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cargo_fuel_after_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoFuelAfterLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // If cost_edit_text is missing, cost_text_input is never searched and the message names
    // cost_edit_text, since id still holds it.
    missingId: {
      id = R.id.cost_edit_text;
      AdvancedTextInputEditText costEditText = ViewBindings.findChildViewById(rootView, id);
      if (costEditText == null) {
        break missingId;
      }

      id = R.id.cost_text_input;
      TextInputLayout costTextInput = ViewBindings.findChildViewById(rootView, id);
      if (costTextInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new CargoFuelAfterLoadingItemBinding((LinearLayoutCompat) rootView, costEditText,
          costTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
