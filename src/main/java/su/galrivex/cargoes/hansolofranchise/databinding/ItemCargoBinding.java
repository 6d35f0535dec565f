/*
 * Ties the item_cargo layout's view tree to typed fields so callers reach each child view without
 * repeated lookups. Both inflate overloads end in bind, and callers that already hold an inflated
 * root can call bind directly. bind looks up every required child by id in a fixed order and wraps
 * five included sub-layouts in their own binding objects. It throws on the first id it cannot
 * find. All fields are final and set once by the private constructor, so a binding never changes
 * after it is built.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class ItemCargoBinding implements ViewBinding {
  /**
   * The card the layout inflates to; getRoot returns it, and it is the same object as listItem.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Wrapper binding for an included sub-layout, built by bind when this binding was created; its
   * own fields reach that sub-layout's children.
   */
  @NonNull
  public final AccruedBonusesViewBinding accruedBonuses;

  @NonNull
  public final AuctionItemViewBinding auctionContainer;

  @NonNull
  public final ProgressingButton buttonIssue;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  /**
   * Not looked up by id: bind assigns the root card itself here, so listItem and getRoot() return
   * the same view.
   */
  @NonNull
  public final CardView listItem;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final PriceViewBinding priceContainer;

  @NonNull
  public final AppCompatTextView pricePerKmText;

  @NonNull
  public final ConstraintLayout proposalCostContainer;

  @NonNull
  public final AppCompatTextView proposalCostStatus;

  @NonNull
  public final AppCompatTextView proposalCostTitle;

  @NonNull
  public final RouteViewBinding routeView;

  @NonNull
  public final AppCompatTextView tickerText;

  @NonNull
  public final TimerViewBinding timerView;

  @NonNull
  public final AppCompatTextView totalReviewPoints;

  @NonNull
  public final AppCompatTextView trailerTypeText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemCargoBinding(@NonNull CardView rootView,
      @NonNull AccruedBonusesViewBinding accruedBonuses,
      @NonNull AuctionItemViewBinding auctionContainer, @NonNull ProgressingButton buttonIssue,
      @NonNull View divider, @NonNull View divider2, @NonNull LinearLayoutCompat infoContainer,
      @NonNull CardView listItem, @NonNull AppCompatTextView number,
      @NonNull PriceViewBinding priceContainer, @NonNull AppCompatTextView pricePerKmText,
      @NonNull ConstraintLayout proposalCostContainer, @NonNull AppCompatTextView proposalCostStatus,
      @NonNull AppCompatTextView proposalCostTitle, @NonNull RouteViewBinding routeView,
      @NonNull AppCompatTextView tickerText, @NonNull TimerViewBinding timerView,
      @NonNull AppCompatTextView totalReviewPoints, @NonNull AppCompatTextView trailerTypeText) {
    this.rootView = rootView;
    this.accruedBonuses = accruedBonuses;
    this.auctionContainer = auctionContainer;
    this.buttonIssue = buttonIssue;
    this.divider = divider;
    this.divider2 = divider2;
    this.infoContainer = infoContainer;
    this.listItem = listItem;
    this.number = number;
    this.priceContainer = priceContainer;
    this.pricePerKmText = pricePerKmText;
    this.proposalCostContainer = proposalCostContainer;
    this.proposalCostStatus = proposalCostStatus;
    this.proposalCostTitle = proposalCostTitle;
    this.routeView = routeView;
    this.tickerText = tickerText;
    this.timerView = timerView;
    this.totalReviewPoints = totalReviewPoints;
    this.trailerTypeText = trailerTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so bind receives
    // the item root rather than the parent that an attaching inflate would return; passing the
    // parent still lets the root's layout params suit that parent's type.
    View root = inflater.inflate(R.layout.item_cargo, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root whose tree already matches item_cargo; the root must be a CardView, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ItemCargoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.accrued_bonuses;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id, which is what each null check relies on.
      View accruedBonuses = ViewBindings.findChildViewById(rootView, id);
      if (accruedBonuses == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, so the field holds the sub-layout's
      // binding rather than its bare root view.
      AccruedBonusesViewBinding binding_accruedBonuses = AccruedBonusesViewBinding.bind(accruedBonuses);

      id = R.id.auction_container;
      View auctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionContainer == null) {
        break missingId;
      }
      AuctionItemViewBinding binding_auctionContainer = AuctionItemViewBinding.bind(auctionContainer);

      id = R.id.button_issue;
      ProgressingButton buttonIssue = ViewBindings.findChildViewById(rootView, id);
      if (buttonIssue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly, so a root of another type fails
      // here with ClassCastException instead of the missing-view error.
      CardView listItem = (CardView) rootView;

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price_container;
      View priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }
      PriceViewBinding binding_priceContainer = PriceViewBinding.bind(priceContainer);

      id = R.id.price_per_km_text;
      AppCompatTextView pricePerKmText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerKmText == null) {
        break missingId;
      }

      id = R.id.proposal_cost_container;
      ConstraintLayout proposalCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (proposalCostContainer == null) {
        break missingId;
      }

      id = R.id.proposal_cost_status;
      AppCompatTextView proposalCostStatus = ViewBindings.findChildViewById(rootView, id);
      if (proposalCostStatus == null) {
        break missingId;
      }

      id = R.id.proposal_cost_title;
      AppCompatTextView proposalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (proposalCostTitle == null) {
        break missingId;
      }

      id = R.id.route_view;
      View routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }
      RouteViewBinding binding_routeView = RouteViewBinding.bind(routeView);

      id = R.id.ticker_text;
      AppCompatTextView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      id = R.id.timer_view;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      TimerViewBinding binding_timerView = TimerViewBinding.bind(timerView);

      id = R.id.total_review_points;
      AppCompatTextView totalReviewPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewPoints == null) {
        break missingId;
      }

      id = R.id.trailer_type_text;
      AppCompatTextView trailerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (trailerTypeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // listItem.
      return new ItemCargoBinding((CardView) rootView, binding_accruedBonuses, binding_auctionContainer,
          buttonIssue, divider, divider2, infoContainer, listItem, number, binding_priceContainer,
          pricePerKmText, proposalCostContainer, proposalCostStatus, proposalCostTitle,
          binding_routeView, tickerText, binding_timerView, totalReviewPoints, trailerTypeText);
    }
    // Turns the id kept from the failed step into its full resource name, so the message names the
    // view rather than a raw integer; for example, a missing number view yields a name ending in
    // id/number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
