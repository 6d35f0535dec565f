/*
 * Binds the empty_dashboard_item layout: a FrameLayout root holding a title text, a description
 * text and an image. inflate builds the layout and passes its root to bind. bind looks up the
 * three children by ID in a fixed order and throws a NullPointerException naming the first missing
 * one. Every field is therefore non-null once a binding exists.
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

public final class EmptyDashboardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ShapeableImageView nothingFoundImage;

  @NonNull
  public final MaterialTextView titleText;

  private EmptyDashboardItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialTextView descriptionText,
      @NonNull final ShapeableImageView nothingFoundImage,
      @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nothingFoundImage = nothingFoundImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDashboardItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDashboardItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.empty_dashboard_item, parent, false);
    // The layout is inflated unattached so root is the FrameLayout itself, then added manually.
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDashboardItemBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run description, image, then title. If both the image and the title are missing,
    // id is still R.id.nothing_found_image when the break fires, so only that name appears in the
    // message.
    missingId: {
      id = R.id.description_text;
      final MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.nothing_found_image;
      final ShapeableImageView nothingFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new EmptyDashboardItemBinding((FrameLayout) rootView, descriptionText, nothingFoundImage, titleText);
    }
    // The numeric id is turned into its resource name, so the exception shows which view the
    // layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
