/*
 * Shows main and regional contacts in one shared row layout. The public bind checks the sealed
 * subtype and calls the matching private overload. Both overloads fill email, phone and address
 * through fillSharedPart. They differ in what the two name lines show and how the top line is
 * styled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportContact
import su.galrivex.cargoes.hansolofranchise.databinding.ItemContactsMainBinding
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.ContactItem

class ContactViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.item_contacts_main) {

    private val binding = ItemContactsMainBinding.bind(itemView)

    /**
     * Any other subtype, such as a title, falls through both checks and leaves the row unchanged.
     */
    fun bind(contact: ContactItem, contactListener: ContactListener?) {
        if (contact is ContactItem.ContactMainItem) {
            bind(contact, contactListener)
        } else if (contact is ContactItem.ContactRegionalItem) {
            bind(contact, contactListener)
        }
    }

    private fun bind(contact: ContactItem.ContactMainItem, contactListener: ContactListener?) {
        fillSharedPart(contact.contact, contactListener)
        binding.mainGroupNameTxt.setText(contact.groupName)
        // Padding and colour are reset on every bind. A recycled holder may last have shown a
        // regional item with 16dp top padding and grey text, and those values would otherwise
        // stay.
        binding.mainGroupNameTxt.setPadding(0, 0, 0, 0)
        binding.mainGroupNameTxt.setTextColor(ResourcesUtils.getColor(R.color.colorGrey80))
        binding.mainContactNameTxt.setText(contact.contact.fullName)
    }

    private fun bind(contact: ContactItem.ContactRegionalItem, contactListener: ContactListener?) {
        fillSharedPart(contact.contact, contactListener)
        // A regional item moves its full name into the group line and its city into the contact
        // line.
        binding.mainGroupNameTxt.setText(contact.contact.fullName)
        binding.mainGroupNameTxt.setPadding(0, ResourcesUtils.getPxByDp(16), 0, 0)
        binding.mainGroupNameTxt.setTextColor(ResourcesUtils.getColor(R.color.colorGrey))
        binding.mainContactNameTxt.setText(contact.contact.city)
    }

    /**
     * An empty string hides its view. Click listeners are still attached, but a view set to GONE
     * gets no taps. With a null listener, taps do nothing.
     */
    private fun fillSharedPart(contact: SupportContact, contactListener: ContactListener?) {
        binding.mainContactEmailTxt.setText(contact.email)
        binding.mainContactEmailTxt.visibility = if (contact.email.isNotEmpty()) View.VISIBLE else View.GONE
        binding.mainContactEmailTxt.setOnClickListener {
            contactListener?.onEmailClick(contact.email)
        }

        binding.mainContactPhoneTxt.setText(contact.phoneNumber)
        binding.mainContactPhoneTxt.visibility = if (contact.phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
        binding.mainContactPhoneTxt.setOnClickListener {
            contactListener?.onPhoneClick(contact.phoneNumber)
        }

        binding.mainContactAddressTxt.setText(contact.officeAddress)
        binding.mainContactAddressTxt.visibility = if (contact.officeAddress.isNotEmpty()) View.VISIBLE else View.GONE
        // The address icon and the address text are shown or hidden together.
        binding.mainContactAddressImg.visibility = if (contact.officeAddress.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
