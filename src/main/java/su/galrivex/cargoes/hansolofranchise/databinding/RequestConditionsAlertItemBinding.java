/*
 * Binds the request_conditions_alert_item layout: a FrameLayout root holding a title text, a
 * description text and an info image. Both inflate methods inflate the tree detached and add it to
 * a parent only when asked, then call bind. bind checks the three IDs in the order
 * description_text, info_image, title_text and returns an instance only if all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class RequestConditionsAlertItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Only bind calls this private constructor, which is why every field can be declared non-null
   * without checks here.
   */
  private RequestConditionsAlertItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull AppCompatImageView infoImage,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.infoImage = infoImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestConditionsAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestConditionsAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.request_conditions_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestConditionsAlertItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order decides the reported ID: if info_image and title_text are both absent, the
    // message names info_image, because the search stops at the first miss.
    missingId: {
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.info_image;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException
      // after the children were found.
      return new RequestConditionsAlertItemBinding((FrameLayout) rootView, descriptionText,
          infoImage, titleText);
    }
    // The message uses the resource name instead of the number, so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
