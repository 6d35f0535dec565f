/*
 * Builds a short list of mail-us option rows separated by plain or shadow dividers.
 * getItemViewType maps item.type to one of three private codes, and onCreateViewHolder creates the
 * matching holder. onBindViewHolder then binds it, passing the listener given at construction only
 * to option rows.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.mail_us

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.mail_us.MailUsOptionViewHolder

class MailUsAdapter(
    layoutInflater: LayoutInflater,
    private val mailUsOptionViewHolderListener: MailUsOptionViewHolder.MailUsOptionViewHolderListener,
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * Unknown codes, including the -1 from an unmapped item type, go to
     * throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_MAIL_US_OPTION -> MailUsOptionViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * Dispatch uses the holder's itemViewType, the code it was created for, rather than
     * recomputing a code from the item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (holder.itemViewType) {
            TYPE_MAIL_US_OPTION -> {
                (holder as MailUsOptionViewHolder).bind(item, mailUsOptionViewHolderListener)
            }
            TYPE_DIVIDER -> {
                (holder as DividerViewHolder).bind(item)
            }
            TYPE_SHADOW_DIVIDER -> {
                (holder as ShadowDividerViewHolder).bind(item)
            }
        }
    }

    override fun getItemViewType(item: ListItem) =
        getItemViewTypeByItemType(item)

    /**
     * Only ITEM, DIVIDER and SHADOW_DIVIDER are recognized. ITEM rows become options, and any
     * other type yields -1.
     */
    private fun getItemViewTypeByItemType(item: ListItem) =
        when (item.type) {
            ListItemTypes.ITEM -> TYPE_MAIL_US_OPTION
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            else -> -1
        }

    /**
     * These codes must stay distinct and must differ from -1.
     */
    private companion object {
        private const val TYPE_MAIL_US_OPTION = 1
        private const val TYPE_DIVIDER = 2
        private const val TYPE_SHADOW_DIVIDER = 3
    }
}
