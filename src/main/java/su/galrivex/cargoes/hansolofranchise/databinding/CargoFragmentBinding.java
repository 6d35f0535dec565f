/*
 * Holds typed references to the cargo_fragment layout: a FrameLayout root, a ProgressingButton,
 * two FrameLayout children, a MaterialCardView, a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout. It also holds two nested bindings, ErrorViewBinding for error_view and
 * TimerContainerBinding for timer_container. The inflate overloads build the layout and pass its
 * root to bind. bind checks nine ids in alphabetical order, wrapping the two nested children in
 * their own bindings as it reaches them, and either returns the instance or throws naming the
 * first missing id.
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

import com.google.android.material.card.MaterialCardView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class CargoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressingButton buttonSave;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final MaterialCardView card;

  /**
   * A binding over the error_view child rather than the view itself; the views inside it are
   * reached through this object's fields.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Likewise a binding, built by TimerContainerBinding.bind from the timer_container child.
   */
  @NonNull
  public final TimerContainerBinding timerContainer;

  @NonNull
  public final FrameLayout updatingView;

  private CargoFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressingButton buttonSave,
      @NonNull FrameLayout buttonsContainer, @NonNull MaterialCardView card,
      @NonNull ErrorViewBinding errorView, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingView, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull TimerContainerBinding timerContainer, @NonNull FrameLayout updatingView) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonsContainer = buttonsContainer;
    this.card = card;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
    this.swipeRefreshView = swipeRefreshView;
    this.timerContainer = timerContainer;
    this.updatingView = updatingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to FrameLayout;
    // parent only lends layout params, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.cargo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the view that was absent.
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
      // Looked up as a plain View, since only the nested binding is kept.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs before list and the later ids are checked, so an exception from inside the error view
      // propagates out of bind ahead of any later missing sibling.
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

      id = R.id.timer_container;
      View timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }
      // Same pattern as error_view: the raw view is found first and then wrapped, and after this
      // only updating_view remains to be checked.
      TimerContainerBinding binding_timerContainer = TimerContainerBinding.bind(timerContainer);

      id = R.id.updating_view;
      FrameLayout updatingView = ViewBindings.findChildViewById(rootView, id);
      if (updatingView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the nested bindings are passed in place of their raw
      // views.
      return new CargoFragmentBinding((FrameLayout) rootView, buttonSave, buttonsContainer, card,
          binding_errorView, list, loadingView, swipeRefreshView, binding_timerContainer,
          updatingView);
    }
    // If loading_view is absent, the five earlier checks pass, id is R.id.loading_view, and the
    // message ends in package:id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
