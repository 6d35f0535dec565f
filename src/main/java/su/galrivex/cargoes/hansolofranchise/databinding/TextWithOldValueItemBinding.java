/*
 * Binds the text_with_old_value_item layout, whose FrameLayout root must contain two text views,
 * oldValue and text. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a root that is already inflated. Both children are looked up in that order, and the
 * first one missing stops the search and is named in the thrown NullPointerException.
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

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TextWithOldValueItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView oldValue;

  @NonNull
  public final MaterialTextView text;

  private TextWithOldValueItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView oldValue, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.oldValue = oldValue;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithOldValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextWithOldValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root while
    // returning the root itself. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.text_with_old_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWithOldValueItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.oldValue;
      MaterialTextView oldValue = ViewBindings.findChildViewById(rootView, id);
      if (oldValue == null) {
        break missingId;
      }

      // Reached only when oldValue was found, because a missing oldValue leaves the block before
      // text is searched. If text is absent, the message names text's ID, since id was just
      // overwritten.
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TextWithOldValueItemBinding((FrameLayout) rootView, oldValue, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
