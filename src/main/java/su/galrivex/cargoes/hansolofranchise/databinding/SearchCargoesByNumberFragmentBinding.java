/*
 * Binds the search_cargoes_by_number_fragment layout, whose only referenced view is its
 * FrameLayout root, so bind does no id lookups and just wraps that root.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class SearchCargoesByNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SearchCargoesByNumberFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCargoesByNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCargoesByNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.search_cargoes_by_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCargoesByNumberFragmentBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this explicit check is the only guard against a null
    // root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new SearchCargoesByNumberFragmentBinding((FrameLayout) rootView);
  }
}
