/*
 * Binds the empty_notifications_placeholder layout: a LinearLayoutCompat root with an image, a
 * title, a description text and a button. inflate creates the layout and passes the root to bind.
 * bind checks the four children by ID one after another and throws a NullPointerException naming
 * the first absent one, so a binding exists only when all four were found. The one-argument
 * inflate equals the three-argument call with no parent and no attaching.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class EmptyNotificationsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final MaterialTextView notificationEmptyStateDescriptionTxt;

  @NonNull
  public final Button registryButton;

  @NonNull
  public final MaterialTextView titleText;

  private EmptyNotificationsPlaceholderBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatImageView errorImage,
      @NonNull final MaterialTextView notificationEmptyStateDescriptionTxt,
      @NonNull final Button registryButton, @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.notificationEmptyStateDescriptionTxt = notificationEmptyStateDescriptionTxt;
    this.registryButton = registryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNotificationsPlaceholderBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNotificationsPlaceholderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root =
        inflater.inflate(R.layout.empty_notifications_placeholder, parent, false);
    // Attaching here rather than through inflate keeps root as the placeholder's own view. A true
    // attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNotificationsPlaceholderBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so breaking out of this block at any step leaves id
    // naming exactly the child that was missing.
    missingId: {
      id = R.id.error_image;
      final AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.notification_empty_state_description_txt;
      final MaterialTextView notificationEmptyStateDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationEmptyStateDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.registry_button;
      // The button is typed as a plain Button, so any Button subclass carrying this ID in the
      // layout satisfies the lookup.
      final Button registryButton = ViewBindings.findChildViewById(rootView, id);
      if (registryButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new EmptyNotificationsPlaceholderBinding((LinearLayoutCompat) rootView, errorImage,
          notificationEmptyStateDescriptionTxt, registryButton, titleText);
    }
    // The resource name of the missing id is put into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
