/*
 * Binds the heading3_item layout, whose only view is its MaterialTextView root, so the text field
 * and getRoot return the same object. Inflation goes through bind, which does no id lookup, only a
 * null check and a cast of the root.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class Heading3ItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Alias of rootView rather than a separate child; both references point at the single heading
   * view.
   */
  @NonNull
  public final MaterialTextView text;

  private Heading3ItemBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Heading3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Heading3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heading3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Heading3ItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView view = (MaterialTextView) rootView;

    // Passing view twice makes rootView and text identical; a root that is not a MaterialTextView
    // throws ClassCastException at the cast above.
    return new Heading3ItemBinding(view, view);
  }
}
