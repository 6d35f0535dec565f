/*
 * Wraps the period_item layout, a FrameLayout holding one included period view. bind finds that
 * child by id and binds it with PeriodViewBinding, so the inner labels and dates are reached
 * through periodView. A missing period_view raises a NullPointerException naming that id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class PeriodItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View; its getRoot is the period_view child found in bind.
   */
  @NonNull
  public final PeriodViewBinding periodView;

  private PeriodItemBinding(@NonNull FrameLayout rootView, @NonNull PeriodViewBinding periodView) {
    this.rootView = rootView;
    this.periodView = periodView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.period_view;
      View periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }
      // Inner ids are checked inside PeriodViewBinding.bind, so a missing inner view is reported
      // from there, not through this method's id.
      PeriodViewBinding binding_periodView = PeriodViewBinding.bind(periodView);

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new PeriodItemBinding((FrameLayout) rootView, binding_periodView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
