/*
 * Holds typed references to the views of the cargo_request_success_fragment layout: a scroll
 * container, title and description texts, an image, a progress bar and three progressing buttons.
 * The inflate overloads create the tree from the layout, and bind wraps a given root. Both paths
 * go through bind, which looks up each child by id and builds the instance only when all are
 * present. A missing child stops construction with a NullPointerException naming its resource.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class CargoRequestSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Scroll container for the content; it is found by id like the other children, not taken as the
   * root.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ProgressingButton earnMoreButton;

  @NonNull
  public final ProgressingButton externalIntegrationButton;

  /**
   * In this layout the loading_view id is a ProgressBar, while other layouts use the same id name
   * for different view types.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressingButton returnToSearchButton;

  @NonNull
  public final AppCompatImageView successRequestImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Called only from bind, after every child view has been found.
   */
  private CargoRequestSuccessFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentView, @NonNull MaterialTextView descriptionText,
      @NonNull ProgressingButton earnMoreButton,
      @NonNull ProgressingButton externalIntegrationButton, @NonNull ProgressBar loadingView,
      @NonNull ProgressingButton returnToSearchButton,
      @NonNull AppCompatImageView successRequestImage, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.earnMoreButton = earnMoreButton;
    this.externalIntegrationButton = externalIntegrationButton;
    this.loadingView = loadingView;
    this.returnToSearchButton = returnToSearchButton;
    this.successRequestImage = successRequestImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoRequestSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoRequestSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attachment is done below only
    // when requested.
    View root = inflater.inflate(R.layout.cargo_request_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoRequestSuccessFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks follow this fixed order, so with several views missing only the first in the
      // sequence is named in the exception.
      id = R.id.content_view;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.earn_more_button;
      ProgressingButton earnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (earnMoreButton == null) {
        break missingId;
      }

      id = R.id.external_integration_button;
      ProgressingButton externalIntegrationButton = ViewBindings.findChildViewById(rootView, id);
      if (externalIntegrationButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // If the view carrying this id is not a ProgressBar, this assignment throws a
      // ClassCastException rather than breaking out with the missing-id message.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.return_to_search_button;
      ProgressingButton returnToSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToSearchButton == null) {
        break missingId;
      }

      id = R.id.success_request_image;
      AppCompatImageView successRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (successRequestImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type fails this cast with a
      // ClassCastException.
      return new CargoRequestSuccessFragmentBinding((FrameLayout) rootView, contentView,
          descriptionText, earnMoreButton, externalIntegrationButton, loadingView,
          returnToSearchButton, successRequestImage, titleText);
    }
    // For example, with title_text missing after all earlier lookups succeed, id holds
    // R.id.title_text and the message ends with its full package:id/title_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
