/*
 * Binds the total_cost_text_item layout, a LinearLayoutCompat root holding title, price and per-km
 * texts, a title image and a hint image, a bonus icon and an inner LinearLayout container. inflate
 * builds the tree and calls bind, which searches seven children in field order and stops at the
 * first absent one, throwing a NullPointerException with its resource name. priceContainer is the
 * exception: it is not searched but taken from the root, so it and getRoot return the same object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TotalCostTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView bonusIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView hintImage;

  /**
   * Same object as rootView, so changes made through priceContainer, such as visibility or
   * padding, apply to the whole item.
   */
  @NonNull
  public final LinearLayoutCompat priceContainer;

  @NonNull
  public final MaterialTextView pricePerKmText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final MaterialTextView titleText;

  private TotalCostTextItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView bonusIcon, @NonNull LinearLayout container,
      @NonNull AppCompatImageView hintImage, @NonNull LinearLayoutCompat priceContainer,
      @NonNull MaterialTextView pricePerKmText, @NonNull MaterialTextView priceText,
      @NonNull AppCompatImageView titleImage, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bonusIcon = bonusIcon;
    this.container = container;
    this.hintImage = hintImage;
    this.priceContainer = priceContainer;
    this.pricePerKmText = pricePerKmText;
    this.priceText = priceText;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalCostTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalCostTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the root itself is returned. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.total_cost_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalCostTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the field order bonus_icon, container, hint_image, price_per_km_text,
      // price_text, title_image, title_text. The first missing ID in that sequence is the one
      // reported.
      id = R.id.bonus_icon;
      ShapeableImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.container;
      // container is typed as android.widget.LinearLayout while the root is a LinearLayoutCompat.
      // The child with this ID must be a LinearLayout or a subclass, or the assignment throws
      // ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint_image;
      AppCompatImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      // The price container is the root view itself.
      LinearLayoutCompat priceContainer = (LinearLayoutCompat) rootView;

      // Taking the root as priceContainer cannot fail, so id still holds hint_image until this
      // line overwrites it.
      id = R.id.price_per_km_text;
      MaterialTextView pricePerKmText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerKmText == null) {
        break missingId;
      }

      id = R.id.price_text;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both this argument and priceContainer refer to the
      // same LinearLayoutCompat.
      return new TotalCostTextItemBinding((LinearLayoutCompat) rootView, bonusIcon, container,
          hintImage, priceContainer, pricePerKmText, priceText, titleImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
