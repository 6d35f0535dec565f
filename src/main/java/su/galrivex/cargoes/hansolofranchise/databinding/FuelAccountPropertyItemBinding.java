/*
 * Wraps the fuel_account_property_item layout, a LinearLayoutCompat row with a label and a value
 * text view, in direct references. Inflation goes through bind, which finds label_text and then
 * value_text beneath the root. It constructs the binding only if both exist; the first one missing
 * produces a NullPointerException naming its resource id.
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

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class FuelAccountPropertyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  private FuelAccountPropertyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelAccountPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelAccountPropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given. The parent then only supplies layout
    // params, and the explicit addView below does the attaching, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fuel_account_property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelAccountPropertyItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      // If label_text was found but this lookup returns null, id already holds R.id.value_text, so
      // the error names value_text.
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat requires that type at the layout's root, otherwise a
      // ClassCastException is thrown.
      return new FuelAccountPropertyItemBinding((LinearLayoutCompat) rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
