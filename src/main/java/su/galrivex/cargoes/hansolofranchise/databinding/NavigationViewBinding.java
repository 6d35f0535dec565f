/*
 * Binds the navigation layout, exposing its LinearLayoutCompat root, two containers and two
 * ShapeableImageView buttons. Each inflate overload builds the tree from the layout and passes the
 * root to bind. bind looks up the four children by id in a fixed order and builds the binding only
 * if all are found; otherwise it throws NullPointerException naming the first missing resource.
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

import com.google.android.material.imageview.ShapeableImageView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat coorinatesContainer;

  @NonNull
  public final ShapeableImageView copyCoordinatesButton;

  @NonNull
  public final LinearLayoutCompat navigatorContainer;

  @NonNull
  public final ShapeableImageView openMapsButton;

  private NavigationViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat coorinatesContainer,
      @NonNull ShapeableImageView copyCoordinatesButton,
      @NonNull LinearLayoutCompat navigatorContainer, @NonNull ShapeableImageView openMapsButton) {
    this.rootView = rootView;
    this.coorinatesContainer = coorinatesContainer;
    this.copyCoordinatesButton = copyCoordinatesButton;
    this.navigatorContainer = navigatorContainer;
    this.openMapsButton = openMapsButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than parent,
    // which bind needs because it casts that root; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so the exception names the earliest absent view: if both
      // copy_coordinates_button and open_maps_button are missing, the message names
      // copy_coordinates_button.
      id = R.id.coorinatesContainer;
      LinearLayoutCompat coorinatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coorinatesContainer == null) {
        break missingId;
      }

      id = R.id.copy_coordinates_button;
      ShapeableImageView copyCoordinatesButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCoordinatesButton == null) {
        break missingId;
      }

      id = R.id.navigatorContainer;
      LinearLayoutCompat navigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContainer == null) {
        break missingId;
      }

      id = R.id.open_maps_button;
      ShapeableImageView openMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (openMapsButton == null) {
        break missingId;
      }

      // All four children are non-null here, matching the @NonNull fields; the root cast happens
      // last, so a wrong root type throws ClassCastException only once every id has been found.
      return new NavigationViewBinding((LinearLayoutCompat) rootView, coorinatesContainer,
          copyCoordinatesButton, navigatorContainer, openMapsButton);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
