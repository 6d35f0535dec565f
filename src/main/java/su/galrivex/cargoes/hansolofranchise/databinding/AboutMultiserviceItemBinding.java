/*
 * Gives typed access to the root LinearLayoutCompat of the about_multiservice_item layout and
 * exposes no child views. Both inflate overloads delegate to bind. bind only checks for null and
 * casts the view.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class AboutMultiserviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private AboutMultiserviceItemBinding(@NonNull final LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMultiserviceItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutMultiserviceItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.about_multiservice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMultiserviceItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LinearLayoutCompat, for example one
    // inflated from a different layout.
    return new AboutMultiserviceItemBinding((LinearLayoutCompat) rootView);
  }
}
