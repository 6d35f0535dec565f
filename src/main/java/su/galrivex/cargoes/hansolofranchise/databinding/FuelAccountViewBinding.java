/*
 * Provides typed references into the fuel_account_view layout. Its LinearLayoutCompat root holds
 * text views for account balance, contract number and turn-off limit, plus a LinearLayoutCompat
 * held as the details button. The inflate methods route every inflation through bind, so views
 * built here and views inflated elsewhere are validated the same way. bind looks the four children
 * up in a fixed order and builds the binding only when all are present.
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

public final class FuelAccountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView accountBalanceText;

  @NonNull
  public final LinearLayoutCompat accountDetailsButton;

  @NonNull
  public final MaterialTextView contractNumberText;

  @NonNull
  public final MaterialTextView turnOffLimitText;

  private FuelAccountViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView accountBalanceText,
      @NonNull LinearLayoutCompat accountDetailsButton,
      @NonNull MaterialTextView contractNumberText, @NonNull MaterialTextView turnOffLimitText) {
    this.rootView = rootView;
    this.accountBalanceText = accountBalanceText;
    this.accountDetailsButton = accountDetailsButton;
    this.contractNumberText = contractNumberText;
    this.turnOffLimitText = turnOffLimitText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fuel_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelAccountViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.account_balance_text;
      MaterialTextView accountBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceText == null) {
        break missingId;
      }

      id = R.id.account_details_button;
      // findChildViewById returns its generic type unchecked, so a child with this id of another
      // view type fails with ClassCastException at this assignment rather than reaching the null
      // check.
      LinearLayoutCompat accountDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsButton == null) {
        break missingId;
      }

      id = R.id.contract_number_text;
      MaterialTextView contractNumberText = ViewBindings.findChildViewById(rootView, id);
      if (contractNumberText == null) {
        break missingId;
      }

      id = R.id.turn_off_limit_text;
      MaterialTextView turnOffLimitText = ViewBindings.findChildViewById(rootView, id);
      if (turnOffLimitText == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast requires the root to be a LinearLayoutCompat.
      return new FuelAccountViewBinding((LinearLayoutCompat) rootView, accountBalanceText,
          accountDetailsButton, contractNumberText, turnOffLimitText);
    }
    // Reached only through a break; id still holds the absent child, e.g. turn_off_limit_text when
    // the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
