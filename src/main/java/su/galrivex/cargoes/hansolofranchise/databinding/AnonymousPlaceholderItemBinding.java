/*
 * Holds typed references to the views of the anonymous_placeholder_item layout: a
 * LinearLayoutCompat root with an image, a registry button and a title text. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind resolves each
 * child by id and throws if one is absent.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class AnonymousPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final Button registryButton;

  @NonNull
  public final MaterialTextView titleText;

  private AnonymousPlaceholderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView image, @NonNull Button registryButton,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.registryButton = registryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AnonymousPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnonymousPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, with layout params taken
    // from parent. Because the view is added afterwards, a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.anonymous_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnonymousPlaceholderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run image, registry_button, title_text. With image found but registry_button and
    // title_text both absent, the error names registry_button.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.registry_button;
      Button registryButton = ViewBindings.findChildViewById(rootView, id);
      if (registryButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new AnonymousPlaceholderItemBinding((LinearLayoutCompat) rootView, image,
          registryButton, titleText);
    }
    // The resource name has the form package:id/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
