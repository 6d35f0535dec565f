/*
 * Binds the location_tracking_request_fragment layout: a LinearLayoutCompat root with a hint text
 * and two ProgressingButton children, skip and track. The one-argument inflate delegates to the
 * three-argument form, which inflates, optionally attaches, and then calls bind. bind can also be
 * called directly on a view inflated elsewhere.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class LocationTrackingRequestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView permissionHintText;

  @NonNull
  public final ProgressingButton skipButton;

  @NonNull
  public final ProgressingButton trackButton;

  private LocationTrackingRequestFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView permissionHintText, @NonNull ProgressingButton skipButton,
      @NonNull ProgressingButton trackButton) {
    this.rootView = rootView;
    this.permissionHintText = permissionHintText;
    this.skipButton = skipButton;
    this.trackButton = trackButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTrackingRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationTrackingRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the parent's layout parameters are
    // applied without attaching the view. The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.location_tracking_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTrackingRequestFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required child is checked in turn, and a miss jumps out of this labeled block, skipping
    // the constructor. Only a full set of three views reaches the return.
    missingId: {
      id = R.id.permission_hint_text;
      MaterialTextView permissionHintText = ViewBindings.findChildViewById(rootView, id);
      if (permissionHintText == null) {
        break missingId;
      }

      id = R.id.skip_button;
      ProgressingButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // skip_button and track_button share the ProgressingButton type, so each is matched only by
      // its own id. If the ids were swapped in the layout, the fields would swap too, with no
      // error raised.
      id = R.id.track_button;
      ProgressingButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      return new LocationTrackingRequestFragmentBinding((LinearLayoutCompat) rootView,
          permissionHintText, skipButton, trackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
