/*
 * Binds the item_subscription layout, a LinearLayoutCompat row holding a chevron image and two
 * MaterialTextViews. bind searches for the three children by id and reuses the root itself as
 * profileSubscribeToNews. It throws an error naming the first id it cannot find. getRoot and
 * profileSubscribeToNews therefore return the same view.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView chevronButton;

  /**
   * Set to the root row in bind, not found by id, so listeners attached here apply to the whole
   * row.
   */
  @NonNull
  public final LinearLayoutCompat profileSubscribeToNews;

  @NonNull
  public final MaterialTextView profileSubscribeToNewsStatusText;

  @NonNull
  public final MaterialTextView profileSubscribeToNewsText;

  private ItemSubscriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView chevronButton,
      @NonNull LinearLayoutCompat profileSubscribeToNews,
      @NonNull MaterialTextView profileSubscribeToNewsStatusText,
      @NonNull MaterialTextView profileSubscribeToNewsText) {
    this.rootView = rootView;
    this.chevronButton = chevronButton;
    this.profileSubscribeToNews = profileSubscribeToNews;
    this.profileSubscribeToNewsStatusText = profileSubscribeToNewsStatusText;
    this.profileSubscribeToNewsText = profileSubscribeToNewsText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chevron_button;
      AppCompatImageView chevronButton = ViewBindings.findChildViewById(rootView, id);
      if (chevronButton == null) {
        break missingId;
      }

      // Once the chevron is found, a root of another type throws ClassCastException here, before
      // the status and title lookups run.
      LinearLayoutCompat profileSubscribeToNews = (LinearLayoutCompat) rootView;

      id = R.id.profile_subscribe_to_news_status_text;
      MaterialTextView profileSubscribeToNewsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscribeToNewsStatusText == null) {
        break missingId;
      }

      id = R.id.profile_subscribe_to_news_text;
      MaterialTextView profileSubscribeToNewsText = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscribeToNewsText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as profileSubscribeToNews.
      return new ItemSubscriptionBinding((LinearLayoutCompat) rootView, chevronButton,
          profileSubscribeToNews, profileSubscribeToNewsStatusText, profileSubscribeToNewsText);
    }
    // If the status text is missing, for example, the message names
    // profile_subscribe_to_news_status_text and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
