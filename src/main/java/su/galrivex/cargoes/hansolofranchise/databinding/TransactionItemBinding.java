/*
 * Maps the transaction_item layout, whose root is a card, onto typed references to its child
 * views. inflate builds the tree and defers to bind, which finds six children by id and passes
 * them with the root to the private constructor. None of the children is wrapped in a nested
 * binding; each field holds the view itself. bind checks the ids one after another and stops at
 * the first one that is absent, so a binding exists only when all six were found.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TransactionItemBinding implements ViewBinding {
  /**
   * The card that getRoot returns; it is the view handed to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialCardView amountView;

  @NonNull
  public final MaterialTextView creationDateText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView mainDescriptionText;

  @NonNull
  public final MaterialTextView typeText;

  private TransactionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView amountText, @NonNull MaterialCardView amountView,
      @NonNull MaterialTextView creationDateText, @NonNull View dividerView,
      @NonNull MaterialTextView mainDescriptionText, @NonNull MaterialTextView typeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.amountView = amountView;
    this.creationDateText = creationDateText;
    this.dividerView = dividerView;
    this.mainDescriptionText = mainDescriptionText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached on the next lines, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.amount_text;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // amountView is a second card nested inside the root card; findChildViewById searches only
      // below rootView, never rootView itself, so the root is not returned for this id.
      id = R.id.amount_view;
      MaterialCardView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.creation_date_text;
      MaterialTextView creationDateText = ViewBindings.findChildViewById(rootView, id);
      if (creationDateText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Kept as a plain View, so callers get only the base View methods on the divider.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.main_description_text;
      MaterialTextView mainDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (mainDescriptionText == null) {
        break missingId;
      }

      id = R.id.type_text;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a MaterialCardView; any other root fails
      // here with a ClassCastException.
      return new TransactionItemBinding((MaterialCardView) rootView, amountText, amountView,
          creationDateText, dividerView, mainDescriptionText, typeText);
    }
    // If type_text is the id that is absent, id holds R.id.type_text when the block is left, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
