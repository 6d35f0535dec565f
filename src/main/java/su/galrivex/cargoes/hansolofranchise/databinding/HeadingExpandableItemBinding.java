/*
 * Gives typed access to the heading_expandable_item layout, a LinearLayout row pairing a
 * ShapeableImageView expand button with a MaterialTextView heading text. The inflate overloads
 * inflate the layout and delegate to bind, which resolves expand_button first and text second
 * under the root. The binding is built only when both are found; otherwise a NullPointerException
 * names the first id that could not be found.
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

public final class HeadingExpandableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView expandButton;

  @NonNull
  public final MaterialTextView text;

  private HeadingExpandableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView expandButton, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadingExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; the addView below attaches the
    // root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.heading_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingExpandableItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.expand_button;
      ShapeableImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      // Unlike the single-view heading bindings, text here is a child looked up by id, not the
      // root itself.
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's root, otherwise a ClassCastException is
      // thrown.
      return new HeadingExpandableItemBinding((LinearLayout) rootView, expandButton, text);
    }
    // With expand_button present but text absent, id was last set to R.id.text, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
