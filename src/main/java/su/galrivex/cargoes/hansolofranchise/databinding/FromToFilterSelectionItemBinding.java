/*
 * Wraps the from_to_filter_selection_item layout in typed references: a CardView holding two
 * nested filter items and a swap button. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each required child by id and binds the two nested item layouts
 * through FromToFilterItemBinding. It builds the instance only when all three children are found;
 * otherwise a NullPointerException names the first missing resource, so callers get either a
 * complete binding or none.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class FromToFilterSelectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FromToFilterItemBinding filterFromContainer;

  @NonNull
  public final CardView filterSwapBtn;

  @NonNull
  public final FromToFilterItemBinding filterToContainer;

  private FromToFilterSelectionItemBinding(@NonNull CardView rootView,
      @NonNull FromToFilterItemBinding filterFromContainer, @NonNull CardView filterSwapBtn,
      @NonNull FromToFilterItemBinding filterToContainer) {
    this.rootView = rootView;
    this.filterFromContainer = filterFromContainer;
    this.filterSwapBtn = filterSwapBtn;
    this.filterToContainer = filterToContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FromToFilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromToFilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while leaving the add to this method. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.from_to_filter_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromToFilterSelectionItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.filter_from_container;
      View filterFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterFromContainer == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before filter_swap_btn
      // and filter_to_container are looked up.
      FromToFilterItemBinding binding_filterFromContainer = FromToFilterItemBinding.bind(filterFromContainer);

      id = R.id.filter_swap_btn;
      CardView filterSwapBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSwapBtn == null) {
        break missingId;
      }

      id = R.id.filter_to_container;
      View filterToContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterToContainer == null) {
        break missingId;
      }
      FromToFilterItemBinding binding_filterToContainer = FromToFilterItemBinding.bind(filterToContainer);

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new FromToFilterSelectionItemBinding((CardView) rootView, binding_filterFromContainer,
          filterSwapBtn, binding_filterToContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
