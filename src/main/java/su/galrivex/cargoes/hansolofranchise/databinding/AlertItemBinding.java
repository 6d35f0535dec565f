/*
 * Binds the alert_item layout: a FrameLayout root containing a LinearLayoutCompat container, an
 * icon image, title and description texts and a ProgressingButton. bind looks the five children up
 * below the root in a fixed order and throws a NullPointerException naming the first one absent.
 * inflate creates the hierarchy, optionally adds it to a parent, and delegates to bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class AlertItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under action_button; this is the first lookup in bind, so its absence is reported before
   * any other.
   */
  @NonNull
  public final ProgressingButton actionButton;

  /**
   * Declared as LinearLayoutCompat, so the view under container_view must be of that type or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat containerView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  private AlertItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressingButton actionButton,
      @NonNull final LinearLayoutCompat containerView,
      @NonNull final MaterialTextView descriptionText,
      @NonNull final AppCompatImageView iconImage, @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.containerView = containerView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false leaves attaching to addView, so attachToParent true needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertItemBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run action_button, container_view, description_text, icon_image, title_text. If both
    // icon_image and title_text are missing, the message names icon_image, because the first
    // failure breaks out.
    missingId: {
      id = R.id.action_button;
      final ProgressingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container_view;
      final LinearLayoutCompat containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.description_text;
      final MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; all children have already been found at this point.
      return new AlertItemBinding((FrameLayout) rootView, actionButton, containerView,
          descriptionText, iconImage, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
