/*
 * Inflates the sent_offer_item layout and gathers its child views into one holder, so callers read
 * typed fields instead of searching the tree. The two inflate methods create the view tree and
 * hand its root to bind. bind looks up eight children by id, wraps the three price children and
 * the timer child in their own binding classes, and only then builds the instance. If any lookup
 * returns null, bind stops there and throws, so every field of a returned binding is non-null. The
 * object only holds references and keeps no other state.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SentOfferItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to this
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Compose host inside the row; bind only finds it and sets no content on it.
   */
  @NonNull
  public final ComposeView accruedBonuses;

  /**
   * The three price fields share one binding class, each built over a different child id
   * (after_loading_price_view, express_price_view, standard_price_view), so they are told apart
   * only by field.
   */
  @NonNull
  public final CargoSummaryPriceViewBinding afterLoadingPriceView;

  @NonNull
  public final CargoSummaryPriceViewBinding expressPriceView;

  @NonNull
  public final MaterialButton offerPriceButton;

  @NonNull
  public final MaterialTextView proposalCostText;

  @NonNull
  public final CargoSummaryPriceViewBinding standardPriceView;

  @NonNull
  public final MaterialButton takeByStartPriceButton;

  /**
   * Binding built over the child found under timer_view, not the raw view.
   */
  @NonNull
  public final TimerViewBinding timerView;

  private SentOfferItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComposeView accruedBonuses,
      @NonNull CargoSummaryPriceViewBinding afterLoadingPriceView,
      @NonNull CargoSummaryPriceViewBinding expressPriceView,
      @NonNull MaterialButton offerPriceButton, @NonNull MaterialTextView proposalCostText,
      @NonNull CargoSummaryPriceViewBinding standardPriceView,
      @NonNull MaterialButton takeByStartPriceButton, @NonNull TimerViewBinding timerView) {
    this.rootView = rootView;
    this.accruedBonuses = accruedBonuses;
    this.afterLoadingPriceView = afterLoadingPriceView;
    this.expressPriceView = expressPriceView;
    this.offerPriceButton = offerPriceButton;
    this.proposalCostText = proposalCostText;
    this.standardPriceView = standardPriceView;
    this.takeByStartPriceButton = takeByStartPriceButton;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SentOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params from it, while false keeps it from
    // attaching; attaching is done by hand below, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sent_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true a missing child is reported
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static SentOfferItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Each null check breaks out of this labeled block, and falling out of it reaches the throw
    // with id still set to the failing lookup. For example, if express_price_view is missing, id
    // holds R.id.express_price_view and the two earlier lookups have already run.
    missingId: {
      id = R.id.accrued_bonuses;
      // The generic lookup takes its type from the assignment, so a child of another class under
      // this id fails with ClassCastException here rather than giving null.
      ComposeView accruedBonuses = ViewBindings.findChildViewById(rootView, id);
      if (accruedBonuses == null) {
        break missingId;
      }

      id = R.id.after_loading_price_view;
      View afterLoadingPriceView = ViewBindings.findChildViewById(rootView, id);
      if (afterLoadingPriceView == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never receives a null view.
      CargoSummaryPriceViewBinding binding_afterLoadingPriceView = CargoSummaryPriceViewBinding.bind(afterLoadingPriceView);

      id = R.id.express_price_view;
      View expressPriceView = ViewBindings.findChildViewById(rootView, id);
      if (expressPriceView == null) {
        break missingId;
      }
      CargoSummaryPriceViewBinding binding_expressPriceView = CargoSummaryPriceViewBinding.bind(expressPriceView);

      id = R.id.offer_price_button;
      MaterialButton offerPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceButton == null) {
        break missingId;
      }

      id = R.id.proposal_cost_text;
      MaterialTextView proposalCostText = ViewBindings.findChildViewById(rootView, id);
      if (proposalCostText == null) {
        break missingId;
      }

      id = R.id.standard_price_view;
      View standardPriceView = ViewBindings.findChildViewById(rootView, id);
      if (standardPriceView == null) {
        break missingId;
      }
      CargoSummaryPriceViewBinding binding_standardPriceView = CargoSummaryPriceViewBinding.bind(standardPriceView);

      id = R.id.take_by_start_price_button;
      MaterialButton takeByStartPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (takeByStartPriceButton == null) {
        break missingId;
      }

      id = R.id.timer_view;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      TimerViewBinding binding_timerView = TimerViewBinding.bind(timerView);

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would throw ClassCastException.
      return new SentOfferItemBinding((LinearLayoutCompat) rootView, accruedBonuses,
          binding_afterLoadingPriceView, binding_expressPriceView, offerPriceButton, proposalCostText,
          binding_standardPriceView, takeByStartPriceButton, binding_timerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
