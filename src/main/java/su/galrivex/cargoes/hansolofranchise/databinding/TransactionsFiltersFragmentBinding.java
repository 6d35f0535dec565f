/*
 * Binds the transactions_filters_fragment layout, rooted at a FrameLayout, to a RecyclerView and a
 * ProgressingButton. inflate builds the view tree and passes its root to bind, which finds the
 * list first and then the button, and throws naming the first id it does not find. Both fields are
 * final and refer to views inside the one tree given to bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class TransactionsFiltersFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * The view with this id must be a ProgressingButton or a subclass of it, because the generic
   * lookup result is cast to that type when it is assigned in bind.
   */
  @NonNull
  public final ProgressingButton showHistoryButton;

  private TransactionsFiltersFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressingButton showHistoryButton) {
    this.rootView = rootView;
    this.list = list;
    this.showHistoryButton = showHistoryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.transactions_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsFiltersFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.show_history_button;
      ProgressingButton showHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (showHistoryButton == null) {
        break missingId;
      }

      // The given root is cast to FrameLayout, so any other root type fails here.
      return new TransactionsFiltersFragmentBinding((FrameLayout) rootView, list,
          showHistoryButton);
    }
    // If the button is missing, id is R.id.show_history_button, while the list that was found is
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
