/*
 * Holds typed references to the views of the cargo_header_item layout, including a nested binding
 * for the included route layout. Both inflate overloads end in bind, and so does a caller holding
 * an already inflated root. bind looks up each child by id and builds the instance only when all
 * of them are found. The first missing child stops construction with a NullPointerException that
 * names its resource.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView applicationNumberText;

  /**
   * Binding for the included route layout, built from the view found under route_view rather than
   * the view itself.
   */
  @NonNull
  public final RouteViewBinding routeView;

  @NonNull
  public final MaterialCardView ticker;

  @NonNull
  public final MaterialTextView tickerText;

  @NonNull
  public final MaterialTextView visitsCountText;

  private CargoHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView applicationNumberText, @NonNull RouteViewBinding routeView,
      @NonNull MaterialCardView ticker, @NonNull MaterialTextView tickerText,
      @NonNull MaterialTextView visitsCountText) {
    this.rootView = rootView;
    this.applicationNumberText = applicationNumberText;
    this.routeView = routeView;
    this.ticker = ticker;
    this.tickerText = tickerText;
    this.visitsCountText = visitsCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout parameters; when
    // attaching is requested, it happens through addView below.
    View root = inflater.inflate(R.layout.cargo_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.application_number_text;
      MaterialTextView applicationNumberText = ViewBindings.findChildViewById(rootView, id);
      if (applicationNumberText == null) {
        break missingId;
      }

      id = R.id.route_view;
      View routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a view missing inside the included
      // layout.
      RouteViewBinding binding_routeView = RouteViewBinding.bind(routeView);

      id = R.id.ticker;
      MaterialCardView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.ticker_text;
      MaterialTextView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      id = R.id.visits_count_text;
      MaterialTextView visitsCountText = ViewBindings.findChildViewById(rootView, id);
      if (visitsCountText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException.
      return new CargoHeaderItemBinding((ConstraintLayout) rootView, applicationNumberText,
          binding_routeView, ticker, tickerText, visitsCountText);
    }
    // For example, with ticker absent the break leaves id equal to R.id.ticker, and
    // getResourceName turns that into the full package:id/ticker form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
