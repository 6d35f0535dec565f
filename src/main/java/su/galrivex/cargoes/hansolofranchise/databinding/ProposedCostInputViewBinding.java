/*
 * Binds proposed_cost_input_view: a TextInputLayout root wrapping an AdvancedTextInputEditText.
 * bind finds the edit text by cost_edit_text and throws a NullPointerException naming that id if
 * it is missing. The input layout needs no lookup because it is the root.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.ui.views.AdvancedTextInputEditText;

public final class ProposedCostInputViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AdvancedTextInputEditText costEditText;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final TextInputLayout costInput;

  private ProposedCostInputViewBinding(@NonNull TextInputLayout rootView,
      @NonNull AdvancedTextInputEditText costEditText, @NonNull TextInputLayout costInput) {
    this.rootView = rootView;
    this.costEditText = costEditText;
    this.costInput = costInput;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposedCostInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposedCostInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.proposed_cost_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposedCostInputViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cost_edit_text;
      AdvancedTextInputEditText costEditText = ViewBindings.findChildViewById(rootView, id);
      if (costEditText == null) {
        break missingId;
      }

      // The root doubles as costInput, so this cast throws ClassCastException if the root is not a
      // TextInputLayout.
      TextInputLayout costInput = (TextInputLayout) rootView;

      return new ProposedCostInputViewBinding((TextInputLayout) rootView, costEditText, costInput);
    }
    // Reached only when cost_edit_text is absent, giving "Missing required view with ID:
    // <package>:id/cost_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
