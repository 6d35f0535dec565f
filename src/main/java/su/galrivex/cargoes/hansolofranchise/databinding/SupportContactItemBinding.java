/*
 * Wraps an inflated support_contact_item layout, whose root is a FrameLayout, and keeps direct
 * references to its content container, icon and two text views so callers need no repeated
 * lookups. Either inflate method builds the view tree and hands its root to bind. bind finds each
 * child by id and throws a NullPointerException naming the first id it cannot find. The private
 * constructor is reached only from bind, after all four children are found.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SupportContactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final MaterialTextView labelText;

  private SupportContactItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contentView, @NonNull MaterialTextView descriptionText,
      @NonNull ShapeableImageView iconImage, @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater ignores the root element's layout_ attributes and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // left to the next step, so bind always gets the layout's own root rather than the parent.
    // With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.support_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.content_view;
      // findChildViewById searches the views below rootView, not rootView itself. Lookups here run
      // in alphabetical order of id name, so the error reports the first absent id in that order.
      LinearLayoutCompat contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, and a root that is not a FrameLayout
      // throws ClassCastException.
      return new SupportContactItemBinding((FrameLayout) rootView, contentView, descriptionText,
          iconImage, labelText);
    }
    // Example: if only icon_image is absent, id still holds R.id.icon_image, and the message ends
    // with its resource name in the form package:id/icon_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
