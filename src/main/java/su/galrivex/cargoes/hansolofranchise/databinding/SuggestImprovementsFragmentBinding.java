/*
 * Gives typed access to the suggest_improvements_fragment screen: titleText, messageEditText with
 * messageInputLayout, sendButton, closeButton and closeImage. bind searches for six required
 * children below a LinearLayoutCompat root in a set order, and builds the binding only once all
 * are found. The first absent id is reported through a NullPointerException. Both inflate
 * overloads hand the inflated root to bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class SuggestImprovementsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ProgressingButton under close_button. closeImage below is a distinct required id, so the
   * layout must carry both.
   */
  @NonNull
  public final ProgressingButton closeButton;

  @NonNull
  public final ShapeableImageView closeImage;

  @NonNull
  public final TextInputEditText messageEditText;

  /**
   * Looked up by its own id, message_input_layout, separately from message_edit_text, and both
   * must exist.
   */
  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final ProgressingButton sendButton;

  @NonNull
  public final MaterialTextView titleText;

  private SuggestImprovementsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton closeButton, @NonNull ShapeableImageView closeImage,
      @NonNull TextInputEditText messageEditText, @NonNull TextInputLayout messageInputLayout,
      @NonNull ProgressingButton sendButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeImage = closeImage;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
    this.sendButton = sendButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestImprovementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout attributes get no parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestImprovementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView then attaches the view, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.suggest_improvements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestImprovementsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.close_button;
      ProgressingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ShapeableImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Found after closeButton and closeImage. If those and this field are all missing, the
      // message names close_button.
      id = R.id.message_edit_text;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_input_layout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressingButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after all six ids are found, so a wrongly typed root
      // shows as a ClassCastException, not as the missing-view message.
      return new SuggestImprovementsFragmentBinding((LinearLayoutCompat) rootView, closeButton,
          closeImage, messageEditText, messageInputLayout, sendButton, titleText);
    }
    // Example: a layout lacking only title_text passes five lookups and throws with that id's
    // resource name, in package:id/title_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
