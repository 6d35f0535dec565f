/*
 * Maps search-result list items onto five view holder kinds: getItemViewType turns each ListItem's
 * type into a private integer code, onCreateViewHolder builds the matching holder for that code,
 * and onBindViewHolder casts the holder back by its itemViewType before binding it. All three
 * methods have to agree on the same constants, so adding a row kind means a new constant plus a
 * branch in each of them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.AppliedFiltersInfoViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.EmptySearchViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.TransportationViewHolder

class TransportationsSearchResultAdapter(
    layoutInflater: LayoutInflater,
    private val transportationViewHolderListener: TransportationViewHolder.TransportationViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * Any code outside 1 to 5, including the -1 that getItemViewType returns for an unmapped item
     * type, matches no case and reaches throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_SEARCH_PARAMS -> AppliedFiltersInfoViewHolder(layoutInflater, parent)
            TYPE_TRANSPORTATION -> TransportationViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_EMPTY -> EmptySearchViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // Dispatches on the holder's own itemViewType rather than on the item, so each cast lines
        // up with the class chosen in onCreateViewHolder; only transportation rows also receive
        // the listener.
        when (holder.itemViewType) {
            TYPE_SEARCH_PARAMS -> (holder as AppliedFiltersInfoViewHolder).bind(item)
            TYPE_TRANSPORTATION -> (holder as TransportationViewHolder).bind(
                item, transportationViewHolderListener
            )
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_EMPTY -> (holder as EmptySearchViewHolder).bind(item)
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        // For example, an item of type TEXT maps to 1 and is shown as the applied-filters summary,
        // while an item of type ITEM maps to 5 and gets the empty-search holder.
        return when (item.type) {
            ListItemTypes.TEXT -> TYPE_SEARCH_PARAMS
            ListItemTypes.TRANSPORTATION -> TYPE_TRANSPORTATION
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.ITEM -> TYPE_EMPTY
            else -> -1
        }
    }

    private companion object {
        const val TYPE_SEARCH_PARAMS = 1
        const val TYPE_TRANSPORTATION = 2
        const val TYPE_DIVIDER = 3
        const val TYPE_SHADOW_DIVIDER = 4
        const val TYPE_EMPTY = 5
    }
}
