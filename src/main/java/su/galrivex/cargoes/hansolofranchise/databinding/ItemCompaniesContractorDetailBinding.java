/*
 * Binds the item_companies_contractor_detail layout, a lone MaterialTextView root with no named
 * children, so the binding carries only that root. Both inflate overloads funnel into bind, which
 * checks for null and casts.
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

public final class ItemCompaniesContractorDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * The only state is the root, reachable through getRoot.
   */
  private ItemCompaniesContractorDetailBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompaniesContractorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompaniesContractorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned root is the text view and not
    // the parent.
    View root = inflater.inflate(R.layout.item_companies_contractor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompaniesContractorDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialTextView.
    return new ItemCompaniesContractorDetailBinding((MaterialTextView) rootView);
  }
}
