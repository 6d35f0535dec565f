/*
 * Inflates or wraps the cargo_subscription_item layout and keeps typed references to its card root
 * and its five child views, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, which resolves each child by ID in a fixed order. It either builds the
 * holder or throws, naming the first ID it could not find. References are set once in the private
 * constructor, so an instance stays tied to the one view tree it was bound to.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoSubscriptionItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView cargoCountText;

  @NonNull
  public final MaterialCardView cargoCountView;

  @NonNull
  public final ShapeableImageView moreButton;

  @NonNull
  public final MaterialTextView nameText;

  private CargoSubscriptionItemBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull MaterialTextView cargoCountText, @NonNull MaterialCardView cargoCountView,
      @NonNull ShapeableImageView moreButton, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cargoCountText = cargoCountText;
    this.cargoCountView = cargoCountView;
    this.moreButton = moreButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs; a
    // true attachToParent requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.cargo_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoSubscriptionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // If any lookup returns null, break leaves id on that view's ID: with barrier found but
      // cargo_count_text absent, the message names cargo_count_text and later views are not
      // searched.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cargo_count_text;
      MaterialTextView cargoCountText = ViewBindings.findChildViewById(rootView, id);
      if (cargoCountText == null) {
        break missingId;
      }

      id = R.id.cargo_count_view;
      MaterialCardView cargoCountView = ViewBindings.findChildViewById(rootView, id);
      if (cargoCountView == null) {
        break missingId;
      }

      id = R.id.more_button;
      ShapeableImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; another root type fails this cast instead of reaching
      // the missing-view exception.
      return new CargoSubscriptionItemBinding((MaterialCardView) rootView, barrier, cargoCountText,
          cargoCountView, moreButton, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
