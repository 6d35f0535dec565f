/*
 * Binds the text_with_title_item layout, whose root is a LinearLayout rather than a FrameLayout
 * and holds a value text, a title text and a value icon. inflate builds the tree and calls bind.
 * bind searches text, title_text and valueIcon in that order and returns the binding only when all
 * three exist.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TextWithTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ShapeableImageView valueIcon;

  private TextWithTitleItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView text,
      @NonNull MaterialTextView titleText, @NonNull ShapeableImageView valueIcon) {
    this.rootView = rootView;
    this.text = text;
    this.titleText = titleText;
    this.valueIcon = valueIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attachment, so the returned view is this layout's
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.text_with_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithTitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If text is missing, title_text and valueIcon are never searched, so only the first absent ID
    // ever appears in the message.
    missingId: {
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      ShapeableImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another class throws
      // ClassCastException, not the missing-view NullPointerException.
      return new TextWithTitleItemBinding((LinearLayout) rootView, text, titleText, valueIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
