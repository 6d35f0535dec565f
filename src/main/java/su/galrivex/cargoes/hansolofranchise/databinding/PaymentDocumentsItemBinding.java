/*
 * Binds payment_documents_item and exposes two required MaterialTextView children,
 * no_vat_description_text and vat_description_text, under a LinearLayoutCompat root. Inflation
 * goes through the inflate overloads into bind, which looks up no_vat_description_text first and
 * vat_description_text second. Because of that order, when both are absent the exception names
 * no_vat_description_text.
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

public final class PaymentDocumentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView noVatDescriptionText;

  @NonNull
  public final MaterialTextView vatDescriptionText;

  /**
   * Private; bind is the only caller, and it passes both text views only after checking each for
   * null.
   */
  private PaymentDocumentsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView noVatDescriptionText,
      @NonNull MaterialTextView vatDescriptionText) {
    this.rootView = rootView;
    this.noVatDescriptionText = noVatDescriptionText;
    this.vatDescriptionText = vatDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDocumentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, supplies layout params for the root and
    // gets it through addView below if attachToParent is true, which fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.payment_documents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDocumentsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.no_vat_description_text;
      MaterialTextView noVatDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (noVatDescriptionText == null) {
        break missingId;
      }

      id = R.id.vat_description_text;
      MaterialTextView vatDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (vatDescriptionText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat, otherwise ClassCastException
      // is thrown after both lookups succeeded.
      return new PaymentDocumentsItemBinding((LinearLayoutCompat) rootView, noVatDescriptionText,
          vatDescriptionText);
    }
    // id holds whichever lookup failed first, so the message names one view even when both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
