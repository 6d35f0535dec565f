/*
 * Holds the views of the departure-state item in an operation: a ConstraintLayout root with text
 * views for address, comment, organization, title, arrival and target dates and their tickers,
 * plus an embedded navigation layout. inflate creates the layout and hands its root to bind. bind
 * resolves all nine views by id in field order and turns the navigation view into a
 * NavigationViewBinding. It builds the instance only when all nine are found. The first lookup
 * that fails stops the sequence and produces a NullPointerException that carries that view's
 * resource name.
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

public final class OperationDepartureStateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView arrivalDateText;

  @NonNull
  public final MaterialTextView arrivalTickerText;

  @NonNull
  public final MaterialTextView commentText;

  /**
   * A binding rather than a view: it wraps the view found under navigation_container and exposes
   * that layout's children through its own fields.
   */
  @NonNull
  public final NavigationViewBinding navigationContainer;

  @NonNull
  public final MaterialTextView organizationText;

  @NonNull
  public final MaterialTextView targetDateText;

  @NonNull
  public final MaterialTextView targetTickerText;

  @NonNull
  public final MaterialTextView titleText;

  private OperationDepartureStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView arrivalDateText,
      @NonNull MaterialTextView arrivalTickerText, @NonNull MaterialTextView commentText,
      @NonNull NavigationViewBinding navigationContainer,
      @NonNull MaterialTextView organizationText, @NonNull MaterialTextView targetDateText,
      @NonNull MaterialTextView targetTickerText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.arrivalDateText = arrivalDateText;
    this.arrivalTickerText = arrivalTickerText;
    this.commentText = commentText;
    this.navigationContainer = navigationContainer;
    this.organizationText = organizationText;
    this.targetDateText = targetDateText;
    this.targetTickerText = targetTickerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationDepartureStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationDepartureStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached with the parent used only for layout params; the addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.operation_departure_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationDepartureStateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Nine lookups in field order; for instance, with target_date_text and target_ticker_text both
    // absent, only target_date_text is named, since its lookup comes first.
    missingId: {
      id = R.id.address_text;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrival_date_text;
      MaterialTextView arrivalDateText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateText == null) {
        break missingId;
      }

      id = R.id.arrival_ticker_text;
      MaterialTextView arrivalTickerText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTickerText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      MaterialTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      View navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }
      // The navigation layout is bound here, before organization_text and the date views are
      // checked, and any exception thrown by NavigationViewBinding.bind passes through uncaught.
      NavigationViewBinding binding_navigationContainer = NavigationViewBinding.bind(navigationContainer);

      id = R.id.organization_text;
      MaterialTextView organizationText = ViewBindings.findChildViewById(rootView, id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.target_date_text;
      MaterialTextView targetDateText = ViewBindings.findChildViewById(rootView, id);
      if (targetDateText == null) {
        break missingId;
      }

      id = R.id.target_ticker_text;
      MaterialTextView targetTickerText = ViewBindings.findChildViewById(rootView, id);
      if (targetTickerText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the arguments follow the constructor order, with
      // the navigation binding fifth.
      return new OperationDepartureStateItemBinding((ConstraintLayout) rootView, addressText,
          arrivalDateText, arrivalTickerText, commentText, binding_navigationContainer,
          organizationText, targetDateText, targetTickerText, titleText);
    }
    // Reached only by break; the message ends with the failed view's name, for example
    // id/arrival_ticker_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
