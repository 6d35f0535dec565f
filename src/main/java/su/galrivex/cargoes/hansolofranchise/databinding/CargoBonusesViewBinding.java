/*
 * Holds typed references to the cargo_bonuses_view layout: its LinearLayoutCompat root and the
 * label_text and price_text MaterialTextViews. The inflate overloads create the layout and hand
 * its root to bind. bind checks for both children in that order and builds the instance only when
 * both are found; otherwise it throws naming the first absent id.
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

public final class CargoBonusesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView priceText;

  private CargoBonusesViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView priceText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoBonusesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoBonusesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, when asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.cargo_bonuses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoBonusesViewBinding bind(@NonNull View rootView) {
    int id;
    // If label_text is missing, price_text is never looked up and the message names label_text,
    // since id still holds its value at the break.
    missingId: {
      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.price_text;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new CargoBonusesViewBinding((LinearLayoutCompat) rootView, labelText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
