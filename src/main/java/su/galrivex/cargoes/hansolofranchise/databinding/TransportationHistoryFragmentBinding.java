/*
 * Binds the transportation_history_fragment layout, rooted at a FrameLayout, to five children: an
 * error view held as a nested binding, an empty-state container, a RecyclerView, a ProgressBar and
 * a SwipeRefreshLayout. inflate builds the view tree and passes its root to bind, which looks the
 * children up in that order and passes them to the private constructor. A missing child stops the
 * lookups and makes bind throw with that child's id name, so no binding is made with a gap.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TransportationHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for the error sub-layout rather than the raw view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayoutCompat historyEmptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Found with the same search as the other children, so it may sit anywhere below the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private TransportationHistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorViewBinding errorView, @NonNull LinearLayoutCompat historyEmptyView,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.historyEmptyView = historyEmptyView;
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
  public static TransportationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.transportation_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationHistoryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is made before the remaining four lookups, so it already exists when a
      // later lookup fails, and it is then discarded.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.history_empty_view;
      LinearLayoutCompat historyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyView == null) {
        break missingId;
      }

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
      // findChildViewById searches below every direct child of the root, so the list can be found
      // above even if it is nested inside this refresh layout.
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails with a ClassCastException here.
      return new TransportationHistoryFragmentBinding((FrameLayout) rootView, binding_errorView,
          historyEmptyView, list, loadingView, swipeRefreshView);
    }
    // If only the refresh layout is missing, id is R.id.swipe_refresh_view, and the message names
    // it after the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
