/*
 * Binds the empty_transportation_placeholder layout: a LinearLayoutCompat root with an image, a
 * title text and a ProgressingButton. inflate builds the layout and passes the root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first missing
 * ID. Once constructed, the binding holds non-null references to the root and each child.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class EmptyTransportationPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView emptyImage;

  @NonNull
  public final ProgressingButton emptyRepeatButton;

  @NonNull
  public final MaterialTextView titleText;

  private EmptyTransportationPlaceholderBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final ShapeableImageView emptyImage,
      @NonNull final ProgressingButton emptyRepeatButton,
      @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyRepeatButton = emptyRepeatButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTransportationPlaceholderBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTransportationPlaceholderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root =
        inflater.inflate(R.layout.empty_transportation_placeholder, parent, false);
    // The layout is inflated with attachToRoot false so root is the placeholder itself, then added
    // only if requested. A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTransportationPlaceholderBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is image, button, title. With only title_text absent, the first two lookups
    // succeed and the break leaves id at R.id.title_text for the message.
    missingId: {
      id = R.id.empty_image;
      final ShapeableImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_repeat_button;
      // The view with this ID must be a ProgressingButton, or the assignment fails with a
      // ClassCastException rather than the missing-view error.
      final ProgressingButton emptyRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyRepeatButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast.
      return new EmptyTransportationPlaceholderBinding((LinearLayoutCompat) rootView, emptyImage,
          emptyRepeatButton, titleText);
    }
    // The exception message names the missing view by its resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
