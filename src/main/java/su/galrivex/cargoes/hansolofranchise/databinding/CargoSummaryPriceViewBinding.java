/*
 * Wraps the cargo_summary_price_view layout, a LinearLayoutCompat row with a label, a price and a
 * price-per-km text. CargoSummaryItemBinding calls bind on three separate included roots, so one
 * layout backs three independent holders whose lookups never cross rows. bind checks the three IDs
 * in order and throws on the first missing one.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoSummaryPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView pricePerKmText;

  @NonNull
  public final MaterialTextView priceText;

  private CargoSummaryPriceViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView pricePerKmText,
      @NonNull MaterialTextView priceText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.pricePerKmText = pricePerKmText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoSummaryPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoSummaryPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the row root; addView is used only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cargo_summary_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoSummaryPriceViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // Searches only under rootView; when bound from the summary item, rootView is one included
      // row, so the same ID in a sibling row is never matched.
      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.price_per_km_text;
      MaterialTextView pricePerKmText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerKmText == null) {
        break missingId;
      }

      id = R.id.price_text;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayoutCompat.
      return new CargoSummaryPriceViewBinding((LinearLayoutCompat) rootView, labelText,
          pricePerKmText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
