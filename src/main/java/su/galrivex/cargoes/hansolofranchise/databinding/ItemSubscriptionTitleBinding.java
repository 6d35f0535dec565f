/*
 * Gives typed access to the item_subscription_title layout, a FrameLayout root holding one
 * MaterialTextView. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass a view they already have straight to bind.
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

public final class ItemSubscriptionTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView subscriptionTitleText;

  private ItemSubscriptionTitleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView subscriptionTitleText) {
    this.rootView = rootView;
    this.subscriptionTitleText = subscriptionTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters. Attaching is done by hand below, and a true flag with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_subscription_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, on a miss, the code after the block reports this
      // view's resource name.
      id = R.id.subscription_title_text;
      MaterialTextView subscriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, not the
      // missing-view message.
      return new ItemSubscriptionTitleBinding((FrameLayout) rootView, subscriptionTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
