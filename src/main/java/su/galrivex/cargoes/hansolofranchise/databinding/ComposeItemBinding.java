/*
 * Binds a layout whose root view is itself a ComposeView, so the binding has no child fields and
 * getRoot is the only view access. inflate loads the layout and bind wraps the root after a null
 * check.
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

public final class ComposeItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * The only state is the root, which is also the content host.
   */
  private ComposeItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ComposeView itself is returned; attachToParent true adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.compose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeItemBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the only early failure is a null root, reported with the
    // message "rootView"; a root of another type fails later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComposeItemBinding((ComposeView) rootView);
  }
}
