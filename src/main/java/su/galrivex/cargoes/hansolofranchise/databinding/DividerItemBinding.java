/*
 * Wraps the root view of the divider_item layout, which has no child views looked up by ID, so the
 * binding holds only that root. The one-argument inflate calls the three-argument form with no
 * parent, which inflates the layout, attaches it only if asked, and passes the root to bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class DividerItemBinding implements ViewBinding {
  private final View rootView;

  private DividerItemBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.divider_item, parent, false);
    // The layout is always inflated unattached, so root stays the inflated view rather than the
    // parent; a true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerItemBinding bind(@NonNull final View rootView) {
    // bind can be called directly on any view, so a null root fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerItemBinding(rootView);
  }
}
