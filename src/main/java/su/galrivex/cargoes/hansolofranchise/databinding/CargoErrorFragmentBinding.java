/*
 * Holds typed references to the cargo_error_fragment layout: a LinearLayoutCompat root, a
 * ProgressingButton, an AppCompatImageView and two MaterialTextViews. The inflate overloads build
 * the layout and pass the root to bind. bind resolves action_button, cargo_image, description_text
 * and title_text in that order and returns an instance only when all four exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class CargoErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the app's ProgressingButton, so a view of another class under action_button fails
   * with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ProgressingButton actionButton;

  @NonNull
  public final AppCompatImageView cargoImage;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  private CargoErrorFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton actionButton, @NonNull AppCompatImageView cargoImage,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cargoImage = cargoImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attaching afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cargo_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoErrorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves id at the failing value and jumps past the return to the throw.
    missingId: {
      id = R.id.action_button;
      ProgressingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cargo_image;
      AppCompatImageView cargoImage = ViewBindings.findChildViewById(rootView, id);
      if (cargoImage == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new CargoErrorFragmentBinding((LinearLayoutCompat) rootView, actionButton, cargoImage,
          descriptionText, titleText);
    }
    // For a missing title_text the message reads "Missing required view with ID:
    // package:id/title_text", with the resource name coming from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
