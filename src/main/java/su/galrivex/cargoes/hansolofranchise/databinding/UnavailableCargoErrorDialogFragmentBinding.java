/*
 * Binds the unavailable_cargo_error_dialog_fragment layout, giving typed access to its ScrollView
 * root, an image, title and description texts, and a ProgressingButton for finding cargo. inflate
 * produces a detached or manually attached root and passes it to bind. bind resolves the four
 * children in a fixed order and builds the holder only if all of them exist. The first missing id
 * ends the search and is reported in a NullPointerException.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class UnavailableCargoErrorDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView cargoImage;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ProgressingButton findCargoButton;

  @NonNull
  public final MaterialTextView titleText;

  private UnavailableCargoErrorDialogFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView cargoImage, @NonNull MaterialTextView descriptionText,
      @NonNull ProgressingButton findCargoButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cargoImage = cargoImage;
    this.descriptionText = descriptionText;
    this.findCargoButton = findCargoButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnavailableCargoErrorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not applied, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnavailableCargoErrorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the view handed to bind is the layout
    // root in both cases; attachToParent set to true with a null parent would call addView on
    // null.
    View root = inflater.inflate(R.layout.unavailable_cargo_error_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnavailableCargoErrorDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    // Checks run in the order cargo_image, description_text, find_cargo_button, title_text; a
    // layout lacking both the button and the title reports only find_cargo_button.
    missingId: {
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

      id = R.id.find_cargo_button;
      // The view with this id must be a ProgressingButton or a subclass of it, otherwise the
      // assignment from the generic lookup throws ClassCastException.
      ProgressingButton findCargoButton = ViewBindings.findChildViewById(rootView, id);
      if (findCargoButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UnavailableCargoErrorDialogFragmentBinding((ScrollView) rootView, cargoImage,
          descriptionText, findCargoButton, titleText);
    }
    // The message carries the resource name, for example
    // "su.galrivex.cargoes.hansolofranchise:id/title_text", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
