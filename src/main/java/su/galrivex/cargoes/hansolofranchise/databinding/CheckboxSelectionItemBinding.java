/*
 * Binds a selectable list row whose root is a LinearLayoutCompat, exposing an image view used as
 * the check mark and a text view for the name. The inflate overloads load the layout and delegate
 * to bind, which requires both children and throws naming the first missing id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CheckboxSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView selectionCheckbox;

  @NonNull
  public final MaterialTextView selectionNameText;

  private CheckboxSelectionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView selectionCheckbox, @NonNull MaterialTextView selectionNameText) {
    this.rootView = rootView;
    this.selectionCheckbox = selectionCheckbox;
    this.selectionNameText = selectionNameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; manual attachment with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkbox_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxSelectionItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up value so the exception after the block names the view that was
    // not found, selection_checkbox being checked before selection_name_text.
    int id;
    missingId: {
      id = R.id.selection_checkbox;
      AppCompatImageView selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.selection_name_text;
      MaterialTextView selectionNameText = ViewBindings.findChildViewById(rootView, id);
      if (selectionNameText == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayoutCompat.
      return new CheckboxSelectionItemBinding((LinearLayoutCompat) rootView, selectionCheckbox,
          selectionNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
