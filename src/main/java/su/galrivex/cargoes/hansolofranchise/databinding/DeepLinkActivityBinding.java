/*
 * Binds an activity layout whose root is a FragmentContainerView, exposing that same container as
 * navHostFragment. inflate loads the layout and bind wraps the root after a null check, with no
 * child lookups.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class DeepLinkActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Holds the same object as rootView, because the container is the layout root, so getRoot and
   * this field are interchangeable.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private DeepLinkActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the container itself; attaching manually with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.deep_link_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched for, since findChildViewById looks only below the root
    // and would never match it.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new DeepLinkActivityBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
