/*
 * Binds the switch_with_description_item layout, a FrameLayout holding one included view with id
 * switch_view. The children of that included view are bound by SwitchWithDescriptionViewBinding.
 * bind finds the included view and delegates to the nested bind, so a failure can come from either
 * level.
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

public final class SwitchWithDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchWithDescriptionViewBinding switchView;

  private SwitchWithDescriptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchWithDescriptionViewBinding switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchWithDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchWithDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_with_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchWithDescriptionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.switch_view;
      // Typed as a plain View because it is only passed to the nested bind and is not kept itself.
      View switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }
      // The nested bind searches below this view, so its own lookup of the same switch_view id
      // finds the inner SwitchMaterial rather than this view. If a nested child is absent, the
      // NullPointerException names the inner id, such as description_text, and propagates out from
      // here.
      SwitchWithDescriptionViewBinding binding_switchView = SwitchWithDescriptionViewBinding.bind(switchView);

      return new SwitchWithDescriptionItemBinding((FrameLayout) rootView, binding_switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
