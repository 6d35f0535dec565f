/*
 * Binds the news-subscription bottom sheet layout, whose LinearLayoutCompat root holds a close
 * button, a consent text and a subscribe ProgressingButton. inflate builds the tree and hands its
 * root to bind. bind finds the three children by id and either wraps them with the root or throws
 * NullPointerException naming the first one it could not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class NewsSubscriptionSuggestionBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final MaterialTextView consentText;

  @NonNull
  public final ProgressingButton subscribeButton;

  private NewsSubscriptionSuggestionBottomSheetFragmentBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull ShapeableImageView closeButton,
      @NonNull MaterialTextView consentText, @NonNull ProgressingButton subscribeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.consentText = consentText;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSubscriptionSuggestionBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSubscriptionSuggestionBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_subscription_suggestion_bottom_sheet_fragment,
        parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the view is
    // added after inflation so that bind still receives the layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSubscriptionSuggestionBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // The order of lookups decides the reported id: a layout lacking both consent_text and
      // subscribe_button yields a message about consent_text only.
      id = R.id.close_button;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.consent_text;
      MaterialTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      ProgressingButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      return new NewsSubscriptionSuggestionBottomSheetFragmentBinding((LinearLayoutCompat) rootView,
          closeButton, consentText, subscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
