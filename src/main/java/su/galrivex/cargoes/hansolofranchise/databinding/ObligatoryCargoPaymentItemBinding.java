/*
 * Binds one payment item layout, a FrameLayout root holding a MaterialCardView and label,
 * description and price texts. inflate creates the tree from the layout resource and passes the
 * root to bind. bind resolves the four children by id in a fixed order and returns the binding, or
 * throws NullPointerException naming the first child it failed to find.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ObligatoryCargoPaymentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView priceText;

  private ObligatoryCargoPaymentItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView contentView, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView priceText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObligatoryCargoPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params come from a container, so the root's layout attributes are
    // dropped and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligatoryCargoPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent, which bind relies
    // on for its cast; attachToParent true calls addView on parent, so parent cannot then be null.
    View root = inflater.inflate(R.layout.obligatory_cargo_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligatoryCargoPaymentItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // Lookup order sets the reported id: if label_text and price_text are both absent, the
      // message names label_text.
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

      // The FrameLayout cast comes after all four lookups succeed, so a root of another type fails
      // with ClassCastException rather than with the missing-id message.
      return new ObligatoryCargoPaymentItemBinding((FrameLayout) rootView, contentView,
          descriptionText, labelText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
