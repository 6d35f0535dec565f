/*
 * Binds the switch_with_description_view layout: a LinearLayoutCompat root with a label, a
 * description and a SwitchMaterial. It is either inflated on its own or bound to an existing view,
 * as SwitchWithDescriptionItemBinding does for its included view. bind looks up description_text,
 * label_text and switch_view in that order, and throws a NullPointerException naming the first one
 * absent.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SwitchWithDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * When this binding is reached through SwitchWithDescriptionItemBinding, the root already
   * carries the switch_view id. The lookup in bind skips the root, so this field gets the inner
   * switch.
   */
  @NonNull
  public final SwitchMaterial switchView;

  private SwitchWithDescriptionViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView labelText,
      @NonNull SwitchMaterial switchView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchWithDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchWithDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws before bind runs.
    View root = inflater.inflate(R.layout.switch_with_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchWithDescriptionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // When called from SwitchWithDescriptionItemBinding, this cast applies to the included view,
      // so that view's root must be a LinearLayoutCompat or a ClassCastException follows.
      return new SwitchWithDescriptionViewBinding((LinearLayoutCompat) rootView, descriptionText,
          labelText, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
