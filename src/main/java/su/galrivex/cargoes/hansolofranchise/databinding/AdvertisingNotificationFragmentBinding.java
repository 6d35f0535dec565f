/*
 * Binds the advertising_notification_fragment layout: a ScrollView root with a ProgressingButton,
 * an image and four text views. bind looks the six children up in a fixed order, connect_button
 * first and title_text last. It stops at the first one absent and throws a NullPointerException
 * whose message carries that view's resource name. inflate creates the view hierarchy, optionally
 * adds it to a parent, and hands it to bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class AdvertisingNotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressingButton connectButton;

  @NonNull
  public final MaterialTextView consultationText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView featuresText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView titleText;

  private AdvertisingNotificationFragmentBinding(@NonNull final ScrollView rootView,
      @NonNull final ProgressingButton connectButton,
      @NonNull final MaterialTextView consultationText,
      @NonNull final MaterialTextView descriptionText,
      @NonNull final MaterialTextView featuresText, @NonNull final AppCompatImageView image,
      @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.consultationText = consultationText;
    this.descriptionText = descriptionText;
    this.featuresText = featuresText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingNotificationFragmentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingNotificationFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.advertising_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingNotificationFragmentBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the view that was not
    // found. For example, if consultation_text is missing after connect_button was found, the
    // message names consultation_text even if later views are missing too.
    missingId: {
      id = R.id.connect_button;
      // findChildViewById searches the views below rootView, not rootView itself. A view of
      // another type under this ID makes the assignment throw ClassCastException.
      final ProgressingButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.consultation_text;
      final MaterialTextView consultationText = ViewBindings.findChildViewById(rootView, id);
      if (consultationText == null) {
        break missingId;
      }

      id = R.id.description_text;
      final MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.features_text;
      final MaterialTextView featuresText = ViewBindings.findChildViewById(rootView, id);
      if (featuresText == null) {
        break missingId;
      }

      id = R.id.image;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a ScrollView.
      return new AdvertisingNotificationFragmentBinding((ScrollView) rootView, connectButton,
          consultationText, descriptionText, featuresText, image, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
