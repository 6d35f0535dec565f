/*
 * Binds the empty_search_view layout, a ConstraintLayout root with an image and a title text. The
 * layout is inflated on its own through inflate, and it is also bound as the nested part of
 * EmptySearchItemBinding. bind looks up the image, then the title, and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class EmptySearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView nothingFoundImage;

  @NonNull
  public final MaterialTextView titleText;

  private EmptySearchViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView nothingFoundImage,
      @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.nothingFoundImage = nothingFoundImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.empty_search_view, parent, false);
    // Attaching by hand after an unattached inflate keeps root as the ConstraintLayout. A null
    // parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchViewBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup jumps past the return to the throw, and id still holds the ID that was being
    // searched for.
    missingId: {
      id = R.id.nothing_found_image;
      final ShapeableImageView nothingFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundImage == null) {
        break missingId;
      }

      // The lookup only searches views under rootView, so the title_text ID shared with other
      // layouts resolves within this one.
      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws a ClassCastException.
      return new EmptySearchViewBinding((ConstraintLayout) rootView, nothingFoundImage, titleText);
    }
    // The numeric id is turned into its resource name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
