/*
 * Drives the transportations list, which mixes ordinary and obligatory transportation rows, plain
 * and shadow dividers, a show-all row and a loader. getItemViewType maps each item's ListItemTypes
 * value to a local code, and onCreateViewHolder builds the holder for that code. onBindViewHolder
 * then dispatches on the code stored in the holder and casts the holder back to the class it was
 * created as. Each of the three listeners goes only to its own row kind, and dividers and the
 * loader get none.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.transportations

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.obligatory_cargo.ObligatoryRequestsLoaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.ObligatoryTransportationViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.ShowAllObligatoryTransportationsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.TransportationViewHolder

class TransportationsAdapter(
    layoutInflater: LayoutInflater,
    private val transportationViewHolderListener: TransportationViewHolder.TransportationViewHolderListener,
    private val obligatoryTransportationViewHolderListener: ObligatoryTransportationViewHolder.ObligatoryTransportationViewHolderListener,
    private val showAllObligatoryTransportationsViewHolderListener: ShowAllObligatoryTransportationsViewHolder.ShowAllObligatoryTransportationsViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * These numbers differ from those in RequestDocumentsAdapter: here 1 is a transportation,
     * there it is a divider. A code means nothing outside the adapter that defines it.
     */
    private companion object {
        const val TYPE_TRANSPORTATION = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_SHADOW_DIVIDER = 3
        const val TYPE_OBLIGATORY_TRANSPORTATION = 4
        const val TYPE_SHOW_ALL_OBLIGATORY_TRANSPORTATIONS = 5
        const val TYPE_LOADER = 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_TRANSPORTATION -> TransportationViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            TYPE_OBLIGATORY_TRANSPORTATION -> ObligatoryTransportationViewHolder(layoutInflater, parent)
            TYPE_SHOW_ALL_OBLIGATORY_TRANSPORTATIONS -> ShowAllObligatoryTransportationsViewHolder(layoutInflater, parent)
            TYPE_LOADER -> ObligatoryRequestsLoaderViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // Reads holder.itemViewType, the code the holder was created with, so each cast matches
        // the class built in onCreateViewHolder. TYPE_LOADER has no branch, so loader rows are
        // shown without any item being bound to them.
        when (holder.itemViewType) {
            TYPE_TRANSPORTATION -> (holder as TransportationViewHolder).bind(item, transportationViewHolderListener)
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
            TYPE_OBLIGATORY_TRANSPORTATION -> (holder as ObligatoryTransportationViewHolder).bind(item, obligatoryTransportationViewHolderListener)
            TYPE_SHOW_ALL_OBLIGATORY_TRANSPORTATIONS -> (holder as ShowAllObligatoryTransportationsViewHolder).bind(
                item, showAllObligatoryTransportationsViewHolderListener
            )
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.TRANSPORTATION -> TYPE_TRANSPORTATION
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            ListItemTypes.OBLIGATORY_TRANSPORTATION -> TYPE_OBLIGATORY_TRANSPORTATION
            // An EXPANDABLE_TEXT item is drawn as the show-all-obligatory-transportations row, not
            // as generic expandable text.
            ListItemTypes.EXPANDABLE_TEXT -> TYPE_SHOW_ALL_OBLIGATORY_TRANSPORTATIONS
            ListItemTypes.LOADER -> TYPE_LOADER
            else -> -1
        }
    }
}
