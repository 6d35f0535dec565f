/*
 * Binds the message_sent_dialog_fragment layout, a ScrollView root around an image, a title, a
 * description and a ProgressingButton for finding cargo. The two inflate overloads build the tree
 * and end in bind. bind resolves the four children by id in a fixed order and returns a binding
 * only when all are present, so every public field is non-null by construction.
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

public final class MessageSentDialogFragmentBinding implements ViewBinding {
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

  private MessageSentDialogFragmentBinding(@NonNull ScrollView rootView,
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
  public static MessageSentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, and the parent is used only for layout
    // parameters. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_sent_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSentDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order cargo image, description, find-cargo button, title, and the first
      // absent view stops the search. For example, a layout missing only title_text passes three
      // checks and breaks at the fourth.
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
      ProgressingButton findCargoButton = ViewBindings.findChildViewById(rootView, id);
      if (findCargoButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ScrollView cast is not checked against the layout. A root of another type throws a
      // ClassCastException here instead of the missing-view exception.
      return new MessageSentDialogFragmentBinding((ScrollView) rootView, cargoImage, descriptionText,
          findCargoButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
