/*
 * Binds the blue_hint_text_item layout, a LinearLayoutCompat root with an info image and a title
 * text. The root itself is also exposed as hintContainer, so getRoot and hintContainer refer to
 * the same view. inflate builds the tree and optionally attaches it, then bind looks up the two
 * children by id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class BlueHintTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat hintContainer;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final MaterialTextView titleText;

  private BlueHintTextItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat hintContainer, @NonNull AppCompatImageView infoImage,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.infoImage = infoImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueHintTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueHintTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns this layout's root, which bind then casts to LinearLayoutCompat.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.blue_hint_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueHintTextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // hintContainer is the root itself rather than a child, so no lookup is needed.
      // findChildViewById searches below the root and would not match the root's own id.
      LinearLayoutCompat hintContainer = (LinearLayoutCompat) rootView;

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

      return new BlueHintTextItemBinding((LinearLayoutCompat) rootView, hintContainer, infoImage,
          titleText);
    }
    // Reached when info_image or title_text is absent, checked in that order. For example, if both
    // are absent the message names info_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
