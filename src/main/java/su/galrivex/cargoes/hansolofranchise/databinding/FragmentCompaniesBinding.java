/*
 * Binds the companies screen layout, whose root is a SwipeRefreshLayout. inflate loads
 * R.layout.fragment_companies and passes the root to bind. bind finds five child views by id,
 * wraps the included error layout in an ErrorViewBinding, and stores them all in final fields. The
 * root is exposed twice, through getRoot and through companiesSwipeToRefresh.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class FragmentCompaniesBinding implements ViewBinding {
  /**
   * Same object as companiesSwipeToRefresh; both are set from the one root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout companiesErrorLinearLayout;

  @NonNull
  public final RecyclerView companiesList;

  @NonNull
  public final ProgressBar companiesProgress;

  @NonNull
  public final SwipeRefreshLayout companiesSwipeToRefresh;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final ErrorViewBinding errorContainer;

  private FragmentCompaniesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout companiesErrorLinearLayout, @NonNull RecyclerView companiesList,
      @NonNull ProgressBar companiesProgress,
      @NonNull SwipeRefreshLayout companiesSwipeToRefresh, @NonNull ImageView emptyViewImage,
      @NonNull ErrorViewBinding errorContainer) {
    this.rootView = rootView;
    this.companiesErrorLinearLayout = companiesErrorLinearLayout;
    this.companiesList = companiesList;
    this.companiesProgress = companiesProgress;
    this.companiesSwipeToRefresh = companiesSwipeToRefresh;
    this.emptyViewImage = emptyViewImage;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The root is attached by addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompaniesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Checks follow alphabetical id order, so with companies_list and empty_view_image both absent
    // the message names companies_list.
    missingId: {
      id = R.id.companies_error_linear_layout;
      LinearLayout companiesErrorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (companiesErrorLinearLayout == null) {
        break missingId;
      }

      id = R.id.companies_list;
      RecyclerView companiesList = ViewBindings.findChildViewById(rootView, id);
      if (companiesList == null) {
        break missingId;
      }

      id = R.id.companies_progress;
      ProgressBar companiesProgress = ViewBindings.findChildViewById(rootView, id);
      if (companiesProgress == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it is taken by a cast instead of a child lookup
      // and cannot trigger a break. A root of any other type fails here with ClassCastException.
      SwipeRefreshLayout companiesSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.empty_view_image;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The included error layout is stored as its ErrorViewBinding, so its inner views are
      // reached through that binding.
      ErrorViewBinding binding_errorContainer = ErrorViewBinding.bind(errorContainer);

      return new FragmentCompaniesBinding((SwipeRefreshLayout) rootView,
          companiesErrorLinearLayout, companiesList, companiesProgress,
          companiesSwipeToRefresh, emptyViewImage, binding_errorContainer);
    }
    // Reached only by a break, with id holding the first lookup that returned null.
    // getResourceName turns it into a readable name such as
    // su.galrivex.cargoes.hansolofranchise:id/companies_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
