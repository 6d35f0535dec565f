/*
 * Shows a mixed list of trips and divider rows in a RecyclerView, built on a BaseAdapter whose
 * items are typed as Any. getItemViewType maps each item to one of three private codes.
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder casts the holder and
 * the item back and binds them. Trip rows also receive the listener passed to the constructor, so
 * row events reach whoever created the adapter.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.trip.TripViewHolder

class TripsAdapter(
    layoutInflater: LayoutInflater,
    private val tripViewHolderListener: TripViewHolder.TripViewHolderListener
) : BaseAdapter<Any, BaseViewHolder>(layoutInflater) {

    /**
     * Builds a holder from the code that getItemViewType produced; -1 and any other unknown code
     * fall to throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_TRIP -> TripViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any) {
        // Switches on the holder's own itemViewType, so the casts below hold only while the item
        // at this position still maps to the code the holder was built for; a Trip bound to a
        // divider holder would fail its cast.
        when (holder.itemViewType) {
            TYPE_TRIP -> {
                holder as TripViewHolder
                item as Trip
                holder.bind(item, tripViewHolderListener)
            }
            TYPE_DIVIDER -> {
                holder as DividerViewHolder
                item as ListItem
                holder.bind(item)
            }
            TYPE_SHADOW_DIVIDER -> {
                holder as ShadowDividerViewHolder
                item as ListItem
                holder.bind(item)
            }
        }
    }

    /**
     * Example: a Trip gives 1, and a ListItem of type DIVIDER gives 2. A ListItem of any type
     * other than the two divider types gives -1, and so does an object of any other class.
     */
    override fun getItemViewType(item: Any): Int {
        return when {
            item is Trip -> TYPE_TRIP
            item is ListItem -> getListItemViewType(item)
            else -> -1
        }
    }

    private fun getListItemViewType(item: ListItem) = when (item.type) {
        ListItemTypes.DIVIDER -> TYPE_DIVIDER
        ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
        else -> -1
    }

    /**
     * These codes tie getItemViewType to both when statements, so a value changed here changes all
     * three places.
     */
    private companion object {
        const val TYPE_TRIP = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_SHADOW_DIVIDER = 3
    }
}
