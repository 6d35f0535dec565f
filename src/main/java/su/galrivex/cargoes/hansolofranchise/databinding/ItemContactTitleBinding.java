/*
 * Binds the item_contact_title layout, a FrameLayout root holding one TextView that bind finds by
 * id. inflate builds the view tree and passes it to bind, which either returns a binding with both
 * views or throws an error naming the missing id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ItemContactTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subscriptionTitleText;

  private ItemContactTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView subscriptionTitleText) {
    this.rootView = rootView;
    this.subscriptionTitleText = subscriptionTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The single required child; if it is absent, the labeled block is left with this id still
      // set.
      id = R.id.subscription_title_text;
      TextView subscriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleText == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a layout without the text view fails
      // with the missing-view message before any ClassCastException.
      return new ItemContactTitleBinding((FrameLayout) rootView, subscriptionTitleText);
    }
    // getResourceName turns the integer id into its package:id/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
