/*
 * Binds the transactions_filters_info_item layout, a LinearLayoutCompat root with one text view,
 * to typed fields. inflate builds the tree and calls bind, which looks up filters_info_text and
 * either builds the binding or throws naming that id. With only one child, the id in the error
 * message can only be filters_info_text.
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

public final class TransactionsFiltersInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child kept, found under the root by its id.
   */
  @NonNull
  public final MaterialTextView filtersInfoText;

  private TransactionsFiltersInfoItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView filtersInfoText) {
    this.rootView = rootView;
    this.filtersInfoText = filtersInfoText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsFiltersInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsFiltersInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params for the root; the
    // attach is done separately below.
    View root = inflater.inflate(R.layout.transactions_filters_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsFiltersInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the view not found.
    int id;
    missingId: {
      id = R.id.filters_info_text;
      MaterialTextView filtersInfoText = ViewBindings.findChildViewById(rootView, id);
      if (filtersInfoText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new TransactionsFiltersInfoItemBinding((LinearLayoutCompat) rootView, filtersInfoText);
    }
    // Reached only when the text view is absent, so id is always R.id.filters_info_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
