/*
 * Gives typed access to the editButton and selectText views of the site_history_item layout, whose
 * root must be a FrameLayout. Both inflate overloads route through bind. bind finds editButton,
 * then select_text, below the root and builds the binding only if both exist; otherwise it throws,
 * naming the first absent id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SiteHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView editButton;

  @NonNull
  public final MaterialTextView selectText;

  private SiteHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView editButton, @NonNull MaterialTextView selectText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and the root's layout attributes get no
    // parent params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.site_history_item, parent, false);
    // parent only lends layout params to the inflater; attaching is done here by addView, which
    // needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteHistoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The layout must declare this id exactly as editButton. findChildViewById returns null for
      // any other spelling, and bind then throws.
      id = R.id.editButton;
      ShapeableImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.select_text;
      MaterialTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed. A root of another type fails
      // here with ClassCastException rather than with the missing-view error.
      return new SiteHistoryItemBinding((FrameLayout) rootView, editButton, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
