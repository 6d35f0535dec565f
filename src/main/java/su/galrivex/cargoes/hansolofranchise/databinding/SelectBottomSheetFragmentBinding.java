/*
 * Exposes the views of the select_bottom_sheet_fragment layout: a close image, a RecyclerView and
 * a title text under a LinearLayout root. inflate inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up the three children in that order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SelectBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView titleText;

  private SelectBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView closeButton, @NonNull RecyclerView list,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while still letting parent
    // shape its LayoutParams; the add below then attaches it when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.select_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // The order is close_button, list, title_text; the first one that cannot be found decides the
    // id in the exception.
    missingId: {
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

      return new SelectBottomSheetFragmentBinding((LinearLayout) rootView, closeButton, list,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
