/*
 * Binds the business_process_benefits_item layout, whose root is a RecyclerView with no required
 * child views, so the binding holds only that root. inflate creates the view and optionally
 * attaches it, then bind wraps it.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class BusinessProcessBenefitsItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private BusinessProcessBenefitsItemBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessProcessBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessProcessBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_process_benefits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessProcessBenefitsItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root would otherwise pass into the constructor
    // unnoticed, so it is rejected here with NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new BusinessProcessBenefitsItemBinding((RecyclerView) rootView);
  }
}
