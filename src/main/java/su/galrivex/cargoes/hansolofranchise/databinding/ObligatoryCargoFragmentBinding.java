/*
 * Binds the obligatory-cargo screen layout: a FrameLayout root with a nested error view, a
 * RecyclerView list, a ProgressBar and a SwipeRefreshLayout. inflate builds the tree and passes
 * its root to bind. bind resolves the children by id in a fixed order and wraps the error view
 * with ErrorViewBinding.bind. It then returns the binding or throws NullPointerException naming
 * the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ObligatoryCargoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the nested ErrorViewBinding, not as a View; bind builds it from the child with id
   * error_view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ObligatoryCargoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorViewBinding errorView, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingView, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObligatoryCargoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligatoryCargoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as this layout's FrameLayout, which bind
    // casts; when attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.obligatory_cargo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligatoryCargoFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.error_view;
      // Taken as a plain View and wrapped right after; an exception from ErrorViewBinding.bind
      // propagates before list and the later ids are checked.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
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

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Every child is non-null here; the FrameLayout cast happens only now, so a missing child is
      // reported by id before a wrong root type could surface.
      return new ObligatoryCargoFragmentBinding((FrameLayout) rootView, binding_errorView, list,
          loadingView, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
