/*
 * Binds the cargo_anonymous_placeholder_item layout, a FrameLayout root holding a button, a
 * description text and a title text, each exposed as a public field. The inflate overloads inflate
 * detached, optionally attach to parent, and call bind. bind checks the three ids in turn and
 * builds the binding only when all resolve.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoAnonymousPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  private CargoAnonymousPlaceholderItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button button, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoAnonymousPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoAnonymousPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. The parent argument only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.cargo_anonymous_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoAnonymousPlaceholderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order button, description, title decides which id is reported. If description and
      // title are both absent, the message names description.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Another root type throws ClassCastException instead of
      // the missing-view error.
      return new CargoAnonymousPlaceholderItemBinding((FrameLayout) rootView, button, description,
          title);
    }
    // id holds the last id assigned, which belongs to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
