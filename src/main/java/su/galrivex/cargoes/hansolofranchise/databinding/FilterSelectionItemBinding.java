/*
 * Wraps a filter selection row, a LinearLayoutCompat with a title and a value text. inflate builds
 * the row and passes its root to bind. bind resolves both texts by id and throws if either is
 * absent, so a returned binding always has both set.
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

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class FilterSelectionItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  private FilterSelectionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Returns a detached row with no parent layout params.
   */
  @NonNull
  public static FilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, and attaching is a separate addView that requires a
   * non-null parent.
   */
  @NonNull
  public static FilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * title_text is checked before value_text, so with both absent the message names title_text. The
   * root cast to LinearLayoutCompat happens only after both lookups succeed.
   */
  @NonNull
  public static FilterSelectionItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new FilterSelectionItemBinding((LinearLayoutCompat) rootView, titleText, valueText);
    }
    // Reports the resource name of the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
