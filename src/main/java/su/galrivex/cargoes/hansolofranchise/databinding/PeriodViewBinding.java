/*
 * Binds the period_view layout: a ConstraintLayout with start and end label texts and two nested
 * date views. bind looks up the end date, end label, start date and start label in that order,
 * wrapping each date view in its own DateViewBinding. It throws a NullPointerException naming the
 * first id it cannot find. PeriodItemBinding calls bind on the child it finds, so this binding
 * also serves as the inner part of that item.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class PeriodViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two date views are held as nested bindings, so their inner views are reached through these
   * fields rather than as plain Views.
   */
  @NonNull
  public final DateViewBinding periodEndDateView;

  @NonNull
  public final MaterialTextView periodEndLabelText;

  @NonNull
  public final DateViewBinding periodStartDateView;

  @NonNull
  public final MaterialTextView periodStartLabelText;

  private PeriodViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateViewBinding periodEndDateView, @NonNull MaterialTextView periodEndLabelText,
      @NonNull DateViewBinding periodStartDateView,
      @NonNull MaterialTextView periodStartLabelText) {
    this.rootView = rootView;
    this.periodEndDateView = periodEndDateView;
    this.periodEndLabelText = periodEndLabelText;
    this.periodStartDateView = periodStartDateView;
    this.periodStartLabelText = periodStartLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.period_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the lookup that failed, so the message below can
    // name it.
    missingId: {
      id = R.id.period_end_date_view;
      View periodEndDateView = ViewBindings.findChildViewById(rootView, id);
      if (periodEndDateView == null) {
        break missingId;
      }
      // Bound right after its lookup and before the next id is checked, so a failure inside
      // DateViewBinding.bind stops binding before the end label is looked for.
      DateViewBinding binding_periodEndDateView = DateViewBinding.bind(periodEndDateView);

      id = R.id.period_end_label_text;
      MaterialTextView periodEndLabelText = ViewBindings.findChildViewById(rootView, id);
      if (periodEndLabelText == null) {
        break missingId;
      }

      id = R.id.period_start_date_view;
      View periodStartDateView = ViewBindings.findChildViewById(rootView, id);
      if (periodStartDateView == null) {
        break missingId;
      }
      DateViewBinding binding_periodStartDateView = DateViewBinding.bind(periodStartDateView);

      id = R.id.period_start_label_text;
      MaterialTextView periodStartLabelText = ViewBindings.findChildViewById(rootView, id);
      if (periodStartLabelText == null) {
        break missingId;
      }

      return new PeriodViewBinding((ConstraintLayout) rootView, binding_periodEndDateView,
          periodEndLabelText, binding_periodStartDateView, periodStartLabelText);
    }
    // For example, a missing period_start_label_text gives "Missing required view with ID:
    // <package>:id/period_start_label_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
