/*
 * Binds a fragment layout whose FrameLayout root holds an error view, a RecyclerView, a
 * ProgressBar and a SwipeRefreshLayout, all four required. inflate builds the view tree and
 * delegates to bind. bind looks each child up by ID in a fixed order, wraps the error view in its
 * own ErrorViewBinding, and returns a binding only when every lookup succeeds.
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

/**
 * A view binding class for the cargoes_by_subscription_fragment.xml layout file.
 */
public final class CargoesBySubscriptionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding made by ErrorViewBinding.bind from the error_view child, not the raw
   * view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private CargoesBySubscriptionFragmentBinding(@NonNull FrameLayout rootView,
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
  public static CargoesBySubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoesBySubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cargoes_by_subscription_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoesBySubscriptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the ID
    // just tried. For example, a missing list leaves id at R.id.list, and the loading and
    // swipe-refresh lookups never run.
    missingId: {
      id = R.id.error_view;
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

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new CargoesBySubscriptionFragmentBinding((FrameLayout) rootView, binding_errorView,
          list, loadingView, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
