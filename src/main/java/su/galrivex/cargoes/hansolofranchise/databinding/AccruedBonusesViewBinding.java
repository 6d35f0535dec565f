/*
 * Binds the accrued_bonuses_view layout, whose MaterialCardView root holds a bonuses_image image
 * and a bonuses_sum text view. The root is exposed twice, through getRoot and as the bonuses
 * field, so both refer to the same card. bind checks the two children in order and reports the
 * first one missing. inflate creates the layout and delegates to bind.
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

public final class AccruedBonusesViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView bonuses;

  @NonNull
  public final AppCompatImageView bonusesImage;

  @NonNull
  public final MaterialTextView bonusesSum;

  private AccruedBonusesViewBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialCardView bonuses, @NonNull final AppCompatImageView bonusesImage,
      @NonNull final MaterialTextView bonusesSum) {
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
  public static AccruedBonusesViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccruedBonusesViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.accrued_bonuses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccruedBonusesViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root itself serves as bonuses, so it needs no lookup or missing check; the cast throws
      // ClassCastException if the root is not a MaterialCardView.
      final MaterialCardView bonuses = (MaterialCardView) rootView;
      id = R.id.bonuses_image;
      final AppCompatImageView bonusesImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusesImage == null) {
        break missingId;
      }

      // Reached only once bonuses_image was found. If bonuses_sum is then absent, id holds this ID
      // and the message names bonuses_sum.
      id = R.id.bonuses_sum;
      final MaterialTextView bonusesSum = ViewBindings.findChildViewById(rootView, id);
      if (bonusesSum == null) {
        break missingId;
      }

      return new AccruedBonusesViewBinding((MaterialCardView) rootView, bonuses, bonusesImage,
          bonusesSum);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
