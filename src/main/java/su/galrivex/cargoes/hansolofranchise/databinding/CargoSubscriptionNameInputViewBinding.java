/*
 * Wraps the cargo_subscription_name_input_view layout, holding its ConstraintLayout root plus a
 * text field, its surrounding input layout and two text views for a subscription name. Callers
 * obtain an instance through either inflate overload or through bind on a view they already have.
 * All three routes end in bind, which checks the four child IDs in order and throws on the first
 * one absent. Fields are final and assigned only in the private constructor.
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

public final class CargoSubscriptionNameInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText subscriptionNameEditText;

  @NonNull
  public final MaterialTextView subscriptionNameLabelText;

  @NonNull
  public final TextInputLayout subscriptionNameLayout;

  @NonNull
  public final MaterialTextView subscriptionNameText;

  private CargoSubscriptionNameInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText subscriptionNameEditText,
      @NonNull MaterialTextView subscriptionNameLabelText,
      @NonNull TextInputLayout subscriptionNameLayout,
      @NonNull MaterialTextView subscriptionNameText) {
    this.rootView = rootView;
    this.subscriptionNameEditText = subscriptionNameEditText;
    this.subscriptionNameLabelText = subscriptionNameLabelText;
    this.subscriptionNameLayout = subscriptionNameLayout;
    this.subscriptionNameText = subscriptionNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoSubscriptionNameInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout parameters declared on the root are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoSubscriptionNameInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so the returned
    // View is the layout root; attaching, when asked, is done explicitly with addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.cargo_subscription_name_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoSubscriptionNameInputViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // The edit text is looked up first; a missing edit text reports subscription_name_edit_text
      // even if the other three views are also absent, because the block exits at the first null.
      id = R.id.subscription_name_edit_text;
      TextInputEditText subscriptionNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameEditText == null) {
        break missingId;
      }

      id = R.id.subscription_name_label_text;
      MaterialTextView subscriptionNameLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameLabelText == null) {
        break missingId;
      }

      id = R.id.subscription_name_layout;
      TextInputLayout subscriptionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameLayout == null) {
        break missingId;
      }

      id = R.id.subscription_name_text;
      MaterialTextView subscriptionNameText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to ConstraintLayout, so the
      // layout's top element must be that type.
      return new CargoSubscriptionNameInputViewBinding((ConstraintLayout) rootView,
          subscriptionNameEditText, subscriptionNameLabelText, subscriptionNameLayout,
          subscriptionNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
