/*
 * Holds the views of the reject-confirmation dialog layout: a LinearLayoutCompat root with a
 * cancel and a confirm ProgressingButton. Both inflate overloads end in bind, which looks up each
 * button by id and only then calls the private constructor. A returned binding therefore always
 * has both buttons set. If either button is absent, bind throws a NullPointerException naming the
 * id that failed.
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

public final class ObligatoryCargoRejectDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressingButton cancelButton;

  @NonNull
  public final ProgressingButton confirmButton;

  private ObligatoryCargoRejectDialogFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton cancelButton, @NonNull ProgressingButton confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ObligatoryCargoRejectDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligatoryCargoRejectDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; attachment happens just below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.obligatory_cargo_reject_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligatoryCargoRejectDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run cancel first, then confirm, so a layout missing both buttons reports
    // cancel_button.
    missingId: {
      id = R.id.cancel_button;
      ProgressingButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ProgressingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ObligatoryCargoRejectDialogFragmentBinding((LinearLayoutCompat) rootView,
          cancelButton, confirmButton);
    }
    // getResourceName returns the full "package:id/name" form, so the message ends in
    // id/confirm_button when only the confirm button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
