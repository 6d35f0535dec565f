/*
 * Row holder that inflates item_contact_title and shows the text of one section heading.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ItemContactTitleBinding
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.ContactItem

class ContactTitleViewHolder(
    layoutInflater: LayoutInflater,
    private val parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.item_contact_title) {

    private val binding = ItemContactTitleBinding.bind(itemView)

    fun bind(title: ContactItem.ContactTitle) {
        binding.subscriptionTitleText.setText(title.title)
        // The row at adapter position 0 gets no top margin, so the list starts flush. Every later
        // title gets 16dp converted to pixels. The margin is set again on each bind because
        // recycled holders move between positions. The cast requires the text view's parent in the
        // layout to be a FrameLayout.
        val topMargin = if (absoluteAdapterPosition == 0) 0 else ResourcesUtils.getPxByDp(16)
        (binding.subscriptionTitleText.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
    }
}
