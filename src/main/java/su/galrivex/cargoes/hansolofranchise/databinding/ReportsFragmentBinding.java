/*
 * Binds the reports_fragment layout, a NestedScrollView whose five required children are each
 * included layouts. bind finds each child by ID and wraps it in the matching nested binding:
 * heading expandable, period, outlined selection, button, and select-with-description. It returns
 * an instance only if all five are found. The inflate methods inflate the tree detached,
 * optionally add it to a parent, and then delegate to bind. Callers reach inner widgets through
 * the nested bindings, for example submitButton's own fields, rather than through this class.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ReportsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeadingExpandableItemBinding expandedContainer;

  @NonNull
  public final PeriodViewBinding periodContainer;

  @NonNull
  public final OutlinedSelectionItemBinding reportStepSelection;

  @NonNull
  public final ButtonItemBinding submitButton;

  @NonNull
  public final SelectWithDescriptionItemBinding trackSelection;

  /**
   * Every argument except the root is a nested binding, so this class holds no leaf views
   * directly.
   */
  private ReportsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull HeadingExpandableItemBinding expandedContainer,
      @NonNull PeriodViewBinding periodContainer,
      @NonNull OutlinedSelectionItemBinding reportStepSelection,
      @NonNull ButtonItemBinding submitButton,
      @NonNull SelectWithDescriptionItemBinding trackSelection) {
    this.rootView = rootView;
    this.expandedContainer = expandedContainer;
    this.periodContainer = periodContainer;
    this.reportStepSelection = reportStepSelection;
    this.submitButton = submitButton;
    this.trackSelection = trackSelection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller is responsible for adding getRoot to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.reports_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each included child is found and wrapped before the next ID is tried. If period_container is
    // missing, expanded_container has already been bound and is then discarded when the exception
    // is thrown.
    missingId: {
      id = R.id.expanded_container;
      View expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }
      // The nested bind runs straight after its view is found. An exception raised inside it
      // propagates as is and skips the missing-ID message.
      HeadingExpandableItemBinding binding_expandedContainer = HeadingExpandableItemBinding.bind(expandedContainer);

      id = R.id.period_container;
      View periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }
      PeriodViewBinding binding_periodContainer = PeriodViewBinding.bind(periodContainer);

      id = R.id.report_step_selection;
      View reportStepSelection = ViewBindings.findChildViewById(rootView, id);
      if (reportStepSelection == null) {
        break missingId;
      }
      OutlinedSelectionItemBinding binding_reportStepSelection = OutlinedSelectionItemBinding.bind(reportStepSelection);

      id = R.id.submit_button;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      ButtonItemBinding binding_submitButton = ButtonItemBinding.bind(submitButton);

      id = R.id.track_selection;
      View trackSelection = ViewBindings.findChildViewById(rootView, id);
      if (trackSelection == null) {
        break missingId;
      }
      SelectWithDescriptionItemBinding binding_trackSelection = SelectWithDescriptionItemBinding.bind(trackSelection);

      // The cast requires the layout root to be a NestedScrollView; any other type throws
      // ClassCastException only after all five children were bound.
      return new ReportsFragmentBinding((NestedScrollView) rootView, binding_expandedContainer,
          binding_periodContainer, binding_reportStepSelection, binding_submitButton,
          binding_trackSelection);
    }
    // id is the last ID that was tried, which is the one that failed, because each lookup assigns
    // it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
