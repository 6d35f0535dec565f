/*
 * Binds a chip layout whose root is a MaterialCardView holding one required text view. inflate
 * loads the layout and delegates to bind, which fails fast when that text view is missing.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ChipItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView nameText;

  private ChipItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card root; attaching manually needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipItemBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: the lookup either succeeds or
    // throws right away with the resource name of name_text.
    int id = R.id.name_text;
    MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root view to be a MaterialCardView.
    return new ChipItemBinding((MaterialCardView) rootView, nameText);
  }
}
