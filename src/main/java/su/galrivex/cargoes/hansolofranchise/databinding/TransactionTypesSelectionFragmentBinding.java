/*
 * Binds the transaction_types_selection_fragment layout to two children: the apply button, held as
 * its own nested binding, and a RecyclerView. inflate creates the view tree and passes its root to
 * bind, which looks the two children up in that order and either builds the binding or throws
 * naming the first id it could not find. The root must be a ConstraintLayout.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TransactionTypesSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the apply button's sub-layout, not the button view itself.
   */
  @NonNull
  public final ApplyButtonViewBinding applyButtonView;

  @NonNull
  public final RecyclerView list;

  private TransactionTypesSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApplyButtonViewBinding applyButtonView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.applyButtonView = applyButtonView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionTypesSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionTypesSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_types_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionTypesSelectionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.apply_button_view;
      View applyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonView == null) {
        break missingId;
      }
      // The nested binding is built right after the view is found, before the list is looked up.
      ApplyButtonViewBinding binding_applyButtonView = ApplyButtonViewBinding.bind(applyButtonView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast to ConstraintLayout fails with a
      // ClassCastException for any other root.
      return new TransactionTypesSelectionFragmentBinding((ConstraintLayout) rootView,
          binding_applyButtonView, list);
    }
    // When the apply button is absent, id is R.id.apply_button_view and the list is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
