/*
 * Wraps an inflated list-item layout whose root is a FrameLayout and exposes its one required
 * MaterialTextView child. Both inflate overloads end in bind, which finds the child by ID and
 * either builds the binding or throws, so a returned binding never holds a null view.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * A view binding class for the cargoes_by_subscription_date_item.xml layout file.
 */
public final class CargoesBySubscriptionDateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView dateText;

  private CargoesBySubscriptionDateItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoesBySubscriptionDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoesBySubscriptionDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters. Attach is always false
    // here, so the root is added to the parent only once, below, and only when asked.
    View root = inflater.inflate(R.layout.cargoes_by_subscription_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoesBySubscriptionDateItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new CargoesBySubscriptionDateItemBinding((FrameLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
