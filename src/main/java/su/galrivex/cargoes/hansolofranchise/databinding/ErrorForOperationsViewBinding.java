/*
 * Wraps the operation error layout, a ConstraintLayout holding an icon, title, description and
 * repeat button. inflate builds the tree and forwards its root to bind. bind resolves each child
 * by id and reports the first absent one through a NullPointerException. A successful call returns
 * a binding whose four public fields and root are all non-null.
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
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class ErrorForOperationsViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ProgressingButton repeatButton;

  @NonNull
  public final MaterialTextView titleText;

  private ErrorForOperationsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull ShapeableImageView iconImage,
      @NonNull ProgressingButton repeatButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.repeatButton = repeatButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params.
   */
  @NonNull
  public static ErrorForOperationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only to build layout params and never attaches, which keeps the
   * returned view the layout root; attachment, when asked for, is a separate addView that requires
   * the parent to be non-null.
   */
  @NonNull
  public static ErrorForOperationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_for_operations_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants, not the root itself. The checks run description,
   * icon, repeat button, title, so if both icon_image and title_text are absent, only icon_image
   * is reported.
   */
  @NonNull
  public static ErrorForOperationsViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.repeat_button;
      ProgressingButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ErrorForOperationsViewBinding((ConstraintLayout) rootView, descriptionText,
          iconImage, repeatButton, titleText);
    }
    // id still holds the value set just before the failing lookup, and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
