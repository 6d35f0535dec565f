/*
 * Binds a header-item layout made of a FrameLayout root and one required MaterialTextView. inflate
 * creates the tree and passes it to bind. bind finds the text view by ID and returns the binding,
 * or throws with the name of that ID when the view is absent.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * A view binding class for the cargos_sorting_header_item.xml layout file.
 */
public final class CargosSortingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor. bind never passes null here, because a missing view throws
   * instead.
   */
  @NonNull
  public final MaterialTextView headerText;

  private CargosSortingHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargosSortingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargosSortingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cargos_sorting_header_item, parent, false);
    // Adding here requires a non-null parent; when attachToParent is false the root stays detached
    // for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargosSortingHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind fails with ClassCastException on any other root
      // type.
      return new CargosSortingHeaderItemBinding((FrameLayout) rootView, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
