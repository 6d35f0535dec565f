/*
 * Binds the business_process_benefit_item layout, a MaterialCardView root showing an icon, a title
 * and a description text. bind looks the three children up by id and builds the binding only when
 * all are found. The inflate overloads inflate the card detached, attach it to parent when asked,
 * and then call bind.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class BusinessProcessBenefitItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  private BusinessProcessBenefitItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView descriptionText, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessProcessBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessProcessBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the card, which bind casts to MaterialCardView.
    // Returning parent instead would break that cast.
    View root = inflater.inflate(R.layout.business_process_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessProcessBenefitItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go description_text, icon_image, title_text. id is reassigned before each one, so
      // the error path knows which lookup failed.
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three children were found. The only remaining failure is a ClassCastException if the
      // root is not a MaterialCardView.
      return new BusinessProcessBenefitItemBinding((MaterialCardView) rootView, descriptionText,
          iconImage, titleText);
    }
    // For example, a layout lacking both icon_image and title_text stops at icon_image, so only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
