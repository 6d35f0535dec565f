/*
 * Holds typed references to the views of the payment_selection_item layout: a FrameLayout root
 * with a compose view, a card, three text views and a radio button. Both inflate overloads create
 * the layout and pass its root to bind. bind looks up each child id in turn and builds an instance
 * only once all six are found; otherwise it throws a NullPointerException naming the missing id.
 * Callers reach the views through the public final fields and use getRoot for the view to show.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class PaymentSelectionItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialRadioButton radioButton;

  private PaymentSelectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull MaterialCardView contentView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView priceText, @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.priceText = priceText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater take layout params from parent while
    // still returning the root itself; addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup; reaching the
    // return means every view was found. Lookups stop at the first missing one.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.price_text;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.radio_button;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new PaymentSelectionItemBinding((FrameLayout) rootView, composeView, contentView,
          descriptionText, labelText, priceText, radioButton);
    }
    // For example, a missing label_text gives "Missing required view with ID:
    // <package>:id/label_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
