/*
 * Binds the select_with_description_item layout: a LinearLayoutCompat root with two
 * MaterialTextView children, description_text and value_text. inflate inflates the layout and
 * passes the root to bind, which looks both up by id and builds the binding only if both exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class SelectWithDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up before valueText, so when both are missing the exception names description_text.
   */
  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView valueText;

  private SelectWithDescriptionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWithDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWithDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the root itself; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.select_with_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWithDescriptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException; it runs only
      // after both lookups succeed.
      return new SelectWithDescriptionItemBinding((LinearLayoutCompat) rootView, descriptionText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
