/*
 * Holds typed references to the views of the cargo_bonuses_switch_item layout: a
 * LinearLayoutCompat root, two ShapeableImageView icons, a MaterialTextView, a SwitchCompat and a
 * MaterialCardView. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up each child by id and either builds the instance or throws naming the first id it could not
 * find. The constructor is private, so inflate or bind are the only ways to get an instance, and
 * every field is final and set once there.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CargoBonusesSwitchItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView bonusIcon;

  @NonNull
  public final MaterialTextView bonusesSum;

  @NonNull
  public final SwitchCompat bonusesSwitch;

  @NonNull
  public final MaterialCardView clickableText;

  @NonNull
  public final ShapeableImageView helpIcon;

  private CargoBonusesSwitchItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView bonusIcon, @NonNull MaterialTextView bonusesSum,
      @NonNull SwitchCompat bonusesSwitch, @NonNull MaterialCardView clickableText,
      @NonNull ShapeableImageView helpIcon) {
    this.rootView = rootView;
    this.bonusIcon = bonusIcon;
    this.bonusesSum = bonusesSum;
    this.bonusesSwitch = bonusesSwitch;
    this.clickableText = clickableText;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoBonusesSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoBonusesSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than parent,
    // which is the view bind needs; parent, when given, still supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.cargo_bonuses_switch_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoBonusesSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on any break it still holds the id that failed; a missing
      // help_icon, for example, leaves R.id.help_icon in id.
      id = R.id.bonus_icon;
      ShapeableImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.bonuses_sum;
      MaterialTextView bonusesSum = ViewBindings.findChildViewById(rootView, id);
      if (bonusesSum == null) {
        break missingId;
      }

      id = R.id.bonuses_switch;
      SwitchCompat bonusesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bonusesSwitch == null) {
        break missingId;
      }

      id = R.id.clickableText;
      MaterialCardView clickableText = ViewBindings.findChildViewById(rootView, id);
      if (clickableText == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ShapeableImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; a rootView of another type
      // fails here with ClassCastException.
      return new CargoBonusesSwitchItemBinding((LinearLayoutCompat) rootView, bonusIcon,
          bonusesSum, bonusesSwitch, clickableText, helpIcon);
    }
    // getResourceName turns the failed id into the package:type/name form, so a missing
    // bonuses_switch gives "Missing required view with ID: package:id/bonuses_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
