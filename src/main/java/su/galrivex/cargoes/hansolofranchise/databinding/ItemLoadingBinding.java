/*
 * Binds the item_loading layout, a ConstraintLayout root wrapping one ProgressBar. inflate builds
 * the tree unattached, optionally adds it to the parent, and passes the root to bind. bind finds
 * the bar by id or throws an error naming the missing id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar itemLoadProgressBar;

  private ItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar itemLoadProgressBar) {
    this.rootView = rootView;
    this.itemLoadProgressBar = itemLoadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The only lookup; after a break, id still holds this value, which the error below turns
      // into a resource name.
      id = R.id.itemLoadProgressBar;
      ProgressBar itemLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadProgressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookup, so a wrong root type raises
      // ClassCastException only when the bar was found.
      return new ItemLoadingBinding((ConstraintLayout) rootView, itemLoadProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
