/*
 * Binds the document_status_item layout, whose root is a MaterialCardView, and exposes its status
 * text view. inflate builds the layout, attaches it only on request and hands the root to bind.
 * bind looks up the one required child by ID and throws a NullPointerException naming that ID if
 * it is absent. statusView and getRoot() return the same card object.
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

public final class DocumentStatusItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialCardView statusView;

  private DocumentStatusItemBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialTextView statusText, @NonNull final MaterialCardView statusView) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentStatusItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentStatusItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.document_status_item, parent, false);
    // Inflating with attachToRoot false keeps root as the card itself, and it is added to the
    // parent by hand. With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentStatusItemBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.status_text;
      final MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is reused as statusView, so it must be a MaterialCardView or this cast throws a
      // ClassCastException.
      final MaterialCardView statusView = (MaterialCardView) rootView;

      return new DocumentStatusItemBinding((MaterialCardView) rootView, statusText, statusView);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
