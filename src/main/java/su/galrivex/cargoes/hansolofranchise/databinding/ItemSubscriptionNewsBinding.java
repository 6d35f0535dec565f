/*
 * Binds the item_subscription_news layout, a MaterialCardView holding a SwitchMaterial and a
 * MaterialTextView. bind takes the root as the card field, then looks up the switch and the text
 * by id. It throws with the resource name of the first one missing. getRoot and
 * profileSubscribeToNews return the same card.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ItemSubscriptionNewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root; bind casts rootView rather than searching for it.
   */
  @NonNull
  public final MaterialCardView profileSubscribeToNews;

  @NonNull
  public final SwitchMaterial profileSubscribeToNewsSwitch;

  @NonNull
  public final MaterialTextView profileSubscribeToNewsText;

  private ItemSubscriptionNewsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView profileSubscribeToNews,
      @NonNull SwitchMaterial profileSubscribeToNewsSwitch,
      @NonNull MaterialTextView profileSubscribeToNewsText) {
    this.rootView = rootView;
    this.profileSubscribeToNews = profileSubscribeToNews;
    this.profileSubscribeToNewsSwitch = profileSubscribeToNewsSwitch;
    this.profileSubscribeToNewsText = profileSubscribeToNewsText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first, before any id is set, so a root that is not a MaterialCardView fails
      // with ClassCastException ahead of every missing-view check; every break below runs only
      // after id has been assigned.
      MaterialCardView profileSubscribeToNews = (MaterialCardView) rootView;

      id = R.id.profile_subscribe_to_news_switch;
      // Checked before the text, so if both are absent the error names the switch id.
      SwitchMaterial profileSubscribeToNewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscribeToNewsSwitch == null) {
        break missingId;
      }

      id = R.id.profile_subscribe_to_news_text;
      MaterialTextView profileSubscribeToNewsText = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscribeToNewsText == null) {
        break missingId;
      }

      // Both children were found; the root is cast again to fill the rootView slot.
      return new ItemSubscriptionNewsBinding((MaterialCardView) rootView, profileSubscribeToNews,
          profileSubscribeToNewsSwitch, profileSubscribeToNewsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
