/*
 * Gives typed access to the subscriptions_fragment screen, whose root is a SwipeRefreshLayout with
 * an error binding, subsList, subsProgress, subscriptionsContainer, a telegramContainer binding
 * and unsubscribeFromAllButton below it. bind looks up each required child in order, and wraps
 * error_container and telegram_container in their own bindings through those classes' bind. It
 * reuses the root itself for the swipe-to-refresh field. The first absent id ends the search with
 * a thrown NullPointerException naming it. Both inflate overloads end in bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SubscriptionsFragmentBinding implements ViewBinding {
  /**
   * Same object as subscriptionsSwipeToRefresh: bind passes the one root view into both fields.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorViewBinding errorContainer;

  @NonNull
  public final RecyclerView subsList;

  @NonNull
  public final ProgressBar subsProgress;

  @NonNull
  public final LinearLayoutCompat subscriptionsContainer;

  /**
   * Not looked up by id. bind casts the root into this field, so it is the root, and no child id
   * is required for it.
   */
  @NonNull
  public final SwipeRefreshLayout subscriptionsSwipeToRefresh;

  @NonNull
  public final TelegramSubscriptionItemBinding telegramContainer;

  @NonNull
  public final ProgressingButton unsubscribeFromAllButton;

  private SubscriptionsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorViewBinding errorContainer, @NonNull RecyclerView subsList,
      @NonNull ProgressBar subsProgress, @NonNull LinearLayoutCompat subscriptionsContainer,
      @NonNull SwipeRefreshLayout subscriptionsSwipeToRefresh,
      @NonNull TelegramSubscriptionItemBinding telegramContainer,
      @NonNull ProgressingButton unsubscribeFromAllButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.subsList = subsList;
    this.subsProgress = subsProgress;
    this.subscriptionsContainer = subscriptionsContainer;
    this.subscriptionsSwipeToRefresh = subscriptionsSwipeToRefresh;
    this.telegramContainer = telegramContainer;
    this.unsubscribeFromAllButton = unsubscribeFromAllButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attachment is done by addView afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscriptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it throws comes before the remaining
      // ids of this screen are checked.
      ErrorViewBinding binding_errorContainer = ErrorViewBinding.bind(errorContainer);

      id = R.id.subs_list;
      RecyclerView subsList = ViewBindings.findChildViewById(rootView, id);
      if (subsList == null) {
        break missingId;
      }

      id = R.id.subs_progress;
      ProgressBar subsProgress = ViewBindings.findChildViewById(rootView, id);
      if (subsProgress == null) {
        break missingId;
      }

      id = R.id.subscriptions_container;
      LinearLayoutCompat subscriptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById only looks below
      // rootView. A root that is not a SwipeRefreshLayout fails here with ClassCastException,
      // before telegram_container is checked.
      SwipeRefreshLayout subscriptionsSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.telegram_container;
      View telegramContainer = ViewBindings.findChildViewById(rootView, id);
      if (telegramContainer == null) {
        break missingId;
      }
      TelegramSubscriptionItemBinding binding_telegramContainer = TelegramSubscriptionItemBinding.bind(telegramContainer);

      id = R.id.unsubscribe_from_all_button;
      ProgressingButton unsubscribeFromAllButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeFromAllButton == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and both casts yield the same object.
      return new SubscriptionsFragmentBinding((SwipeRefreshLayout) rootView,
          binding_errorContainer, subsList, subsProgress, subscriptionsContainer,
          subscriptionsSwipeToRefresh, binding_telegramContainer, unsubscribeFromAllButton);
    }
    // For example, a layout without unsubscribe_from_all_button has already bound both nested
    // layouts, yet throws naming only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
