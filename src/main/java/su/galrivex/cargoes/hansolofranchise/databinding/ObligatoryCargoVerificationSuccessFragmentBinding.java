/*
 * Holds the views of the verification-success screen: a LinearLayoutCompat root with a single
 * ProgressingButton that leads back to the requests. inflate creates the layout and passes its
 * root to bind. bind looks the button up by id and returns a binding only when it is found,
 * otherwise it throws a NullPointerException that carries the button's resource name.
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

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class ObligatoryCargoVerificationSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressingButton backToRequestsButton;

  private ObligatoryCargoVerificationSuccessFragmentBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull ProgressingButton backToRequestsButton) {
    this.rootView = rootView;
    this.backToRequestsButton = backToRequestsButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ObligatoryCargoVerificationSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligatoryCargoVerificationSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.obligatory_cargo_verification_success_fragment, parent,
        false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, and the view was
      // inflated unattached so it is added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligatoryCargoVerificationSuccessFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With one required view, any failure here always reports back_to_requests_button.
    missingId: {
      id = R.id.back_to_requests_button;
      ProgressingButton backToRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (backToRequestsButton == null) {
        break missingId;
      }

      return new ObligatoryCargoVerificationSuccessFragmentBinding((LinearLayoutCompat) rootView,
          backToRequestsButton);
    }
    // The id still holds the failed lookup's value when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
