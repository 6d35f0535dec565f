/*
 * Binds the text_with_title_and_old_value_item layout, a FrameLayout root holding a value text and
 * an old-value text, an icon for each, and a title text. inflate produces the tree and delegates
 * to bind, which looks up five children in the fixed order oldValue, oldValueIcon, text,
 * title_text, valueIcon. Each lookup overwrites id before searching, so when a child is absent the
 * labeled block is left and the thrown NullPointerException carries that child's resource name.
 * The binding is built only after all five are found.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TextWithTitleAndOldValueItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView oldValue;

  @NonNull
  public final ShapeableImageView oldValueIcon;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ShapeableImageView valueIcon;

  private TextWithTitleAndOldValueItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView oldValue, @NonNull ShapeableImageView oldValueIcon,
      @NonNull MaterialTextView text, @NonNull MaterialTextView titleText,
      @NonNull ShapeableImageView valueIcon) {
    this.rootView = rootView;
    this.oldValue = oldValue;
    this.oldValueIcon = oldValueIcon;
    this.text = text;
    this.titleText = titleText;
    this.valueIcon = valueIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithTitleAndOldValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithTitleAndOldValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent's layout params while the call
    // returns the root, not parent. addView then attaches it only on request, and that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.text_with_title_and_old_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithTitleAndOldValueItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.oldValue;
      MaterialTextView oldValue = ViewBindings.findChildViewById(rootView, id);
      if (oldValue == null) {
        break missingId;
      }

      id = R.id.oldValueIcon;
      ShapeableImageView oldValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (oldValueIcon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The field is titleText but the layout ID is title_text, so this reference must change if
      // the ID in the layout is renamed.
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

      return new TextWithTitleAndOldValueItemBinding((FrameLayout) rootView, oldValue, oldValueIcon,
          text, titleText, valueIcon);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing icon ends the message with the oldValueIcon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
