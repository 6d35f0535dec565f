/*
 * Gives typed access to the search_view layout. inflate inflates it and passes the root to bind,
 * which finds the clear button and the text input by id and wraps them together with the
 * LinearLayoutCompat root. A missing child ends in a NullPointerException naming its id, so a
 * built binding never holds null views.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.clear_search_button; this class only exposes it and attaches no listener to
   * it.
   */
  @NonNull
  public final AppCompatImageButton clearSearchButton;

  @NonNull
  public final TextInputEditText searchInputEdit;

  private SearchViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton clearSearchButton,
      @NonNull TextInputEditText searchInputEdit) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.searchInputEdit = searchInputEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; the explicit add below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // clear_search_button is checked before search_input_edit, so if both are absent the message
    // names clear_search_button.
    missingId: {
      id = R.id.clear_search_button;
      AppCompatImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.search_input_edit;
      TextInputEditText searchInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchInputEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both lookups succeed; a different root
      // type throws ClassCastException.
      return new SearchViewBinding((LinearLayoutCompat) rootView, clearSearchButton,
          searchInputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
