/*
 * Turns a list of ContactItem values into two kinds of rows: section titles and contact cards.
 * getItemViewType maps each sealed subtype to a view-type number, and onCreateViewHolder builds
 * the matching holder for that number. onBindViewHolder works out the type again from the item and
 * casts the holder to match. updateWithDiffUtils compares the current items with a new list
 * through ContactDiffUtils and hands the result to the inherited update. The optional listener is
 * passed to every contact row so the row can report taps.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.ContactItem

class ContactAdapter(
    layoutInflater: LayoutInflater,
    private val contactListener: ContactListener?,
) : BaseAdapter<ContactItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ContactItem>{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any unknown view type falls back to a contact row, so creating a row never fails on an
        // unexpected number.
        return when (viewType) {
            CONTACT_ITEM_TITLE_TYPE -> ContactTitleViewHolder(layoutInflater, parent)
            CONTACT_ITEM_TYPE -> ContactViewHolder(layoutInflater, parent)
            else -> ContactViewHolder(layoutInflater, parent)
        }
    }

    override fun getItemViewType(item: ContactItem): Int {
        return when (item) {
            is ContactItem.ContactTitle -> CONTACT_ITEM_TITLE_TYPE
            is ContactItem.ContactMainItem -> CONTACT_ITEM_TYPE
            is ContactItem.ContactRegionalItem -> CONTACT_ITEM_TYPE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ContactItem) {
        // The casts are safe only while this mapping stays the same as the one used in
        // onCreateViewHolder. Main and regional items share CONTACT_ITEM_TYPE, so both are cast to
        // ContactViewHolder.
        when (getItemViewType(item)) {
            CONTACT_ITEM_TITLE_TYPE -> (holder as ContactTitleViewHolder).bind(item as ContactItem.ContactTitle)
            CONTACT_ITEM_TYPE -> (holder as ContactViewHolder).bind(item, contactListener)
        }
    }

    override fun updateWithDiffUtils(items: List<ContactItem>) {
        // The diff must be computed from getItems() before the new list replaces it.
        // DiffUtil.calculateDiff runs on the calling thread.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ContactDiffUtils(this.getItems(), items))
        this.updateItemsWithDiffUtil(items, diffResult)
    }

    companion object {
        private const val CONTACT_ITEM_TITLE_TYPE = 0
        private const val CONTACT_ITEM_TYPE = 1
    }
}
