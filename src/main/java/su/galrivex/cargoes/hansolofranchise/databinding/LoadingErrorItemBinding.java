/*
 * Binds the loading_error_item layout to typed fields: a ConstraintLayout holding a title, a
 * description, an icon and a repeat button of the app's ProgressingButton type. inflate creates
 * the view tree and hands it to bind. bind looks up the four children in a fixed order and either
 * builds the binding or throws, naming the first absent view.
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

public final class LoadingErrorItemBinding implements ViewBinding {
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

  private LoadingErrorItemBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static LoadingErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly. The explicit addView below is the only way
    // the view is attached, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingErrorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The four lookups run in the order description, icon, repeat button, title. If, for
      // example, both icon_image and title_text are absent, the search stops at icon_image and
      // only that name appears in the exception.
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

      // The root is cast rather than looked up. A layout whose top view is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new LoadingErrorItemBinding((ConstraintLayout) rootView, descriptionText, iconImage,
          repeatButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
