/*
 * Binds the cargo_volume_view layout, a ConstraintLayout with a title and two text fields forming
 * a from/to volume range. Each field is exposed both as its TextInputLayout and as the
 * TextInputEditText inside it. The inflate overloads end in bind, which checks the five IDs in
 * order and builds the holder only if all exist. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoVolumeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout fromVolume;

  @NonNull
  public final TextInputEditText fromVolumeEditText;

  /**
   * Looked up under title_weight, the same ID the weight view uses for its title.
   */
  @NonNull
  public final MaterialTextView titleWeight;

  @NonNull
  public final TextInputLayout toVolume;

  @NonNull
  public final TextInputEditText toVolumeEditText;

  private CargoVolumeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout fromVolume, @NonNull TextInputEditText fromVolumeEditText,
      @NonNull MaterialTextView titleWeight, @NonNull TextInputLayout toVolume,
      @NonNull TextInputEditText toVolumeEditText) {
    this.rootView = rootView;
    this.fromVolume = fromVolume;
    this.fromVolumeEditText = fromVolumeEditText;
    this.titleWeight = titleWeight;
    this.toVolume = toVolume;
    this.toVolumeEditText = toVolumeEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoVolumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoVolumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as this layout's root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cargo_volume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoVolumeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // Order decides the reported ID: if both from_volume and to_volume_edit_text are missing,
      // only from_volume appears in the message.
      id = R.id.from_volume;
      TextInputLayout fromVolume = ViewBindings.findChildViewById(rootView, id);
      if (fromVolume == null) {
        break missingId;
      }

      id = R.id.from_volume_edit_text;
      TextInputEditText fromVolumeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromVolumeEditText == null) {
        break missingId;
      }

      id = R.id.title_weight;
      MaterialTextView titleWeight = ViewBindings.findChildViewById(rootView, id);
      if (titleWeight == null) {
        break missingId;
      }

      id = R.id.to_volume;
      TextInputLayout toVolume = ViewBindings.findChildViewById(rootView, id);
      if (toVolume == null) {
        break missingId;
      }

      id = R.id.to_volume_edit_text;
      TextInputEditText toVolumeEditText = ViewBindings.findChildViewById(rootView, id);
      if (toVolumeEditText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CargoVolumeViewBinding((ConstraintLayout) rootView, fromVolume, fromVolumeEditText,
          titleWeight, toVolume, toVolumeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
