/*
 * Gives typed access to the selection_item layout, a MaterialCardView root with seven required
 * children: a chevron image, error text, an error Group, selected and unselected label texts, a
 * value text and a plain View under warning_view. inflate inflates the layout and hands the root
 * to bind, which looks the children up in that order and constructs the binding only when all
 * seven are found. The first absent id stops the lookup and is named in a NullPointerException, so
 * every field of a built instance is non-null.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SelectionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView chevronImage;

  @NonNull
  public final MaterialTextView errorText;

  /**
   * A ConstraintLayout Group, which refers to other views by id so that setting its visibility
   * changes them together; bind looks it up like any other child.
   */
  @NonNull
  public final Group errorView;

  /**
   * selectedLabelText and unselectedLabelText are two separate views; bind requires both in the
   * layout, and this class does not choose which one is shown.
   */
  @NonNull
  public final MaterialTextView selectedLabelText;

  @NonNull
  public final MaterialTextView unselectedLabelText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without casting.
   */
  @NonNull
  public final View warningView;

  private SelectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView chevronImage, @NonNull MaterialTextView errorText,
      @NonNull Group errorView, @NonNull MaterialTextView selectedLabelText,
      @NonNull MaterialTextView unselectedLabelText, @NonNull MaterialTextView valueText,
      @NonNull View warningView) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.errorText = errorText;
    this.errorView = errorView;
    this.selectedLabelText = selectedLabelText;
    this.unselectedLabelText = unselectedLabelText;
    this.valueText = valueText;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.chevron_image;
      AppCompatImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      Group errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.selected_label_text;
      MaterialTextView selectedLabelText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabelText == null) {
        break missingId;
      }

      id = R.id.unselected_label_text;
      MaterialTextView unselectedLabelText = ViewBindings.findChildViewById(rootView, id);
      if (unselectedLabelText == null) {
        break missingId;
      }

      // value_text is also an id in select_with_description_item, but findChildViewById searches
      // only under this root, so the two layouts do not collide.
      id = R.id.value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.warning_view;
      View warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all seven lookups succeed; any other root
      // type throws ClassCastException.
      return new SelectionItemBinding((MaterialCardView) rootView, chevronImage, errorText,
          errorView, selectedLabelText, unselectedLabelText, valueText, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
