/*
 * Gives typed access to closeButton, a ProgressingButton, and closeImage in the
 * suggest_sent_fragment layout. Both inflate overloads pass the inflated root to bind, which
 * requires close_button, then close_image, beneath a LinearLayoutCompat root. The same two ids are
 * used by the suggest-improvements binding, and each binding resolves them only below its own
 * root.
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
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class SuggestSentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressingButton closeButton;

  @NonNull
  public final ShapeableImageView closeImage;

  private SuggestSentFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressingButton closeButton, @NonNull ShapeableImageView closeImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attachment is done by addView, so attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.suggest_sent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestSentFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.close_button;
      ProgressingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Checked only after close_button exists, so with both views absent the error names
      // close_button.
      id = R.id.close_image;
      ShapeableImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      return new SuggestSentFragmentBinding((LinearLayoutCompat) rootView, closeButton, closeImage);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
