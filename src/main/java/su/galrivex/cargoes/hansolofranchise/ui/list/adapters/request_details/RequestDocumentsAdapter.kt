/*
 * Shows a request's documents list built from dividers, shadow dividers, headings, document rows
 * and placeholders, picking a holder class from each item's ListItem type. getItemViewType turns
 * item.type into a local code, onCreateViewHolder builds the holder for that code, and
 * onBindViewHolder works out the code again from the item and casts the holder to the matching
 * class before binding. Only placeholder rows receive the click listener passed to the
 * constructor.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.request_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.DocumentPlaceholderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.RequestDocumentViewHolder

class RequestDocumentsAdapter(
    layoutInflater: LayoutInflater,
    private val clickListener: View.OnClickListener?,
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * These codes mean something only inside this adapter and just need to be distinct. A -1 from
     * getItemViewType marks an item type this list does not handle.
     */
    private companion object {
        const val TYPE_DIVIDER = 1
        const val TYPE_SHADOW_DIVIDER = 2
        const val TYPE_HEADING = 3
        const val TYPE_DOCUMENT = 4
        const val TYPE_PLACEHOLDER = 5
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_HEADING -> HeadingViewHolder(layoutInflater, parent)
            TYPE_DOCUMENT -> RequestDocumentViewHolder(layoutInflater, parent)
            TYPE_PLACEHOLDER -> DocumentPlaceholderViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override
    fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // The code is worked out again from the item rather than read from the holder. The item
        // must still have the type it had when its holder was created, or the cast below throws
        // ClassCastException. Codes not listed here bind nothing.
        when (getItemViewType(item)) {
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_HEADING -> (holder as HeadingViewHolder).bind(item)
            TYPE_DOCUMENT -> (holder as RequestDocumentViewHolder).bind(item)
            TYPE_PLACEHOLDER -> (holder as DocumentPlaceholderViewHolder).bind(item, clickListener)
            else -> Unit
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.HEADING -> TYPE_HEADING
            ListItemTypes.ITEM -> TYPE_DOCUMENT
            ListItemTypes.PLACEHOLDER -> TYPE_PLACEHOLDER
            else -> -1
        }
    }

}
