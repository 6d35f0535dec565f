/*
 * Inflates show_all_cargoes_by_subscription_item, a MaterialCardView holding one required title
 * text view, and returns a holder for both. inflate creates the tree and calls bind. bind finds
 * title_text by id and throws if it is absent, so a returned binding always has a non-null
 * titleText.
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

public final class ShowAllCargoesBySubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView titleText;

  private ShowAllCargoesBySubscriptionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllCargoesBySubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllCargoesBySubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, while attaching is left to the flag below; true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.show_all_cargoes_by_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllCargoesBySubscriptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // With only one lookup the labeled block has a single exit, so id is always R.id.title_text
    // when the throw is reached.
    missingId: {
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The card cast happens only after the title is found.
      return new ShowAllCargoesBySubscriptionItemBinding((MaterialCardView) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
