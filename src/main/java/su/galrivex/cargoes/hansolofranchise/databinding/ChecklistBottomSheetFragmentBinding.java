/*
 * Binds a bottom sheet layout rooted in a LinearLayoutCompat, exposing a RecyclerView of
 * checkboxes, a close image button and a title text. inflate loads the layout and hands its root
 * to bind, which checks the three ids in order and creates the instance only when all exist,
 * otherwise throwing with the missing id's resource name.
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

public final class ChecklistBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView checkboxList;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final MaterialTextView titleText;

  private ChecklistBottomSheetFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView checkboxList, @NonNull ShapeableImageView closeButton,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.checkboxList = checkboxList;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false returns the layout root for bind; a true attachToParent
    // then attaches by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.checklist_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a break leaves the missing id in place for the error
    // message; checkbox_list is checked first, then close_button, then title_text.
    int id;
    missingId: {
      id = R.id.checkbox_list;
      RecyclerView checkboxList = ViewBindings.findChildViewById(rootView, id);
      if (checkboxList == null) {
        break missingId;
      }

      id = R.id.close_button;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // title_text is an id shared with other layouts in R, but the lookup is confined to
      // rootView's descendants, so only this layout's view can match.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new ChecklistBottomSheetFragmentBinding((LinearLayoutCompat) rootView, checkboxList,
          closeButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
