/*
 * Binds the location_tracking_view layout, whose root is a MaterialCardView, to four typed
 * children: title and description texts, an icon image and a ProgressingButton for tracking. The
 * view can be created through inflate, which always passes the result to bind, or bound from an
 * existing view. Either way, bind resolves every child once, and the final fields then stay fixed
 * for the binding's life.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class LocationTrackingViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ProgressingButton trackButton;

  private LocationTrackingViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView descriptionText, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView titleText, @NonNull ProgressingButton trackButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.trackButton = trackButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTrackingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationTrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // for the card root. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.location_tracking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTrackingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are resolved in the order description, icon, title, track button. id always names
      // the view being looked up, so the error path can report which one the layout lacks.
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.track_button;
      ProgressingButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      return new LocationTrackingViewBinding((MaterialCardView) rootView, descriptionText, iconImage,
          titleText, trackButton);
    }
    // getResourceName gives the full resource name of the missing id, which is appended to a fixed
    // prefix and thrown as a NullPointerException. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
