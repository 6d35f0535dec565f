/*
 * Binds the fuel_account_item layout, whose root is itself a FuelAccountView, so the binding
 * exposes no child fields and getRoot is the only handle on the view. The inflate overloads
 * inflate the layout and pass the root to bind, which only checks it and wraps it.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.ui.views.FuelAccountView;

public final class FuelAccountItemBinding implements ViewBinding {
  @NonNull
  private final FuelAccountView rootView;

  private FuelAccountItemBinding(@NonNull FuelAccountView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FuelAccountView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelAccountItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up; the cast alone requires the inflated root to be a FuelAccountView,
    // otherwise a ClassCastException is thrown.
    return new FuelAccountItemBinding((FuelAccountView) rootView);
  }
}
