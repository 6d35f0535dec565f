/*
 * Wraps the generic error layout, a ConstraintLayout with an icon, title, description and repeat
 * button. inflate creates the tree and passes the root to bind. bind resolves the children by id,
 * stopping at the first absent one with a NullPointerException. Callers use the public final
 * fields for the children and getRoot for the top view.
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

public final class ErrorViewBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, typed as ConstraintLayout.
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

  private ErrorViewBinding(@NonNull ConstraintLayout rootView,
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
   * Shortcut for a detached root with no parent layout params.
   */
  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but is not attached to there. That keeps
   * the inflated root as the value bound below. A true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are looked up in a fixed order: description, icon, repeat button, then title. A
   * null result breaks out with that id. The root cast happens only after all four are found.
   */
  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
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

      return new ErrorViewBinding((ConstraintLayout) rootView, descriptionText, iconImage,
          repeatButton, titleText);
    }
    // Converts the failing id to its resource name; the exception carries that name after a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
