/*
 * Wraps the error bottom sheet layout and holds typed references to its close icon, title,
 * description and understand button. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id and throws if any is absent, so a returned
 * instance has every field set. Callers then reach the views through the public final fields and
 * getRoot.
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

public final class ErrorBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Kept private so the top view is exposed only through getRoot, which narrows ViewBinding's View
   * return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ProgressingButton understandButton;

  private ErrorBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView closeButton, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView titleText, @NonNull ProgressingButton understandButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ErrorBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params, and attaching is done
   * afterwards with addView. This way inflate returns the layout's own root and not the parent. A
   * true attachToParent needs a non-null parent, or addView fails on null.
   */
  @NonNull
  public static ErrorBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, so with several absent the message names only the first,
   * for example close_button. The root is then cast to LinearLayoutCompat, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public static ErrorBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.understand_button;
      ProgressingButton understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingId;
      }

      return new ErrorBottomSheetFragmentBinding((LinearLayoutCompat) rootView, closeButton,
          descriptionText, titleText, understandButton);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
