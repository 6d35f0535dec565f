/*
 * Inflates or binds the snackbar_view layout and exposes its root FrameLayout and its message_text
 * child as a MaterialTextView. Both inflate overloads finish in bind. bind looks the child up by
 * ID and, if it is absent, throws a NullPointerException naming the missing resource.
 */
package su.galrivex.cargoes.hansolofranchise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.core.R;

public final class SnackbarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView messageText;

  private SnackbarViewBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarViewBinding bind(@NonNull final View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to one shared error path. id keeps the ID that
    // was being searched, so the message names the view that was not found.
    missingId: {
      id = R.id.message_text;
      final MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SnackbarViewBinding((FrameLayout) rootView, messageText);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
