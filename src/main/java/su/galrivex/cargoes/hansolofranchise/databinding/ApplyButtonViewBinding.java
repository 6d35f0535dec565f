/*
 * Binds the apply_button_view layout, a LinearLayoutCompat root holding a single ProgressingButton
 * exposed as applyButton. inflate creates the tree, optionally attaches it to the given parent and
 * passes it to bind. bind can also be used alone on an already inflated view of this layout.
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

public final class ApplyButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressingButton applyButton;

  private ApplyButtonViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton applyButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_button_view, parent, false);
    // Attaching by hand after a detached inflate keeps the returned root the layout's own view.
    // This branch requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyButtonViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only one required child exists, so a failure here always reports apply_button.
      id = R.id.apply_button;
      ProgressingButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat.
      return new ApplyButtonViewBinding((LinearLayoutCompat) rootView, applyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
