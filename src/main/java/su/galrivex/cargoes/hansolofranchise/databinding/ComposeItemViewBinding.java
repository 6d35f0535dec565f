/*
 * Binds a layout whose root is a ComposeView and that declares no other bound views, so getRoot is
 * the only accessor. Both inflate overloads load the layout and pass the root to bind, which
 * rejects null before casting.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ComposeItemViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * The root is the single stored view and serves as the Compose content host.
   */
  private ComposeItemViewBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ComposeView rather than parent; the manual
    // addView for attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeItemViewBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked here; a root that is not a
    // ComposeView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComposeItemViewBinding((ComposeView) rootView);
  }
}
