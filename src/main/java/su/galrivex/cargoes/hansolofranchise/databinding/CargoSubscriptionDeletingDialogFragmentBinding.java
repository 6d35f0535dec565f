/*
 * Holds typed references to the two progressing buttons of the
 * cargo_subscription_deleting_dialog_fragment layout. Both inflate overloads end in bind, which
 * looks up both buttons by id. bind builds the instance only when both are present. Otherwise it
 * throws a NullPointerException naming the missing one.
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

public final class CargoSubscriptionDeletingDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both buttons are ProgressingButton instances; a view of another type under either id fails the
   * assignment in bind.
   */
  @NonNull
  public final ProgressingButton closeButton;

  @NonNull
  public final ProgressingButton deleteButton;

  private CargoSubscriptionDeletingDialogFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton closeButton, @NonNull ProgressingButton deleteButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoSubscriptionDeletingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoSubscriptionDeletingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the dialog's own root; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.cargo_subscription_deleting_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoSubscriptionDeletingDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // close_button is checked before delete_button, so if both are absent the message names
      // close_button.
      id = R.id.close_button;
      ProgressingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ProgressingButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new CargoSubscriptionDeletingDialogFragmentBinding((LinearLayoutCompat) rootView,
          closeButton, deleteButton);
    }
    // For example, a missing delete_button leaves id at R.id.delete_button, and the message ends
    // with its package:id/delete_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
