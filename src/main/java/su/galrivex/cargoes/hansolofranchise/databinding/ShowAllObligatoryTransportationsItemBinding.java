/*
 * Inflates show_all_obligatory_transportations_item and returns a holder for its MaterialCardView
 * root and its single title text view. inflate builds the tree and bind resolves title_text. A
 * missing title ends in a NullPointerException carrying the id's resource name.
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

public final class ShowAllObligatoryTransportationsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView titleText;

  private ShowAllObligatoryTransportationsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllObligatoryTransportationsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllObligatoryTransportationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.show_all_obligatory_transportations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllObligatoryTransportationsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.title_text;
      // The type comes from the assignment, so a view under title_text that is not a
      // MaterialTextView throws ClassCastException before the null check.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast, and only after the title lookup has
      // succeeded.
      return new ShowAllObligatoryTransportationsItemBinding((MaterialCardView) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
