/*
 * Binds the report_trip_problem_fragment layout, whose FrameLayout root holds a list, a progress
 * bar and an included error view. inflate always inflates the tree detached, optionally adds it to
 * a parent, and then calls bind. bind wraps the error view's subtree in its own ErrorViewBinding,
 * so callers reach that subtree's views through the nested binding rather than the raw View. Any
 * missing ID leads to a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ReportTripProblemFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds a nested binding, not a view; its root is the view found under error_view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  private ReportTripProblemFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorViewBinding errorView, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTripProblemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTripProblemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand below, not by the inflater, and a true flag with a null
    // parent throws.
    View root = inflater.inflate(R.layout.report_trip_problem_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTripProblemFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs before list is checked, so any exception it throws leaves this method
      // directly, without the missing-ID message.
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

      // The cast requires a FrameLayout root. It is reached only after all three lookups have
      // succeeded.
      return new ReportTripProblemFragmentBinding((FrameLayout) rootView, binding_errorView, list,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
