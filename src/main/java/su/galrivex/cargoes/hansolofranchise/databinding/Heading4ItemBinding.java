/*
 * Binds the heading4_item layout, consisting of one MaterialTextView that is both the root and the
 * text field. The inflate overloads inflate the layout, add it to parent when asked, and call
 * bind, which checks the root for null and casts it without any id lookup.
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

public final class Heading4ItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Holds the same view as rootView, so there is only one heading view to update.
   */
  @NonNull
  public final MaterialTextView text;

  private Heading4ItemBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Heading4ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Heading4ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heading4_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Heading4ItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView view = (MaterialTextView) rootView;

    // Both fields receive the same cast view; a layout root of another type fails with
    // ClassCastException at the cast.
    return new Heading4ItemBinding(view, view);
  }
}
