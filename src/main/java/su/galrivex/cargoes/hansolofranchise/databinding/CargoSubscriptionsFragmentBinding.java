/*
 * Binds the cargo_subscriptions_fragment layout, a FrameLayout holding a swipe-to-refresh list, a
 * loading spinner, an empty-state view, an included error view and a button container with a
 * ProgressingButton. bind walks seven IDs in declaration order. It wraps the error view in its own
 * ErrorViewBinding, so that view's children are reached through that nested holder rather than
 * directly. The first ID that resolves to null stops the walk and is named in a
 * NullPointerException; otherwise the private constructor stores every reference once.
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
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class CargoSubscriptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final ProgressingButton createSubscriptionButton;

  @NonNull
  public final LinearLayoutCompat emptyScreenView;

  /**
   * Nested holder for the included error layout; its root view is found under error_view and
   * passed to ErrorViewBinding.bind.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CargoSubscriptionsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonView, @NonNull ProgressingButton createSubscriptionButton,
      @NonNull LinearLayoutCompat emptyScreenView, @NonNull ErrorViewBinding errorView,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.createSubscriptionButton = createSubscriptionButton;
    this.emptyScreenView = emptyScreenView;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container yet; the root gets no layout params from
    // a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the fragment layout's root, so bind receives the
    // FrameLayout; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.cargo_subscriptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoSubscriptionsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.button_view;
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.create_subscription_button;
      ProgressingButton createSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (createSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.empty_screen_view;
      LinearLayoutCompat emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Fetched as a plain View and handed to ErrorViewBinding.bind; any exception that call
      // throws leaves this method before list, loading_view and swipeRefreshLayout are checked.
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

      // This ID is written in camelCase, unlike the others, and is used exactly as declared.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new CargoSubscriptionsFragmentBinding((FrameLayout) rootView, buttonView,
          createSubscriptionButton, emptyScreenView, binding_errorView, list, loadingView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
