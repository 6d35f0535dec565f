/*
 * Holds the views of the arrival-state item in an operation: a ConstraintLayout root with address
 * and date icons, text views for address, comment, date, organization and title, and an embedded
 * navigation layout. inflate creates the layout and hands its root to bind, which finds the eight
 * views by id in field order. The navigation view is wrapped by NavigationViewBinding.bind, and
 * the instance is built only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException that names the first id it could not find.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class OperationArrivalStateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addressImage;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView commentText;

  @NonNull
  public final AppCompatImageView dateImage;

  @NonNull
  public final MaterialTextView dateText;

  /**
   * Holds a NavigationViewBinding whose root is the view found under navigation_container, so the
   * navigation controls are reached through its fields, not by fresh lookups.
   */
  @NonNull
  public final NavigationViewBinding navigationContainer;

  @NonNull
  public final MaterialTextView organizationText;

  @NonNull
  public final MaterialTextView titleText;

  private OperationArrivalStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addressImage, @NonNull MaterialTextView addressText,
      @NonNull MaterialTextView commentText, @NonNull AppCompatImageView dateImage,
      @NonNull MaterialTextView dateText, @NonNull NavigationViewBinding navigationContainer,
      @NonNull MaterialTextView organizationText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addressImage = addressImage;
    this.addressText = addressText;
    this.commentText = commentText;
    this.dateImage = dateImage;
    this.dateText = dateText;
    this.navigationContainer = navigationContainer;
    this.organizationText = organizationText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationArrivalStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationArrivalStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.operation_arrival_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationArrivalStateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the error: if comment_text and title_text are both missing, comment_text
    // is reported because it is looked up earlier.
    missingId: {
      id = R.id.address_image;
      AppCompatImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.address_text;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      MaterialTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.date_image;
      AppCompatImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      View navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so an exception from the navigation
      // layout is thrown before organization_text and title_text are checked.
      NavigationViewBinding binding_navigationContainer = NavigationViewBinding.bind(navigationContainer);

      id = R.id.organization_text;
      MaterialTextView organizationText = ViewBindings.findChildViewById(rootView, id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the nested navigation view is passed as its binding,
      // not as the raw view.
      return new OperationArrivalStateItemBinding((ConstraintLayout) rootView, addressImage,
          addressText, commentText, dateImage, dateText, binding_navigationContainer,
          organizationText, titleText);
    }
    // id holds the value from the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
