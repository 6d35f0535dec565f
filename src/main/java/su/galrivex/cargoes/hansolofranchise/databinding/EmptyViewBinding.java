/*
 * Binds the empty_view layout, a ConstraintLayout root with a title text, a description text and
 * an image. emptyViewContainer is not looked up by ID: it is the root itself, so it and getRoot()
 * return the same view. inflate builds the layout and passes the root to bind. bind casts the
 * root, then finds description, image and title in that order, throwing a NullPointerException
 * naming the first missing ID.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyViewContainer;

  @NonNull
  public final MaterialTextView emptyViewDescriptionText;

  @NonNull
  public final ShapeableImageView emptyViewImage;

  @NonNull
  public final MaterialTextView emptyViewTitleText;

  private EmptyViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout emptyViewContainer,
      @NonNull final MaterialTextView emptyViewDescriptionText,
      @NonNull final ShapeableImageView emptyViewImage,
      @NonNull final MaterialTextView emptyViewTitleText) {
    this.rootView = rootView;
    this.emptyViewContainer = emptyViewContainer;
    this.emptyViewDescriptionText = emptyViewDescriptionText;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTitleText = emptyViewTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.empty_view, parent, false);
    // Inflating unattached keeps root as the ConstraintLayout itself before it is optionally
    // added. attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any child is searched.
      final ConstraintLayout emptyViewContainer = (ConstraintLayout) rootView;

      // If the description is missing, the break fires at once with id set to
      // R.id.empty_view_description_text, and the image and title are never looked up.
      id = R.id.empty_view_description_text;
      final MaterialTextView emptyViewDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescriptionText == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      final ShapeableImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.empty_view_title_text;
      final MaterialTextView emptyViewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitleText == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as emptyViewContainer.
      return new EmptyViewBinding((ConstraintLayout) rootView, emptyViewContainer,
          emptyViewDescriptionText, emptyViewImage, emptyViewTitleText);
    }
    // The numeric id is converted to its resource name so the message identifies the absent view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
