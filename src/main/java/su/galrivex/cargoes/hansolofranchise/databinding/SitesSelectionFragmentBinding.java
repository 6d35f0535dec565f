/*
 * Gives typed access to the sites_selection_fragment screen: toolbar, siteList, selectionInfo,
 * loadingView, errorLayout and three nested bindings. bind looks up eight children in a fixed
 * order under a ConstraintLayout root, and wraps each of empty_search_view, error_view and
 * search_view in its own binding, through that class's bind, as soon as it is found. Any absent id
 * stops the search and throws with that id's name, so a built binding means every lookup
 * succeeded. Both inflate overloads end in bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SitesSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyViewBinding emptySearchView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SearchViewBinding searchView;

  @NonNull
  public final MaterialTextView selectionInfo;

  @NonNull
  public final RecyclerView siteList;

  @NonNull
  public final Toolbar toolbar;

  private SitesSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptySearchView, @NonNull FrameLayout errorLayout,
      @NonNull ErrorViewBinding errorView, @NonNull ProgressBar loadingView,
      @NonNull SearchViewBinding searchView, @NonNull MaterialTextView selectionInfo,
      @NonNull RecyclerView siteList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptySearchView = emptySearchView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.searchView = searchView;
    this.selectionInfo = selectionInfo;
    this.siteList = siteList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SitesSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitesSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. With attachToParent true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.sites_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitesSelectionFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.empty_search_view;
      View emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }
      // The nested bind runs right after the find, so any exception it throws occurs before the
      // later ids here are checked.
      EmptyViewBinding binding_emptySearchView = EmptyViewBinding.bind(emptySearchView);

      id = R.id.error_layout;
      // error_layout and error_view are separate required ids. The frame is kept as a plain
      // FrameLayout, while error_view gets its own binding.
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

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

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

      id = R.id.selection_info;
      MaterialTextView selectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (selectionInfo == null) {
        break missingId;
      }

      id = R.id.site_list;
      RecyclerView siteList = ViewBindings.findChildViewById(rootView, id);
      if (siteList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type fails with
      // ClassCastException only after all eight ids were found.
      return new SitesSelectionFragmentBinding((ConstraintLayout) rootView, binding_emptySearchView,
          errorLayout, binding_errorView, loadingView, binding_searchView, selectionInfo, siteList,
          toolbar);
    }
    // For example, if search_view is absent, the empty and error views are already bound, but the
    // message names only search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
