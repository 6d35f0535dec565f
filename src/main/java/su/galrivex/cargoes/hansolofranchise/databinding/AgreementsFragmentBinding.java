/*
 * Binds the agreements_fragment layout, whose SwipeRefreshLayout root holds a RecyclerView, a
 * ProgressBar and an included error view. The root is exposed both by getRoot and as
 * agreementSwipeToRefresh. bind finds the list and the progress bar, then finds the error
 * container and binds it in turn with ErrorViewBinding. A missing list, progress bar or container
 * ends in a NullPointerException naming its resource.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class AgreementsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView agreementList;

  @NonNull
  public final ProgressBar agreementProgress;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final SwipeRefreshLayout agreementSwipeToRefresh;

  /**
   * A nested binding for the view found at error_container rather than the view itself; its
   * getRoot gives the container view.
   */
  @NonNull
  public final ErrorViewBinding errorContainer;

  private AgreementsFragmentBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final RecyclerView agreementList,
      @NonNull final ProgressBar agreementProgress,
      @NonNull final SwipeRefreshLayout agreementSwipeToRefresh,
      @NonNull final ErrorViewBinding errorContainer) {
    this.rootView = rootView;
    this.agreementList = agreementList;
    this.agreementProgress = agreementProgress;
    this.agreementSwipeToRefresh = agreementSwipeToRefresh;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.agreements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementsFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_list;
      final RecyclerView agreementList = ViewBindings.findChildViewById(rootView, id);
      if (agreementList == null) {
        break missingId;
      }

      id = R.id.agreement_progress;
      final ProgressBar agreementProgress = ViewBindings.findChildViewById(rootView, id);
      if (agreementProgress == null) {
        break missingId;
      }

      // No lookup is done here; the root itself serves as the refresh layout, so it needs no
      // missing-ID check.
      final SwipeRefreshLayout agreementSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.error_container;
      final View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // Any failure inside ErrorViewBinding.bind propagates from this call, not through the
      // missingId path below.
      final ErrorViewBinding binding_errorContainer = ErrorViewBinding.bind(errorContainer);

      return new AgreementsFragmentBinding((SwipeRefreshLayout) rootView, agreementList,
          agreementProgress, agreementSwipeToRefresh, binding_errorContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
