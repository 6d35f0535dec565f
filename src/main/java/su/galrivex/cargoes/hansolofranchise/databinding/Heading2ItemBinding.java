/*
 * Binds the heading2_item layout, whose root is a single MaterialTextView, so the root and the
 * text field are the same view. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind, which only null-checks and casts the root.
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

public final class Heading2ItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView; setting text through either reference changes the one heading view.
   */
  @NonNull
  public final MaterialTextView text;

  private Heading2ItemBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Heading2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Heading2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heading2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Heading2ItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView view = (MaterialTextView) rootView;

    // The one view fills both constructor arguments; a root of any type other than
    // MaterialTextView fails at the cast above.
    return new Heading2ItemBinding(view, view);
  }
}
