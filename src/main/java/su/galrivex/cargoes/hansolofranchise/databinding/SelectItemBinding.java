/*
 * Binds the select_item layout, a FrameLayout root holding one MaterialTextView found under
 * R.id.select_text. Both inflate overloads end in bind, which throws a NullPointerException naming
 * that id if the text view is absent and otherwise wraps root and text in a new binding.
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

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes; it is non-null on every instance because bind refuses to
   * build one without it.
   */
  @NonNull
  public final MaterialTextView selectText;

  private SelectItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView selectText) {
    this.rootView = rootView;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, root is already inside parent before bind runs, so a failed lookup
    // leaves it attached.
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.select_text;
      MaterialTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing select_text is reported before a wrong root
      // type could cause a ClassCastException.
      return new SelectItemBinding((FrameLayout) rootView, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
