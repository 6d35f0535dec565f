/*
 * Connects the trailer_types_selection_fragment layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up five child views by id and
 * hands them to the private constructor. Two of those children, the apply button and the error
 * view, are wrapped in their own binding objects instead of being kept as raw views. Every field
 * is final and set once, so a binding always describes the tree it was made from, and a missing
 * child makes bind throw rather than return a partly filled object.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TrailerTypesSelectionFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ApplyButtonViewBinding applyButtonView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  private TrailerTypesSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApplyButtonViewBinding applyButtonView, @NonNull FrameLayout errorLayout,
      @NonNull ErrorViewBinding errorView, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.applyButtonView = applyButtonView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.list = list;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailerTypesSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrailerTypesSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it, and the attach is done on the next lines instead; when attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.trailer_types_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailerTypesSelectionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.apply_button_view;
      View applyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonView == null) {
        break missingId;
      }
      // The found view is turned into its own binding at once, so the field exposes the apply
      // button's inner views rather than a bare View.
      ApplyButtonViewBinding binding_applyButtonView = ApplyButtonViewBinding.bind(applyButtonView);

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // As with the apply button, the error view is held as a nested binding built from the view
      // just found.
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

      // Reached only when all five lookups returned a view.
      return new TrailerTypesSelectionFragmentBinding((ConstraintLayout) rootView,
          binding_applyButtonView, errorLayout, binding_errorView, list, loadingView);
    }
    // If, for example, the list lookup returns null, id still holds R.id.list, so the message
    // names that id and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
