/*
 * Binds the item_contacts_main layout, a CardView holding one image and five text views for a
 * contact's address, e-mail, name, phone and group. bind looks up each child by id in field order.
 * It stops at the first one absent and throws with that id's resource name; otherwise it passes
 * all six children plus the root to the private constructor. inflate creates the tree and funnels
 * into bind, and getRoot returns the card.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ItemContactsMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mainContactAddressImg;

  @NonNull
  public final TextView mainContactAddressTxt;

  @NonNull
  public final TextView mainContactEmailTxt;

  @NonNull
  public final TextView mainContactNameTxt;

  @NonNull
  public final TextView mainContactPhoneTxt;

  @NonNull
  public final TextView mainGroupNameTxt;

  /**
   * Reached only from bind after every child was found, so no field is ever null.
   */
  private ItemContactsMainBinding(@NonNull CardView rootView,
      @NonNull ImageView mainContactAddressImg, @NonNull TextView mainContactAddressTxt,
      @NonNull TextView mainContactEmailTxt, @NonNull TextView mainContactNameTxt,
      @NonNull TextView mainContactPhoneTxt, @NonNull TextView mainGroupNameTxt) {
    this.rootView = rootView;
    this.mainContactAddressImg = mainContactAddressImg;
    this.mainContactAddressTxt = mainContactAddressTxt;
    this.mainContactEmailTxt = mainContactEmailTxt;
    this.mainContactNameTxt = mainContactNameTxt;
    this.mainContactPhoneTxt = mainContactPhoneTxt;
    this.mainGroupNameTxt = mainGroupNameTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView and contain all six ids; each call searches afresh and returns a
   * new binding object.
   */
  @NonNull
  public static ItemContactsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id that failed.
      id = R.id.main_contact_address_img;
      ImageView mainContactAddressImg = ViewBindings.findChildViewById(rootView, id);
      if (mainContactAddressImg == null) {
        break missingId;
      }

      id = R.id.main_contact_address_txt;
      TextView mainContactAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainContactAddressTxt == null) {
        break missingId;
      }

      id = R.id.main_contact_email_txt;
      TextView mainContactEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainContactEmailTxt == null) {
        break missingId;
      }

      id = R.id.main_contact_name_txt;
      TextView mainContactNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainContactNameTxt == null) {
        break missingId;
      }

      id = R.id.main_contact_phone_txt;
      TextView mainContactPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainContactPhoneTxt == null) {
        break missingId;
      }

      id = R.id.main_group_name_txt;
      TextView mainGroupNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupNameTxt == null) {
        break missingId;
      }

      // The cast comes last, after all lookups, so a root that is not a CardView passes every
      // search and fails only here.
      return new ItemContactsMainBinding((CardView) rootView, mainContactAddressImg,
          mainContactAddressTxt, mainContactEmailTxt, mainContactNameTxt, mainContactPhoneTxt,
          mainGroupNameTxt);
    }
    // For example, if main_contact_email_txt is absent, the name and phone lookups never run and
    // the message names only the e-mail id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
