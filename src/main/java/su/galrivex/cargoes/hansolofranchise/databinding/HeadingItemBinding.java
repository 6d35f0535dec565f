/*
 * Binds the heading_item layout, whose root is a lone MaterialTextView exposed both as the root
 * and as text. The inflate overloads inflate it, optionally attach it to parent, and hand it to
 * bind, which performs only a null check and a cast.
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

public final class HeadingItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Refers to the same view as rootView; there is no separate child to look up.
   */
  @NonNull
  public final MaterialTextView text;

  private HeadingItemBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView view = (MaterialTextView) rootView;

    // The single cast view is passed for both fields; any root type other than MaterialTextView
    // fails at the cast above.
    return new HeadingItemBinding(view, view);
  }
}
