/*
 * Binds user_resources_fragment, which exposes only its FrameLayout root and no child views. With
 * no ids to look up, bind checks only that the view is non-null and wraps it.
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

public final class UserResourcesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UserResourcesFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_resources_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserResourcesFragmentBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at runtime, so the check is explicit; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement on the view is that it be a FrameLayout, which this cast enforces.
    return new UserResourcesFragmentBinding((FrameLayout) rootView);
  }
}
