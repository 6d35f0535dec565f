/*
 * Holds the switch_item layout's LinearLayoutCompat root together with its name text and
 * SwitchMaterial, both found once by bind. Both inflate methods inflate the layout and hand its
 * root to bind. bind checks name_text and then switch_view, and throws a NullPointerException
 * naming whichever is absent first.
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

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final SwitchMaterial switchView;

  private SwitchItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialTextView nameText,
      @NonNull SwitchMaterial switchView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root for bind. A
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.name_text;
      // This is checked first, so when both views are absent only name_text is named in the error.
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, and the cast happens only after both child checks
      // pass.
      return new SwitchItemBinding((LinearLayoutCompat) rootView, nameText, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
