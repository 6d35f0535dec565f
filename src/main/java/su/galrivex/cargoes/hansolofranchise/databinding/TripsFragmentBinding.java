/*
 * Wraps the trips_fragment layout, holding typed references to its root FrameLayout, a progress
 * bar, the swipe-refresh container, the recycler list and two nested bindings for the empty-trips
 * and error sections. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by id and either builds the instance or throws, naming the first id it
 * could not find. Fields are final and set once in the private constructor, so each binding refers
 * to one inflated view tree.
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

public final class TripsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyTripsPlaceholderBinding emptyTripsContainer;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final RecyclerView tripsList;

  private TripsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyTripsPlaceholderBinding emptyTripsContainer, @NonNull ErrorViewBinding errorView,
      @NonNull ProgressBar loadingView, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull RecyclerView tripsList) {
    this.rootView = rootView;
    this.emptyTripsContainer = emptyTripsContainer;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.swipeRefreshView = swipeRefreshView;
    this.tripsList = tripsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so bind receives the
    // layout root rather than the parent that an attaching inflate would return; when
    // attachToParent is true, parent must not be null or addView is called on null.
    View root = inflater.inflate(R.layout.trips_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    // Lookups run in a fixed order and any null jumps out of the labelled block to the throw
    // below, so if both emptyTripsContainer and error_view are absent only emptyTripsContainer is
    // reported.
    missingId: {
      id = R.id.emptyTripsContainer;
      View emptyTripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyTripsContainer == null) {
        break missingId;
      }
      // The empty-state container is wrapped in its own binding type rather than kept as a plain
      // view, and the same is done for the error view below.
      EmptyTripsPlaceholderBinding binding_emptyTripsContainer = EmptyTripsPlaceholderBinding.bind(emptyTripsContainer);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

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

      id = R.id.trips_list;
      RecyclerView tripsList = ViewBindings.findChildViewById(rootView, id);
      if (tripsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new TripsFragmentBinding((FrameLayout) rootView, binding_emptyTripsContainer,
          binding_errorView, loadingView, swipeRefreshView, tripsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
