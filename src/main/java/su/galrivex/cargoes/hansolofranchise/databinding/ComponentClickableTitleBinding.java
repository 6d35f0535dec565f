/*
 * Binds a clickable title layout rooted in a MaterialCardView, exposing a chevron ImageView and a
 * title TextView. inflate loads the layout and passes the root to bind, which checks both ids in
 * order and throws with the first missing one's resource name. Callers that already hold the
 * inflated root can call bind directly.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ComponentClickableTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final TextView titleTextView;

  private ComponentClickableTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chevronImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentClickableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentClickableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the root itself comes back for bind; with
    // attachToParent true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.component_clickable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentClickableTitleBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break reports the exact missing view; if
    // chevronImageView is absent, titleTextView is never checked.
    int id;
    missingId: {
      // These ids are camelCase in R and appear unchanged as the field names.
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Both views were found; the root must be a MaterialCardView or the cast throws.
      return new ComponentClickableTitleBinding((MaterialCardView) rootView, chevronImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
