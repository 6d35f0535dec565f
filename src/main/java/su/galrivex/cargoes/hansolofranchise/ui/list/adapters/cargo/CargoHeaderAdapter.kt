/*
 * Maps the header items of the cargo screen to five view holder kinds, finding each item's kind
 * from its type first and from its id only when the type lookup returns -1. onCreateViewHolder
 * builds a holder from that number, and onBindViewHolder works it out again from the item to
 * choose the cast. updateWithDiffUtils diffs a new list against the current one with
 * ListItemDiffUtils before the base adapter applies it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.DiffUtilsUpdater
import su.galrivex.cargoes.hansolofranchise.ui.list.diffutils.ListItemDiffUtils
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.AlertViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.HeadingExpandableViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ShadowDividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.CargoHeaderViewHolder

/**
 * Адаптер для хэдера экрана Груза.
 */
class CargoHeaderAdapter(
    layoutInflater: LayoutInflater,
    private val headingExpandableViewHolderListener: HeadingExpandableViewHolder.HeadingExpandableViewHolderListener? = null
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater), DiffUtilsUpdater<ListItem> {

    /**
     * These view type numbers are local to this adapter. They must differ from each other and from
     * -1, the no-match value of both lookup helpers.
     */
    private companion object {
        const val TYPE_CARGO_HEADER = 1
        const val TYPE_DIVIDER = 3
        const val TYPE_EXPANDABLE_HEADING = 4
        const val TYPE_ALERT = 5
        const val TYPE_SHADOW_DIVIDER = 6
    }

    /**
     * An item that matches neither lookup yields -1 and reaches
     * throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_CARGO_HEADER -> CargoHeaderViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_EXPANDABLE_HEADING -> HeadingExpandableViewHolder(layoutInflater, parent)
            TYPE_ALERT -> AlertViewHolder(layoutInflater, parent)
            TYPE_SHADOW_DIVIDER -> ShadowDividerViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    /**
     * The casts rely on the holder having been created for the same item's type, and a mismatch
     * throws ClassCastException. DIVIDER items get no bind call.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (getItemViewType(item)) {
            TYPE_CARGO_HEADER -> (holder as CargoHeaderViewHolder).bind(item)
            // headingExpandableViewHolderListener defaults to null, so this holder may be bound
            // with no listener. Alert holders are always bound with null.
            TYPE_EXPANDABLE_HEADING -> (holder as HeadingExpandableViewHolder).bind(
                item, headingExpandableViewHolderListener
            )
            TYPE_ALERT -> (holder as AlertViewHolder).bind(item, null)
            TYPE_SHADOW_DIVIDER -> (holder as ShadowDividerViewHolder).bind(item)
        }
    }

    /**
     * An ALERT item with id "CARGO_SHORT_INFO" resolves to 5 from its type, not 1. An item of an
     * unmatched type with that id resolves to 1.
     */
    override fun getItemViewType(item: ListItem): Int {
        val byType = getItemViewTypeByType(item)
        return if (byType == -1)
            getItemViewTypeById(item) else byType
    }

    /**
     * this.items is read for the diff before updateItemsWithDiffUtil receives the new list. The
     * diff is computed on the calling thread.
     */
    override fun updateWithDiffUtils(items: List<ListItem>) {
        val diffUtils = ListItemDiffUtils(this.items, items)
        val result = DiffUtil.calculateDiff(diffUtils)
        updateItemsWithDiffUtil(items, result)
    }

    /**
     * Only "CARGO_SHORT_INFO" is recognised, and every other id gives -1.
     */
    private fun getItemViewTypeById(item: ListItem) = when (item.id) {
        "CARGO_SHORT_INFO" -> TYPE_CARGO_HEADER
        else -> -1
    }

    private fun getItemViewTypeByType(item: ListItem) =
        when (item.type) {
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.HEADING_EXPANDABLE -> TYPE_EXPANDABLE_HEADING
            ListItemTypes.ALERT -> TYPE_ALERT
            ListItemTypes.SHADOW_DIVIDER -> TYPE_SHADOW_DIVIDER
            else -> -1
        }
}
