/*
 * Binds one trip card layout. Its MaterialCardView root holds a nested label card and seven text
 * views for the trip's number, label, loading and unloading cities and dates, and operations
 * count. inflate creates the card and hands it to bind, which finds each child once and returns a
 * holder. A missing child makes bind throw with the resource name of the first ID not found. With
 * the three-argument inflate and attachToParent false, the card takes the parent's layout params
 * without being added to it, as views handed to a RecyclerView adapter must be.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TripItemBinding implements ViewBinding {
  /**
   * The outer card, kept private and returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * A second MaterialCardView nested inside the root; this field holds the inner card, not the
   * root.
   */
  @NonNull
  public final MaterialCardView labelView;

  @NonNull
  public final MaterialTextView loadingCityText;

  @NonNull
  public final MaterialTextView loadingDateText;

  /**
   * The text view with ID number; it holds the view, not a numeric value.
   */
  @NonNull
  public final MaterialTextView number;

  @NonNull
  public final MaterialTextView operationsCountText;

  @NonNull
  public final MaterialTextView unloadingCityText;

  @NonNull
  public final MaterialTextView unloadingDateText;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private TripItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView labelText, @NonNull MaterialCardView labelView,
      @NonNull MaterialTextView loadingCityText, @NonNull MaterialTextView loadingDateText,
      @NonNull MaterialTextView number, @NonNull MaterialTextView operationsCountText,
      @NonNull MaterialTextView unloadingCityText, @NonNull MaterialTextView unloadingDateText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.labelView = labelView;
    this.loadingCityText = loadingCityText;
    this.loadingDateText = loadingDateText;
    this.number = number;
    this.operationsCountText = operationsCountText;
    this.unloadingCityText = unloadingCityText;
    this.unloadingDateText = unloadingDateText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the card's own size attributes may be
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off so the card itself is returned and bound. A given parent only
    // supplies layout params, and it is added to below only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Order of lookups decides which ID is reported when several are absent; label_text is
      // checked first.
      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.label_view;
      MaterialCardView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.loading_city_text;
      MaterialTextView loadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (loadingCityText == null) {
        break missingId;
      }

      id = R.id.loading_date_text;
      MaterialTextView loadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateText == null) {
        break missingId;
      }

      // Each lookup is typed, so a view with this ID that is not a MaterialTextView fails the
      // assignment with ClassCastException.
      id = R.id.number;
      MaterialTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.operations_count_text;
      MaterialTextView operationsCountText = ViewBindings.findChildViewById(rootView, id);
      if (operationsCountText == null) {
        break missingId;
      }

      id = R.id.unloading_city_text;
      MaterialTextView unloadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingCityText == null) {
        break missingId;
      }

      id = R.id.unloading_date_text;
      MaterialTextView unloadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingDateText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the card is the layout's
      // root.
      return new TripItemBinding((MaterialCardView) rootView, labelText, labelView,
          loadingCityText, loadingDateText, number, operationsCountText, unloadingCityText,
          unloadingDateText);
    }
    // For example, if only unloading_date_text is absent, the seven earlier lookups pass, id holds
    // R.id.unloading_date_text, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
