/*
 * Wraps the transportations screen layout so callers get typed references to its views instead of
 * looking each one up by ID. Either inflate overload creates the layout and hands the new root to
 * bind. bind resolves every required child once, wraps the three included sub-layouts in their own
 * binding types and builds an immutable holder. getRoot then returns the top view for the fragment
 * to show. A missing child stops binding with an exception, so any instance that is returned has
 * every reference set.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Holds the views of one inflated transportations layout; instances are created only through bind.
 */
public final class TransportationsFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included layout rather than the included view itself; bind builds it from the
   * child with the matching ID.
   */
  @NonNull
  public final AnonymousPlaceholderItemBinding anonymousContainer;

  @NonNull
  public final EmptyTransportationPlaceholderBinding emptyTransportationContainer;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final View statusSelectingDisableView;

  @NonNull
  public final RecyclerView statusesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final RecyclerView transportationsList;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private TransportationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnonymousPlaceholderItemBinding anonymousContainer,
      @NonNull EmptyTransportationPlaceholderBinding emptyTransportationContainer,
      @NonNull ErrorViewBinding errorView, @NonNull ProgressBar loadingView,
      @NonNull View statusSelectingDisableView, @NonNull RecyclerView statusesList,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull RecyclerView transportationsList) {
    this.rootView = rootView;
    this.anonymousContainer = anonymousContainer;
    this.emptyTransportationContainer = emptyTransportationContainer;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.statusSelectingDisableView = statusSelectingDisableView;
    this.statusesList = statusesList;
    this.swipeRefreshView = swipeRefreshView;
    this.transportationsList = transportationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the inflater returns the layout's own root, which bind
    // needs, rather than the parent. A given parent only supplies matching layout params. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.transportations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.anonymousContainer;
      View anonymousContainer = ViewBindings.findChildViewById(rootView, id);
      if (anonymousContainer == null) {
        break missingId;
      }
      // Each included layout is wrapped right after it is found, so its own bind can throw for its
      // own missing children before later IDs here are checked.
      AnonymousPlaceholderItemBinding binding_anonymousContainer = AnonymousPlaceholderItemBinding.bind(anonymousContainer);

      id = R.id.emptyTransportationContainer;
      View emptyTransportationContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransportationContainer == null) {
        break missingId;
      }
      EmptyTransportationPlaceholderBinding binding_emptyTransportationContainer = EmptyTransportationPlaceholderBinding.bind(emptyTransportationContainer);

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

      id = R.id.status_selecting_disable_view;
      View statusSelectingDisableView = ViewBindings.findChildViewById(rootView, id);
      if (statusSelectingDisableView == null) {
        break missingId;
      }

      id = R.id.statuses_list;
      RecyclerView statusesList = ViewBindings.findChildViewById(rootView, id);
      if (statusesList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.transportations_list;
      RecyclerView transportationsList = ViewBindings.findChildViewById(rootView, id);
      if (transportationsList == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout's root element
      // type.
      return new TransportationsFragmentBinding((ConstraintLayout) rootView,
          binding_anonymousContainer, binding_emptyTransportationContainer, binding_errorView,
          loadingView, statusSelectingDisableView, statusesList, swipeRefreshView,
          transportationsList);
    }
    // id still holds the lookup that broke out. For example, if loading_view is absent, the
    // message ends with that ID's resource name in package:id/loading_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
