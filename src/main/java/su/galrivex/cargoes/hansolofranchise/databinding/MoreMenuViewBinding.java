/*
 * Binds the more_menu_view layout, exposing only its FrameLayout root and no child fields. inflate
 * and bind follow the same path as the other bindings, but bind does no id lookups.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class MoreMenuViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MoreMenuViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuViewBinding bind(@NonNull View rootView) {
    // With no children to look up, an explicit null check is the only validation. A null root
    // throws a NullPointerException with the message rootView, and a root that is not a
    // FrameLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoreMenuViewBinding((FrameLayout) rootView);
  }
}
