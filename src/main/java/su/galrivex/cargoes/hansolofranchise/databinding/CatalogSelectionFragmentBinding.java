/*
 * Binds a catalog selection layout rooted in a ConstraintLayout. It exposes a RecyclerView, a
 * ProgressBar and an empty-search container, plus three nested bindings built from included
 * sub-layouts for apply button, error and search sections. Both inflate overloads end in bind,
 * which checks six ids in a fixed order, builds each nested binding right after its view is found,
 * and throws at the first id that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CatalogSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields hold binding objects instead of views: each is made by handing the included
   * view's root to that binding class's own bind method.
   */
  @NonNull
  public final ApplyButtonViewBinding applyButtonView;

  @NonNull
  public final LinearLayoutCompat emptySearchView;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SearchViewBinding searchView;

  private CatalogSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApplyButtonViewBinding applyButtonView,
      @NonNull LinearLayoutCompat emptySearchView, @NonNull ErrorViewBinding errorView,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingView,
      @NonNull SearchViewBinding searchView) {
    this.rootView = rootView;
    this.applyButtonView = applyButtonView;
    this.emptySearchView = emptySearchView;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; with
    // attachToParent true the root is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_button_view;
      // Included views are found as plain View and then wrapped, so anything thrown by
      // ApplyButtonViewBinding.bind surfaces here, before the remaining ids are checked.
      View applyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonView == null) {
        break missingId;
      }
      ApplyButtonViewBinding binding_applyButtonView = ApplyButtonViewBinding.bind(applyButtonView);

      id = R.id.empty_search_view;
      LinearLayoutCompat emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }

      id = R.id.error_view;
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

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

      // All six lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new CatalogSelectionFragmentBinding((ConstraintLayout) rootView,
          binding_applyButtonView, emptySearchView, binding_errorView, list, loadingView,
          binding_searchView);
    }
    // Example: if the RecyclerView is absent, id was last set to R.id.list, so the message names
    // that resource, such as "<package>:id/list"; earlier ids in the order are never reported once
    // a later one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
