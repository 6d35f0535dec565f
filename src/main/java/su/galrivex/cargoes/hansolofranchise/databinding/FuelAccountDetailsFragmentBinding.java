/*
 * Gives typed access to the fuel_account_details_fragment layout: a FrameLayout root holding an
 * error view, a RecyclerView list, a progress bar and a SwipeRefreshLayout. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves the four children in a
 * fixed order and turns the error view into its own nested binding. The first child not found
 * stops the lookup with a NullPointerException carrying that child's resource name; otherwise a
 * fully populated set of final references is returned.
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

public final class FuelAccountDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the included error layout, so its inner views are reached through this
   * field rather than by id.
   */
  @NonNull
  public final ErrorForOperationsViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FuelAccountDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorForOperationsViewBinding errorView, @NonNull RecyclerView list,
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
  public static FuelAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens in the explicit
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fuel_account_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelAccountDetailsFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is created as soon as error_view is found, before list, loading_view
      // and swipe_refresh_view are looked up.
      ErrorForOperationsViewBinding binding_errorView = ErrorForOperationsViewBinding.bind(errorView);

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

      return new FuelAccountDetailsFragmentBinding((FrameLayout) rootView, binding_errorView, list,
          loadingView, swipeRefreshView);
    }
    // Children are checked in the order above, so with both list and loading_view absent the
    // message names list only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
