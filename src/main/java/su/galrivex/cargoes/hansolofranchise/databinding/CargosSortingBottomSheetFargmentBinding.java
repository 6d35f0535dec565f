/*
 * Binds a bottom-sheet layout whose LinearLayoutCompat root holds a ProgressingButton, a
 * ShapeableImageView, a RecyclerView and a MaterialTextView. inflate creates the tree and calls
 * bind. bind checks the four children by ID in order and builds the binding only if all are
 * present; otherwise it throws with the name of the first missing one.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

/**
 * A view binding class for the cargos_sorting_bottom_sheet_fargment.xml layout file.
 */
public final class CargosSortingBottomSheetFargmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The button is a ProgressingButton from the app's own view package; the binding only holds the
   * reference.
   */
  @NonNull
  public final ProgressingButton applyButton;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView titleText;

  private CargosSortingBottomSheetFargmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton applyButton, @NonNull ShapeableImageView closeButton,
      @NonNull RecyclerView list, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargosSortingBottomSheetFargmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargosSortingBottomSheetFargmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater never adds the root itself. The addView below is
    // the only way the root gets attached, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.cargos_sorting_bottom_sheet_fargment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargosSortingBottomSheetFargmentBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw. Because id is reassigned before each lookup,
    // the message names the first missing child: for example close_button, if apply_button exists
    // but close_button does not.
    missingId: {
      id = R.id.apply_button;
      ProgressingButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CargosSortingBottomSheetFargmentBinding((LinearLayoutCompat) rootView,
          applyButton, closeButton, list, titleText);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
