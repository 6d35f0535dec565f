/*
 * Binds the item_companies layout, whose root is a single MaterialTextView with no children to
 * look up, so getRoot and itemCompaniesContractTitleTxt both refer to that one view.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ItemCompaniesBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView itemCompaniesContractTitleTxt;

  private ItemCompaniesBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView itemCompaniesContractTitleTxt) {
    this.rootView = rootView;
    this.itemCompaniesContractTitleTxt = itemCompaniesContractTitleTxt;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the view is inflated unattached and added afterwards, so bind gets
    // the text view itself and not the parent.
    View root = inflater.inflate(R.layout.item_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompaniesBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null root throws
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialTextView; on success, the same object
    // fills both constructor slots.
    MaterialTextView itemCompaniesContractTitleTxt = (MaterialTextView) rootView;

    return new ItemCompaniesBinding((MaterialTextView) rootView, itemCompaniesContractTitleTxt);
  }
}
