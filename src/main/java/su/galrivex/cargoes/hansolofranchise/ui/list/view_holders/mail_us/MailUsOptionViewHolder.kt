/*
 * Shows one mail-us option row. bind stores the list item and listener, casts the item's data to
 * TitledTextWithIconData, fills the title and description from it, then attaches a click handler
 * to the row's root view. The handler reads the stored item and listener when the tap happens, so
 * after a rebind it reports the most recently bound item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.mail_us

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.MailUsOptionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData

class MailUsOptionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.mail_us_option_item) {

    private val binding = MailUsOptionItemBinding.bind(itemView)

    /**
     * Null until the first bind; the click handler returns early and reports nothing while it is
     * null.
     */
    private var item: ListItem? = null
    private var listener: MailUsOptionViewHolderListener? = null
    private var data: TitledTextWithIconData? = null

    fun bind(item: ListItem, listener: MailUsOptionViewHolderListener) {
        this.item = item
        this.listener = listener
        // The cast throws ClassCastException for any other data type, so only
        // TitledTextWithIconData items may be routed to this holder.
        data = item.data as TitledTextWithIconData

        showTitle()
        showDescription()
        setupListener()
    }

    private fun showTitle() {
        binding.titleText.text = data?.title
    }

    private fun showDescription() {
        binding.descriptionText.text = data?.text
    }

    private fun setupListener() {
        binding.root.setOnClickListener {
            val item = item ?: return@setOnClickListener
            listener?.onMailUsOptionClicked(item)
        }
    }

    interface MailUsOptionViewHolderListener {
        fun onMailUsOptionClicked(listItem: ListItem)
    }
}
