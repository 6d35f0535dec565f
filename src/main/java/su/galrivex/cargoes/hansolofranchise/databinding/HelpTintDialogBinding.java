/*
 * Holds typed references into the help_tint_dialog layout: a ConstraintLayout containing a
 * scrollable hint body, a RelativeLayout handle, a close image, title views and a
 * ProgressingButton. Both inflate overloads inflate the layout, optionally attach it, and pass the
 * root to bind. bind resolves seven children one after another, setting id before each lookup, and
 * constructs the binding only after all seven succeed. The first absent child aborts the lookup
 * with a NullPointerException whose message carries that child's resource name, so a partially
 * bound dialog is never returned.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class HelpTintDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView bodyScroller;

  @NonNull
  public final RelativeLayout bottomSheetHandle;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final MaterialTextView hintBodyText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Resolved by id in bind like the other children; a view with this id of another type fails with
   * ClassCastException at its assignment there.
   */
  @NonNull
  public final ProgressingButton understandButton;

  private HelpTintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView bodyScroller, @NonNull RelativeLayout bottomSheetHandle,
      @NonNull ShapeableImageView closeButton, @NonNull MaterialTextView hintBodyText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull MaterialTextView titleText,
      @NonNull ProgressingButton understandButton) {
    this.rootView = rootView;
    this.bodyScroller = bodyScroller;
    this.bottomSheetHandle = bottomSheetHandle;
    this.closeButton = closeButton;
    this.hintBodyText = hintBodyText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpTintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpTintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps a given parent's layout params on the root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.help_tint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpTintDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.body_scroller;
      // Lookups run in the same order as the constructor parameters, so the first missing id in
      // this sequence is the one reported.
      NestedScrollView bodyScroller = ViewBindings.findChildViewById(rootView, id);
      if (bodyScroller == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      RelativeLayout bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hint_body_text;
      MaterialTextView hintBodyText = ViewBindings.findChildViewById(rootView, id);
      if (hintBodyText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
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

      // All seven children were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new HelpTintDialogBinding((ConstraintLayout) rootView, bodyScroller, bottomSheetHandle,
          closeButton, hintBodyText, titleContainer, titleText, understandButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, when close_button is absent, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
