/*
 * Binds the applied_filters_info_item layout, a FrameLayout root wrapping one MaterialTextView,
 * and hands that text view out as a public field. The single-argument inflate delegates with a
 * null parent and no attaching. Both inflate paths end in bind, which looks the text view up by
 * id.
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

public final class AppliedFiltersInfoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView filtersInfoText;

  private AppliedFiltersInfoItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView filtersInfoText) {
    this.rootView = rootView;
    this.filtersInfoText = filtersInfoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedFiltersInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedFiltersInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this call returns it rather than parent, which matters when
    // bind casts it to FrameLayout.
    View root = inflater.inflate(R.layout.applied_filters_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedFiltersInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filters_info_text;
      MaterialTextView filtersInfoText = ViewBindings.findChildViewById(rootView, id);
      if (filtersInfoText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout fails with
      // ClassCastException.
      return new AppliedFiltersInfoItemBinding((FrameLayout) rootView, filtersInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
