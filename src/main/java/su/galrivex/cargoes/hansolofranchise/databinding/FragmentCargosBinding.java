/*
 * Binds the cargo list screen layout. inflate loads R.layout.fragment_cargos and hands its root to
 * bind. bind looks up eight child views by id and stores them in final fields, with the two
 * included layouts wrapped in their own binding objects. The returned instance exposes those views
 * through its fields and getRoot, so no repeated id lookups are needed. bind can also be called on
 * its own on an already inflated root, as long as that root is a ConstraintLayout holding every
 * required id.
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
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class FragmentCargosBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot hands it out under that
   * narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Holds the binding of the included empty-search layout rather than its root View, so its inner
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final EmptySearchViewBinding emptySearchView;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressingButton findCargoButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayoutCompat nothingFoundView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCargosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull EmptySearchViewBinding emptySearchView,
      @NonNull ErrorViewBinding errorView, @NonNull ProgressingButton findCargoButton,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingView,
      @NonNull LinearLayoutCompat nothingFoundView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.emptySearchView = emptySearchView;
    this.errorView = errorView;
    this.findCargoButton = findCargoButton;
    this.list = list;
    this.loadingView = loadingView;
    this.nothingFoundView = nothingFoundView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the XML root are not applied and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Attaching is then done explicitly below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cargos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargosBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in alphabetical id order. If both list and loading_view are absent, id still
    // holds R.id.list at the first break, so only list is named in the exception.
    missingId: {
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.empty_search_view;
      View emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }
      // The included layout's root is passed to its own binding's bind, and that binding object,
      // not the raw View, goes into the field.
      EmptySearchViewBinding binding_emptySearchView = EmptySearchViewBinding.bind(emptySearchView);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.find_cargo_button;
      ProgressingButton findCargoButton = ViewBindings.findChildViewById(rootView, id);
      if (findCargoButton == null) {
        break missingId;
      }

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

      id = R.id.nothing_found_view;
      LinearLayoutCompat nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast needs the root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here, after the lookups.
      return new FragmentCargosBinding((ConstraintLayout) rootView, descriptionText,
          binding_emptySearchView, binding_errorView, findCargoButton, list, loadingView,
          nothingFoundView, swipeRefreshLayout);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "su.galrivex.cargoes.hansolofranchise:id/list" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
