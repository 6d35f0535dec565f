/*
 * Wraps the remark_item layout, whose root is itself a MaterialTextView, so the binding has no
 * child fields and getRoot is the text view. bind does no child lookups; it only rejects a null
 * argument and casts the view.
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

public final class RemarkItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private RemarkItemBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null being passed at run time. This explicit check fails fast
    // with the message "rootView" instead of failing later when the view is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a MaterialTextView.
    return new RemarkItemBinding((MaterialTextView) rootView);
  }
}
