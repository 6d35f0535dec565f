/*
 * Binds user_full_name_placeholder_view, a FrameLayout root holding one MaterialTextView. inflate
 * produces the root, attaching it by hand if asked. bind then looks up placeholder_text and either
 * returns the holder or throws a NullPointerException naming the id when the text view is absent.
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

public final class UserFullNamePlaceholderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView placeholderText;

  private UserFullNamePlaceholderViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView placeholderText) {
    this.rootView = rootView;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFullNamePlaceholderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFullNamePlaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always gets the inflated root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.user_full_name_placeholder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFullNamePlaceholderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.placeholder_text;
      MaterialTextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to hold; the single child lookup has already
      // passed by this point.
      return new UserFullNamePlaceholderViewBinding((FrameLayout) rootView, placeholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
