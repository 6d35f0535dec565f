/*
 * Binds the button_item layout, a FrameLayout root around one ProgressingButton exposed as
 * buttonOuter. The inflate overloads inflate the layout, attach it to parent only when
 * attachToParent is true, and delegate to bind, which finds button_outer by id.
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

public final class ButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressingButton buttonOuter;

  private ButtonItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressingButton buttonOuter) {
    this.rootView = rootView;
    this.buttonOuter = buttonOuter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back detached so bind receives the FrameLayout root. Attaching happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // button_outer is the only required id, so any missing-view error from this bind names it.
      id = R.id.button_outer;
      ProgressingButton buttonOuter = ViewBindings.findChildViewById(rootView, id);
      if (buttonOuter == null) {
        break missingId;
      }

      // Because the cast is unchecked, a root that is not a FrameLayout throws ClassCastException.
      return new ButtonItemBinding((FrameLayout) rootView, buttonOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
