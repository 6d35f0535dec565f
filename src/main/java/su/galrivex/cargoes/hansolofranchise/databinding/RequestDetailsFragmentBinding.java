/*
 * Binds the request_details_fragment layout, whose root is a SwipeRefreshLayout holding a list, a
 * timer container and an included timer view. The inflate methods inflate the tree detached,
 * optionally add it to a parent, and then call bind. bind looks up the children, wraps timer_view
 * in its own TimerViewBinding, and exposes the root twice: as getRoot and as swipeRefreshView. A
 * missing ID makes bind throw a NullPointerException naming it.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class RequestDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the same object that getRoot returns, not a separate child view, so changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final LinearLayoutCompat timerContainer;

  @NonNull
  public final TimerViewBinding timerView;

  private RequestDetailsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull LinearLayoutCompat timerContainer, @NonNull TimerViewBinding timerView) {
    this.rootView = rootView;
    this.list = list;
    this.swipeRefreshView = swipeRefreshView;
    this.timerContainer = timerContainer;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by hand below, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.request_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDetailsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself serves as the refresh view, so there is no lookup and no missing-ID case
      // for it. A non-SwipeRefreshLayout root throws ClassCastException here, after list has
      // already been found.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      id = R.id.timer_container;
      LinearLayoutCompat timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_view;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      // The nested bind runs before the constructor. Any exception from it leaves this method
      // directly, without going through the missing-ID message.
      TimerViewBinding binding_timerView = TimerViewBinding.bind(timerView);

      // The root is cast again here. It is the same object as swipeRefreshView, so both fields
      // refer to one view.
      return new RequestDetailsFragmentBinding((SwipeRefreshLayout) rootView, list,
          swipeRefreshView, timerContainer, binding_timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
