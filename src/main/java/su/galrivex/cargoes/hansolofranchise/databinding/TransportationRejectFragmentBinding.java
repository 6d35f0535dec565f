/*
 * Binds the transportation_reject_fragment layout, whose root is a ComposeView with no child views
 * kept. inflate builds the view and passes it to bind, which checks it for null, casts it and
 * wraps it. getRoot is therefore the only way to reach the view.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TransportationRejectFragmentBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Stores only the root, since no child lookups are made for this layout.
   */
  private TransportationRejectFragmentBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportationRejectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationRejectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transportation_reject_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationRejectFragmentBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is that a view was passed at all; a null root
    // throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ComposeView, so any other view type fails here with a
    // ClassCastException.
    return new TransportationRejectFragmentBinding((ComposeView) rootView);
  }
}
