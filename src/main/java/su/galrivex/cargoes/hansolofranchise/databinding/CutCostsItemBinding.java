/*
 * Binds a list item rooted in a LinearLayoutCompat, exposing a title and a description text view.
 * The inflate overloads load the layout and delegate to bind, which requires both text views and
 * throws naming the first missing id. Callers that already hold the inflated root can use bind
 * directly.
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

public final class CutCostsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  private CutCostsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CutCostsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutCostsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned for bind; with attachToParent true the
    // root is added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.cut_costs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutCostsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description_text is checked before title_text, so when both are absent only
      // description_text is reported.
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // title_text is also used by other layouts in R, but the search is limited to this
      // rootView's descendants.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CutCostsItemBinding((LinearLayoutCompat) rootView, descriptionText, titleText);
    }
    // Example: with description_text present and title_text missing, id was last set to
    // R.id.title_text, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
