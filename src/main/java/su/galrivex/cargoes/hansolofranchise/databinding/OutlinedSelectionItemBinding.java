/*
 * Binds the outlined_selection_item layout: a LinearLayout root with caption_text, hint_text,
 * select_text and title_text text views and the card select_container. inflate reads the layout
 * with attachToRoot false, optionally adds it to parent, then hands the root to bind. bind
 * resolves the five ids in order and either builds the binding or throws NullPointerException
 * naming the first id it could not find. The field set and order mirror
 * OutlinedFuelContractSelectionItemBinding.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class OutlinedSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialCardView selectContainer;

  @NonNull
  public final MaterialTextView selectText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private; reached only from bind, after every lookup has returned a view.
   */
  private OutlinedSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView hintText,
      @NonNull MaterialCardView selectContainer, @NonNull MaterialTextView selectText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.hintText = hintText;
    this.selectContainer = selectContainer;
    this.selectText = selectText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlinedSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlinedSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outlined_selection_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlinedSelectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if caption_text and hint_text are found but select_container is not, the block is
    // left with id equal to R.id.select_container, select_text and title_text are never searched,
    // and the message names select_container.
    missingId: {
      id = R.id.caption_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.select_container;
      MaterialCardView selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.select_text;
      MaterialTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayout, separate from the five child
      // checks.
      return new OutlinedSelectionItemBinding((LinearLayout) rootView, captionText, hintText,
          selectContainer, selectText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
