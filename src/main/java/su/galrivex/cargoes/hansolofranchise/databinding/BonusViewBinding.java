/*
 * Binds the bonus_view layout, whose root is a MaterialCardView holding a bonuses image and a
 * bonuses sum text. The card is returned from getRoot and is also exposed as bonuses, so both
 * names refer to one view. Both inflate overloads build the layout and pass its root to bind,
 * which resolves the two children by id.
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

public final class BonusViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bonuses;

  @NonNull
  public final AppCompatImageView bonusesImage;

  @NonNull
  public final MaterialTextView bonusesSum;

  private BonusViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView bonuses,
      @NonNull AppCompatImageView bonusesImage, @NonNull MaterialTextView bonusesSum) {
    this.rootView = rootView;
    this.bonuses = bonuses;
    this.bonusesImage = bonusesImage;
    this.bonusesSum = bonusesSum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the card parent-specific layout
    // params, yet it is still returned as the root.
    View root = inflater.inflate(R.layout.bonus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is the bonuses card itself, so it is cast, not searched for. A root that is not a
      // card throws ClassCastException before any id check.
      MaterialCardView bonuses = (MaterialCardView) rootView;

      id = R.id.bonuses_image;
      AppCompatImageView bonusesImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusesImage == null) {
        break missingId;
      }

      id = R.id.bonuses_sum;
      MaterialTextView bonusesSum = ViewBindings.findChildViewById(rootView, id);
      if (bonusesSum == null) {
        break missingId;
      }

      return new BonusViewBinding((MaterialCardView) rootView, bonuses, bonusesImage, bonusesSum);
    }
    // With bonuses_image present and bonuses_sum absent, id still holds bonuses_sum at this point,
    // so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
