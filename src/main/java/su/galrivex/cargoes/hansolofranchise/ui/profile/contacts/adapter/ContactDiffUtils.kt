/*
 * DiffUtil callback for the contact list, which mixes titles, main contacts and regional contacts.
 * A row only matches a row of the same kind; mixed kinds fall through to false. Titles are matched
 * and compared by their text. Contact rows are matched by phone number and email together; a main
 * contact also counts as changed when its group name changes, and a regional one only when its
 * contact changes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.adapter

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.ContactItem

/**
 * Rows are plain classes, so they are compared by what they show.
 */
class ContactDiffUtils(
    private val oldList: List<ContactItem>,
    private val newList: List<ContactItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is ContactItem.ContactTitle && new is ContactItem.ContactTitle -> old.title == new.title
            // A main contact keeps its identity while its phone number and email both stay the
            // same, even if other fields change.
            old is ContactItem.ContactMainItem && new is ContactItem.ContactMainItem ->
                old.contact.phoneNumber == new.contact.phoneNumber && old.contact.email == new.contact.email
            old is ContactItem.ContactRegionalItem && new is ContactItem.ContactRegionalItem ->
                old.contact.phoneNumber == new.contact.phoneNumber && old.contact.email == new.contact.email
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is ContactItem.ContactTitle && new is ContactItem.ContactTitle -> old.title == new.title
            // For main rows the group name is part of the content, so renaming a group rebinds its
            // rows.
            old is ContactItem.ContactMainItem && new is ContactItem.ContactMainItem ->
                old.contact == new.contact && old.groupName == new.groupName
            old is ContactItem.ContactRegionalItem && new is ContactItem.ContactRegionalItem ->
                old.contact == new.contact
            else -> false
        }
    }
}
