/*
 * Binds the cargo_weight_view layout, a ConstraintLayout with a title and a from/to pair of weight
 * fields, each exposed as its TextInputLayout and the TextInputEditText within. Either inflate
 * overload passes the new root to bind, which looks up five IDs in order and returns a holder only
 * if all are present. Otherwise it throws a NullPointerException with the first missing ID's
 * resource name. It has the same shape as CargoVolumeViewBinding, and both look up their title
 * under title_weight.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoWeightViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout fromWeight;

  /**
   * Holds the text field inside fromWeight; the two are found independently, so bind does not
   * check that one actually contains the other.
   */
  @NonNull
  public final TextInputEditText fromWeightEditText;

  @NonNull
  public final MaterialTextView titleWeight;

  @NonNull
  public final TextInputLayout toWeight;

  @NonNull
  public final TextInputEditText toWeightEditText;

  private CargoWeightViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout fromWeight, @NonNull TextInputEditText fromWeightEditText,
      @NonNull MaterialTextView titleWeight, @NonNull TextInputLayout toWeight,
      @NonNull TextInputEditText toWeightEditText) {
    this.rootView = rootView;
    this.fromWeight = fromWeight;
    this.fromWeightEditText = fromWeightEditText;
    this.titleWeight = titleWeight;
    this.toWeight = toWeight;
    this.toWeightEditText = toWeightEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoWeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent is what bind relies on; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cargo_weight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoWeightViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.from_weight;
      TextInputLayout fromWeight = ViewBindings.findChildViewById(rootView, id);
      if (fromWeight == null) {
        break missingId;
      }

      id = R.id.from_weight_edit_text;
      TextInputEditText fromWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromWeightEditText == null) {
        break missingId;
      }

      // title_weight is resolved after the from-pair, so a missing title is reported only when
      // both from views were found.
      id = R.id.title_weight;
      MaterialTextView titleWeight = ViewBindings.findChildViewById(rootView, id);
      if (titleWeight == null) {
        break missingId;
      }

      id = R.id.to_weight;
      TextInputLayout toWeight = ViewBindings.findChildViewById(rootView, id);
      if (toWeight == null) {
        break missingId;
      }

      id = R.id.to_weight_edit_text;
      TextInputEditText toWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (toWeightEditText == null) {
        break missingId;
      }

      return new CargoWeightViewBinding((ConstraintLayout) rootView, fromWeight, fromWeightEditText,
          titleWeight, toWeight, toWeightEditText);
    }
    // id still holds the failing lookup's ID; getResourceName turns it into its full resource
    // name, so a missing to_weight_edit_text is reported by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
