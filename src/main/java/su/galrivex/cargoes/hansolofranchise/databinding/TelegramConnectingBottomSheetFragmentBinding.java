/*
 * Binds the telegram_connecting_bottom_sheet_fragment layout. Its LinearLayoutCompat root holds a
 * close button, a policy checkbox, three numbered instruction rows, an agreement text, a progress
 * bar, a ProgressingButton and an included error view wrapped by ErrorViewBinding. Both inflate
 * methods hand the inflated root to bind. bind looks up fourteen ids in a fixed order and returns
 * only when every one is found. The first absent id ends the search and is reported in a
 * NullPointerException, and no later ids are checked.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class TelegramConnectingBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final MaterialCheckBox contactPolicyCheckbox;

  /**
   * Held as a binding of the included error layout rather than as a plain view, so callers reach
   * its children through it.
   */
  @NonNull
  public final ErrorViewBinding errorContainer;

  /**
   * Each instruction step uses two texts, a number and its wording, in pairs of fields prefixed
   * first, second and third.
   */
  @NonNull
  public final MaterialTextView firstPartInstructionNumberText;

  @NonNull
  public final MaterialTextView firstPartInstructionText;

  @NonNull
  public final MaterialTextView secondPartInstructionNumberText;

  @NonNull
  public final MaterialTextView secondPartInstructionText;

  @NonNull
  public final ProgressBar subsProgress;

  /**
   * Typed as ProgressingButton from the utils.view package. The view declared under this id must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressingButton telegramConnectButton;

  @NonNull
  public final MaterialTextView telegramConnectingAgreementText;

  /**
   * bind finds this container by id from the root. The instruction texts are also found from the
   * root by their own ids, not through this container.
   */
  @NonNull
  public final LinearLayoutCompat telegramInstructionContainer;

  @NonNull
  public final MaterialTextView thirdPartInstructionNumberText;

  @NonNull
  public final MaterialTextView thirdPartInstructionText;

  @NonNull
  public final MaterialTextView titleText;

  private TelegramConnectingBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView closeButton,
      @NonNull MaterialCheckBox contactPolicyCheckbox, @NonNull ErrorViewBinding errorContainer,
      @NonNull MaterialTextView firstPartInstructionNumberText,
      @NonNull MaterialTextView firstPartInstructionText,
      @NonNull MaterialTextView secondPartInstructionNumberText,
      @NonNull MaterialTextView secondPartInstructionText, @NonNull ProgressBar subsProgress,
      @NonNull ProgressingButton telegramConnectButton,
      @NonNull MaterialTextView telegramConnectingAgreementText,
      @NonNull LinearLayoutCompat telegramInstructionContainer,
      @NonNull MaterialTextView thirdPartInstructionNumberText,
      @NonNull MaterialTextView thirdPartInstructionText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactPolicyCheckbox = contactPolicyCheckbox;
    this.errorContainer = errorContainer;
    this.firstPartInstructionNumberText = firstPartInstructionNumberText;
    this.firstPartInstructionText = firstPartInstructionText;
    this.secondPartInstructionNumberText = secondPartInstructionNumberText;
    this.secondPartInstructionText = secondPartInstructionText;
    this.subsProgress = subsProgress;
    this.telegramConnectButton = telegramConnectButton;
    this.telegramConnectingAgreementText = telegramConnectingAgreementText;
    this.telegramInstructionContainer = telegramInstructionContainer;
    this.thirdPartInstructionNumberText = thirdPartInstructionNumberText;
    this.thirdPartInstructionText = thirdPartInstructionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TelegramConnectingBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelegramConnectingBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind receives the layout's own LinearLayoutCompat rather than the
    // parent. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.telegram_connecting_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelegramConnectingBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.close_button;
      // Lookups run in alphabetical order of id name, from close_button to title_text, matching
      // the constructor's parameter order. The id reported is the first absent one in that order.
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contact_policy_checkbox;
      MaterialCheckBox contactPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (contactPolicyCheckbox == null) {
        break missingId;
      }

      id = R.id.error_container;
      // Kept as a plain View because it is wrapped by ErrorViewBinding just below.
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The nested binding is built here, before the eleven later lookups, so any exception it
      // raises comes before those ids are checked.
      ErrorViewBinding binding_errorContainer = ErrorViewBinding.bind(errorContainer);

      id = R.id.first_part_instruction_number_text;
      MaterialTextView firstPartInstructionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (firstPartInstructionNumberText == null) {
        break missingId;
      }

      id = R.id.first_part_instruction_text;
      MaterialTextView firstPartInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (firstPartInstructionText == null) {
        break missingId;
      }

      id = R.id.second_part_instruction_number_text;
      MaterialTextView secondPartInstructionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (secondPartInstructionNumberText == null) {
        break missingId;
      }

      id = R.id.second_part_instruction_text;
      MaterialTextView secondPartInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (secondPartInstructionText == null) {
        break missingId;
      }

      id = R.id.subs_progress;
      // Example: if subs_progress and title_text are both absent, the search stops here with id
      // set to R.id.subs_progress, so title_text is never reported.
      ProgressBar subsProgress = ViewBindings.findChildViewById(rootView, id);
      if (subsProgress == null) {
        break missingId;
      }

      id = R.id.telegram_connect_button;
      // Same as the field: a view of another class under this id makes this assignment throw
      // ClassCastException instead of reaching the null check.
      ProgressingButton telegramConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (telegramConnectButton == null) {
        break missingId;
      }

      id = R.id.telegram_connecting_agreement_text;
      MaterialTextView telegramConnectingAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (telegramConnectingAgreementText == null) {
        break missingId;
      }

      id = R.id.telegram_instruction_container;
      // Only the container itself is checked here; its contents are covered by the separate
      // lookups around it.
      LinearLayoutCompat telegramInstructionContainer = ViewBindings.findChildViewById(rootView, id);
      if (telegramInstructionContainer == null) {
        break missingId;
      }

      id = R.id.third_part_instruction_number_text;
      MaterialTextView thirdPartInstructionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartInstructionNumberText == null) {
        break missingId;
      }

      id = R.id.third_part_instruction_text;
      MaterialTextView thirdPartInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartInstructionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, and a root of another type
      // throws ClassCastException.
      return new TelegramConnectingBottomSheetFragmentBinding((LinearLayoutCompat) rootView,
          closeButton, contactPolicyCheckbox, binding_errorContainer, firstPartInstructionNumberText,
          firstPartInstructionText, secondPartInstructionNumberText, secondPartInstructionText,
          subsProgress, telegramConnectButton, telegramConnectingAgreementText,
          telegramInstructionContainer, thirdPartInstructionNumberText, thirdPartInstructionText,
          titleText);
    }
    // getResourceName gives the full package:id/entry name of the id where the search stopped,
    // which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
