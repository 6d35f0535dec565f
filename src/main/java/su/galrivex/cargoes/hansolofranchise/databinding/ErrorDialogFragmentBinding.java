/*
 * Wraps the error dialog layout and holds typed references to its title, description and
 * understand button. inflate builds the views and hands the root to bind. bind resolves the three
 * children by id and throws on the first one it cannot find, so every public field of a returned
 * binding is set.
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

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class ErrorDialogFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ProgressingButton understandButton;

  private ErrorDialogFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView titleText,
      @NonNull ProgressingButton understandButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout params declared on the root are not
   * applied until the caller adds it to a container.
   */
  @NonNull
  public static ErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the return value is the inflated root; a true attachToParent then
   * adds it through addView and needs a non-null parent.
   */
  @NonNull
  public static ErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run description, title, then button, and the first null one decides which id is
   * reported. A root that is not a LinearLayoutCompat fails at the cast after all lookups succeed.
   */
  @NonNull
  public static ErrorDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.understand_button;
      ProgressingButton understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingId;
      }

      return new ErrorDialogFragmentBinding((LinearLayoutCompat) rootView, descriptionText,
          titleText, understandButton);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
