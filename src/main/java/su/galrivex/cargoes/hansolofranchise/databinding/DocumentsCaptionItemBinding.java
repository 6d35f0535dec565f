/*
 * Binds the documents_caption_item layout, a FrameLayout root with no child views looked up by ID.
 * inflate creates the layout, attaches it to the parent only on request, and passes the root to
 * bind, which rejects null and casts the root.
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

public final class DocumentsCaptionItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  private DocumentsCaptionItemBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsCaptionItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsCaptionItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.documents_caption_item, parent, false);
    // Attaching after an unattached inflate keeps root as the layout's own view. A null parent
    // with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsCaptionItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, otherwise this cast throws a ClassCastException.
    return new DocumentsCaptionItemBinding((FrameLayout) rootView);
  }
}
