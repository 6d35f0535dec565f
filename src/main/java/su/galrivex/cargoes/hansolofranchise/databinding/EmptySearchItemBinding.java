/*
 * Binds the empty_search_item layout, a LinearLayoutCompat root with a description text and an
 * included sub-layout with ID empty_screen_view. bind finds the description first, then finds the
 * included view and binds it through EmptySearchViewBinding.bind, storing that nested binding in
 * emptyScreenView. A missing ID at this level throws a NullPointerException naming it. A missing
 * child inside the included view throws from the nested bind instead.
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

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class EmptySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final EmptySearchViewBinding emptyScreenView;

  private EmptySearchItemBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final MaterialTextView descriptionText,
      @NonNull final EmptySearchViewBinding emptyScreenView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.emptyScreenView = emptyScreenView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.empty_search_item, parent, false);
    // Inflating unattached keeps root as the item's own view before it is optionally added.
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchItemBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.description_text;
      final MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.empty_screen_view;
      // The included view is fetched as a plain View because it is only handed on to the nested
      // binding, which does its own casts and ID checks.
      final View emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }
      // The nested bind needs this view to be a ConstraintLayout holding nothing_found_image and
      // title_text. Its NullPointerException or ClassCastException is not caught here and reaches
      // the caller.
      final EmptySearchViewBinding binding_emptyScreenView = EmptySearchViewBinding.bind(emptyScreenView);

      // The outer root must be a LinearLayoutCompat for this cast.
      return new EmptySearchItemBinding((LinearLayoutCompat) rootView, descriptionText,
          binding_emptyScreenView);
    }
    // The resource name of the missing id goes into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
