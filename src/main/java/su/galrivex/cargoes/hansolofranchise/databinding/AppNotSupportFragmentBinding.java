/*
 * Binds the app_not_support_fragment layout, a FrameLayout root whose only required child is an
 * install button of type ProgressingButton. The inflate overloads and bind form one chain: inflate
 * builds the tree without attaching it, optionally adds it to parent, then bind looks up the
 * button by id.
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

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class AppNotSupportFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressingButton installButton;

  private AppNotSupportFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressingButton installButton) {
    this.rootView = rootView;
    this.installButton = installButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNotSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNotSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root, not parent. parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.app_not_support_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNotSupportFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.install_button;
      ProgressingButton installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      return new AppNotSupportFragmentBinding((FrameLayout) rootView, installButton);
    }
    // Reached only when install_button is not found under the root. The id is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
