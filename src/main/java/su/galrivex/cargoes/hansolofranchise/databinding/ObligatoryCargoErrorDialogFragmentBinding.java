/*
 * Binds the obligatory-cargo error dialog layout, a ScrollView root with an action
 * ProgressingButton, an image, and title and description texts. Both inflate overloads end in
 * bind, which finds the four children by id in a fixed order. If all are present it returns the
 * binding; otherwise it throws NullPointerException whose message carries the resource name of the
 * first missing one.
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

public final class ObligatoryCargoErrorDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressingButton actionButton;

  @NonNull
  public final AppCompatImageView cargoImage;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  private ObligatoryCargoErrorDialogFragmentBinding(@NonNull ScrollView rootView,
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ObligatoryCargoErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout params from, so layout attributes on
    // the root are not applied and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligatoryCargoErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated ScrollView rather than parent;
    // attaching, when asked, is a separate addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.obligatory_cargo_error_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligatoryCargoErrorDialogFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // The first failed lookup ends the block: with cargo_image and title_text both missing, only
      // cargo_image is named.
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

      return new ObligatoryCargoErrorDialogFragmentBinding((ScrollView) rootView, actionButton,
          cargoImage, descriptionText, titleText);
    }
    // Reaching here means the block was left by a break; getResourceName gives the full name of
    // the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
