/*
 * Holds the views of one cargo summary row: a LinearLayoutCompat root with a ProgressingButton for
 * making a request and a MaterialButton for rejecting the cargo. inflate creates the row's views
 * and hands the root to bind. bind finds both buttons by id before building the instance, so
 * neither public field is ever null. A missing button raises a NullPointerException that names its
 * id.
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

import com.google.android.material.button.MaterialButton;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class ObligatoryCargoSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressingButton makeRequestButton;

  @NonNull
  public final MaterialButton rejectCargoButton;

  private ObligatoryCargoSummaryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton makeRequestButton, @NonNull MaterialButton rejectCargoButton) {
    this.rootView = rootView;
    this.makeRequestButton = makeRequestButton;
    this.rejectCargoButton = rejectCargoButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ObligatoryCargoSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root without container
    // layout params and must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligatoryCargoSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.obligatory_cargo_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligatoryCargoSummaryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The request button is checked before the reject button, so the error always names the first
    // absent one in that order.
    missingId: {
      id = R.id.make_request_button;
      ProgressingButton makeRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (makeRequestButton == null) {
        break missingId;
      }

      id = R.id.reject_cargo_button;
      MaterialButton rejectCargoButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectCargoButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException
      // even when both buttons were found.
      return new ObligatoryCargoSummaryItemBinding((LinearLayoutCompat) rootView, makeRequestButton,
          rejectCargoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
