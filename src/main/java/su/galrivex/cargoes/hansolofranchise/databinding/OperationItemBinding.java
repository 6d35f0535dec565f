/*
 * Wraps one operation_item layout and gives typed references to its child views, so callers never
 * look them up by id. Every instance comes from bind, either called directly on an existing view
 * or reached through one of the two inflate overloads, which inflate the layout first. bind
 * fetches each required child in a fixed order and stops at the first missing one with a
 * NullPointerException naming its resource. Otherwise it passes every lookup to the private
 * constructor. The object holds nothing but final references, fixed for its lifetime.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.ui.views.RoundedVerticalDashView;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class OperationItemBinding implements ViewBinding {
  /**
   * Root of the layout, typed as FrameLayout because bind casts the bound view to it; a root of
   * any other type fails at that cast with ClassCastException before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final ShapeableImageView alertIcon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ProgressingButton changeTimeBtn;

  @NonNull
  public final MaterialTextView cityText;

  @NonNull
  public final MaterialTextView commentText;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RoundedVerticalDashView dashView;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final LinearLayout factContainer;

  @NonNull
  public final MaterialTextView factDateText;

  @NonNull
  public final MaterialTextView factTypeText;

  /**
   * Not a view but a second binding, built in bind by passing the navigation_container view to
   * NavigationViewBinding.bind.
   */
  @NonNull
  public final NavigationViewBinding navigationContainer;

  @NonNull
  public final ShapeableImageView operationImage;

  @NonNull
  public final MaterialTextView operationType;

  @NonNull
  public final MaterialTextView organizationText;

  @NonNull
  public final AppCompatTextView planStartTime;

  @NonNull
  public final LinearLayout plannedArrivalTimeContainer;

  @NonNull
  public final ComposeView ratingReviewItem;

  @NonNull
  public final MaterialTextView routeTypeText;

  @NonNull
  public final MaterialCardView routeTypeView;

  @NonNull
  public final AppCompatTextView totalReviewPoints;

  @NonNull
  public final LinearLayoutCompat typeHeaderContainer;

  /**
   * Private so that bind is the only caller; bind returns only after each of its lookups found a
   * view, so no field of a built instance is null.
   */
  private OperationItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView addressText, @NonNull ShapeableImageView alertIcon,
      @NonNull MaterialCardView card, @NonNull ProgressingButton changeTimeBtn,
      @NonNull MaterialTextView cityText, @NonNull MaterialTextView commentText,
      @NonNull LinearLayoutCompat container, @NonNull RoundedVerticalDashView dashView,
      @NonNull MaterialTextView dateText, @NonNull LinearLayout factContainer,
      @NonNull MaterialTextView factDateText, @NonNull MaterialTextView factTypeText,
      @NonNull NavigationViewBinding navigationContainer,
      @NonNull ShapeableImageView operationImage, @NonNull MaterialTextView operationType,
      @NonNull MaterialTextView organizationText, @NonNull AppCompatTextView planStartTime,
      @NonNull LinearLayout plannedArrivalTimeContainer, @NonNull ComposeView ratingReviewItem,
      @NonNull MaterialTextView routeTypeText, @NonNull MaterialCardView routeTypeView,
      @NonNull AppCompatTextView totalReviewPoints,
      @NonNull LinearLayoutCompat typeHeaderContainer) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.alertIcon = alertIcon;
    this.card = card;
    this.changeTimeBtn = changeTimeBtn;
    this.cityText = cityText;
    this.commentText = commentText;
    this.container = container;
    this.dashView = dashView;
    this.dateText = dateText;
    this.factContainer = factContainer;
    this.factDateText = factDateText;
    this.factTypeText = factTypeText;
    this.navigationContainer = navigationContainer;
    this.operationImage = operationImage;
    this.operationType = operationType;
    this.organizationText = organizationText;
    this.planStartTime = planStartTime;
    this.plannedArrivalTimeContainer = plannedArrivalTimeContainer;
    this.ratingReviewItem = ratingReviewItem;
    this.routeTypeText = routeTypeText;
    this.routeTypeView = routeTypeView;
    this.totalReviewPoints = totalReviewPoints;
    this.typeHeaderContainer = typeHeaderContainer;
  }

  /**
   * Narrows the View declared by ViewBinding to FrameLayout, so callers can use FrameLayout
   * members on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root element are dropped; use the three-argument overload when the target
    // ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to build the root's layout params; any
    // attaching happens separately below.
    View root = inflater.inflate(su.galrivex.cargoes.hansolofranchise.R.layout.operation_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, because
      // addView is called on parent.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported even though the root was already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView, storing its id before each lookup. Example: if
   * address_text and alert_icon are found but card is not, the block is left with id equal to
   * R.id.card, change_time_btn and the later ids are never searched, and the message names card.
   */
  @NonNull
  public static OperationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.address_text;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ShapeableImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.change_time_btn;
      ProgressingButton changeTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeBtn == null) {
        break missingId;
      }

      id = R.id.city_text;
      MaterialTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      MaterialTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dash_view;
      RoundedVerticalDashView dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fact_container;
      LinearLayout factContainer = ViewBindings.findChildViewById(rootView, id);
      if (factContainer == null) {
        break missingId;
      }

      id = R.id.fact_date_text;
      MaterialTextView factDateText = ViewBindings.findChildViewById(rootView, id);
      if (factDateText == null) {
        break missingId;
      }

      id = R.id.fact_type_text;
      MaterialTextView factTypeText = ViewBindings.findChildViewById(rootView, id);
      if (factTypeText == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      // Fetched as a plain View because it is used only as input to the nested binding below, not
      // stored itself.
      View navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }
      // The nested binding is built at once, so anything NavigationViewBinding.bind throws leaves
      // this method before operation_image and the later ids are looked up.
      NavigationViewBinding binding_navigationContainer = NavigationViewBinding.bind(navigationContainer);

      id = R.id.operation_image;
      ShapeableImageView operationImage = ViewBindings.findChildViewById(rootView, id);
      if (operationImage == null) {
        break missingId;
      }

      id = R.id.operation_type;
      MaterialTextView operationType = ViewBindings.findChildViewById(rootView, id);
      if (operationType == null) {
        break missingId;
      }

      id = R.id.organization_text;
      MaterialTextView organizationText = ViewBindings.findChildViewById(rootView, id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.plan_start_time;
      AppCompatTextView planStartTime = ViewBindings.findChildViewById(rootView, id);
      if (planStartTime == null) {
        break missingId;
      }

      id = R.id.planned_arrival_time_container;
      LinearLayout plannedArrivalTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (plannedArrivalTimeContainer == null) {
        break missingId;
      }

      id = R.id.rating_review_item;
      ComposeView ratingReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewItem == null) {
        break missingId;
      }

      id = R.id.route_type_text;
      MaterialTextView routeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeText == null) {
        break missingId;
      }

      id = R.id.route_type_view;
      MaterialCardView routeTypeView = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeView == null) {
        break missingId;
      }

      id = R.id.total_review_points;
      AppCompatTextView totalReviewPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewPoints == null) {
        break missingId;
      }

      id = R.id.type_header_container;
      LinearLayoutCompat typeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeHeaderContainer == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups succeeded; the cast additionally requires rootView
      // itself to be a FrameLayout.
      return new OperationItemBinding((FrameLayout) rootView, addressText, alertIcon, card,
          changeTimeBtn, cityText, commentText, container, dashView, dateText, factContainer,
          factDateText, factTypeText, binding_navigationContainer, operationImage, operationType,
          organizationText, planStartTime, plannedArrivalTimeContainer, ratingReviewItem,
          routeTypeText, routeTypeView, totalReviewPoints, typeHeaderContainer);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns that
    // number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets the method keep its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
