/*
 * Binds price_text_item: a LinearLayoutCompat root with a title text, an amount text, an inner
 * container, a hint container and an info image. bind looks up amount_text, container,
 * hint_container, info_image and title_text in that order. It builds the instance only when all
 * five exist and names the first missing one in a NullPointerException. The inflate overloads only
 * create the layout and delegate to bind, so an existing row view can be passed straight to bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class PriceTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView amountText;

  /**
   * A plain LinearLayout, unlike the root and hintContainer, which are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayoutCompat hintContainer;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final MaterialTextView titleText;

  private PriceTextItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView amountText, @NonNull LinearLayout container,
      @NonNull LinearLayoutCompat hintContainer, @NonNull AppCompatImageView infoImage,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.container = container;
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
  public static PriceTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but attaches by hand, so the row itself is returned; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.price_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id on the failing lookup; for example, if hint_container is absent,
    // info_image and title_text are never looked up.
    missingId: {
      id = R.id.amount_text;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_container;
      LinearLayoutCompat hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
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

      // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new PriceTextItemBinding((LinearLayoutCompat) rootView, amountText, container,
          hintContainer, infoImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
