/*
 * Holds the views of one transportation card: a FrameLayout root containing a card, text fields
 * for the number, the label and the cost without VAT, a timer container, and three nested layouts.
 * inflate creates the layout and hands its root to bind. bind finds all eight views by id in a
 * fixed order and stops at the first one that is missing. The price, route and timer views are
 * each passed to the bind of their own binding class. The results are stored as bindings rather
 * than as views, so callers reach the inner views through those objects.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ObligatoryTransportationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView contentView;

  /**
   * Typed as a binding, not a view: its root is the view found under cost_with_vat_view, and its
   * own children are reached through its fields.
   */
  @NonNull
  public final PriceViewBinding costWithVatView;

  @NonNull
  public final MaterialTextView costWithoutVatText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView numberText;

  @NonNull
  public final RouteViewBinding routeView;

  @NonNull
  public final LinearLayoutCompat timerContainer;

  /**
   * Like costWithVatView, this wraps the view found under timer_view, which sits separately from
   * timerContainer in this class.
   */
  @NonNull
  public final TimerViewBinding timerView;

  private ObligatoryTransportationItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView contentView, @NonNull PriceViewBinding costWithVatView,
      @NonNull MaterialTextView costWithoutVatText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView numberText, @NonNull RouteViewBinding routeView,
      @NonNull LinearLayoutCompat timerContainer, @NonNull TimerViewBinding timerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.costWithVatView = costWithVatView;
    this.costWithoutVatText = costWithoutVatText;
    this.labelText = labelText;
    this.numberText = numberText;
    this.routeView = routeView;
    this.timerContainer = timerContainer;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObligatoryTransportationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObligatoryTransportationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.obligatory_transportation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObligatoryTransportationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Eight lookups in field order; for example, if both label_text and timer_view are absent, the
    // message names label_text because that lookup comes first.
    missingId: {
      id = R.id.content_view;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cost_with_vat_view;
      View costWithVatView = ViewBindings.findChildViewById(rootView, id);
      if (costWithVatView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, and nothing here catches an exception it
      // throws, so a fault inside the price layout stops this bind too.
      PriceViewBinding binding_costWithVatView = PriceViewBinding.bind(costWithVatView);

      id = R.id.cost_without_vat_text;
      MaterialTextView costWithoutVatText = ViewBindings.findChildViewById(rootView, id);
      if (costWithoutVatText == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.number_text;
      MaterialTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.route_view;
      View routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }
      // As with the price view, the found view is replaced by its RouteViewBinding before it
      // reaches the constructor.
      RouteViewBinding binding_routeView = RouteViewBinding.bind(routeView);

      id = R.id.timer_container;
      LinearLayoutCompat timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_view;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      TimerViewBinding binding_timerView = TimerViewBinding.bind(timerView);

      // Nested views are passed as their bindings, so constructor arguments two, six and eight are
      // not raw views; the root must be a FrameLayout or the cast fails.
      return new ObligatoryTransportationItemBinding((FrameLayout) rootView, contentView,
          binding_costWithVatView, costWithoutVatText, labelText, numberText, binding_routeView,
          timerContainer, binding_timerView);
    }
    // Reached only by break, with id set to the lookup that returned null, such as number_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
