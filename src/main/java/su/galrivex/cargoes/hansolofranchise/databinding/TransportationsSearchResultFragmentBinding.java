/*
 * Binds the search result layout: a FrameLayout root holding an included error view, a
 * RecyclerView and a ProgressBar. inflate creates the layout and calls bind. bind finds each child
 * once, wraps the included error layout in its own ErrorViewBinding and returns a holder, or
 * throws naming the first ID it could not find.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TransportationsSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included error layout, not its view; the included root is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  private TransportationsSearchResultFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorViewBinding errorView, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportationsSearchResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationsSearchResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so bind gets the layout root; the parent, if any, supplies layout params
    // and is added to below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.transportations_search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationsSearchResultFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built as soon as the view is found, so a child missing inside the error layout throws from
      // ErrorViewBinding.bind before list and loading_view are checked.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new TransportationsSearchResultFragmentBinding((FrameLayout) rootView,
          binding_errorView, list, loadingView);
    }
    // For example, if only loading_view is absent, id equals R.id.loading_view here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
