/*
 * Inflates the service_contracts_fragment layout and exposes the views a list screen works with:
 * an empty-state container and its title, an error panel, a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout. inflate builds the tree and passes the root to bind. bind looks up six
 * children by id in order, wraps the error child in its own binding, and throws on the first id it
 * cannot find. The root must be a ConstraintLayout, and which of these views is shown at a time is
 * left to the caller.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ServiceContractsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final MaterialTextView emptyViewTitleText;

  /**
   * Nested binding over the error child rather than a raw view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * Found under the id list; the lookup must resolve to a RecyclerView, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ServiceContractsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull MaterialTextView emptyViewTitleText,
      @NonNull ErrorViewBinding errorView, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingView, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewTitleText = emptyViewTitleText;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceContractsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceContractsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, and only when
    // asked.
    View root = inflater.inflate(R.layout.service_contracts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceContractsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labeled block lets each null check jump straight to the throw, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.empty_view;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_title_text;
      MaterialTextView emptyViewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitleText == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error binding is built before the remaining lookups, so if a later view is missing
      // this binding is created and then discarded when bind throws.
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
      // swipe_refresh_view is resolved from the root on its own; bind does not check how it and
      // list are nested.
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new ServiceContractsFragmentBinding((ConstraintLayout) rootView, emptyView,
          emptyViewTitleText, binding_errorView, list, loadingView, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
