/*
 * Holds typed references to the views of the cargo_request_fragment layout, including nested
 * bindings for its included error and timer layouts. Both inflate overloads end in bind, which is
 * also the entry point for a root that is already inflated. bind resolves each child by id in a
 * fixed order and wraps the included layouts in their own bindings. It constructs the instance
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class CargoRequestFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressingButton buttonSave;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final MaterialCardView card;

  /**
   * Nested binding over the included error layout; the children of that layout are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Also a nested binding, here for the included timer container, built after all other lookups
   * have passed.
   */
  @NonNull
  public final TimerContainerBinding timerContainer;

  private CargoRequestFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressingButton buttonSave, @NonNull FrameLayout buttonsContainer,
      @NonNull MaterialCardView card, @NonNull ErrorViewBinding errorView,
      @NonNull RecyclerView list, @NonNull FrameLayout loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull TimerContainerBinding timerContainer) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonsContainer = buttonsContainer;
    this.card = card;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
    this.swipeRefreshView = swipeRefreshView;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself; the parent,
    // if any, only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.cargo_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoRequestFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break at any step leaves it naming the view that
      // failed.
      id = R.id.button_save;
      ProgressingButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // ErrorViewBinding.bind performs its own lookups and may throw for a child missing inside
      // the included error layout.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.timer_container;
      View timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }
      // The timer container's own bind can still fail after every lookup above has succeeded.
      TimerContainerBinding binding_timerContainer = TimerContainerBinding.bind(timerContainer);

      // The root passed to bind must be a FrameLayout, or this cast throws a ClassCastException.
      return new CargoRequestFragmentBinding((FrameLayout) rootView, buttonSave, buttonsContainer,
          card, binding_errorView, list, loadingView, swipeRefreshView, binding_timerContainer);
    }
    // For example, if the list view is missing, id holds R.id.list and the message ends with its
    // full package:id/list resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
