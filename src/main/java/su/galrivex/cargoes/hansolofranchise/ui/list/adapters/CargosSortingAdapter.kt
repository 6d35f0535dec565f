/*
 * Builds the sorting sheet's list from four row kinds (header, sorting option, divider and chip
 * row), chosen by ListItem.type alone. getItemViewType maps each type to a local constant, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder casts the holder back by
 * holder.itemViewType and passes the item along with the select or VAT-rate listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.core.base.list.adapters.BaseAdapter
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.DividerViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.VatRatesViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargos_sort.CargosSortingHeaderViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.select_bottom_sheet.SelectBottomSheetViewHolder

class CargosSortingAdapter(
    layoutInflater: LayoutInflater,
    private val selectViewHolderListener: SelectBottomSheetViewHolder.SelectBottomSheetViewHolderListener,
    private val vatRatesViewHolderListener: VatRatesViewHolder.VatRatesViewHolderListener
) : BaseAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * Types outside the four constants, such as the -1 returned for any other ListItemTypes value,
     * go to throwUnknownViewHolderTypeException().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_HEADER -> CargosSortingHeaderViewHolder(layoutInflater, parent)
            TYPE_SORTING_METHOD -> SelectBottomSheetViewHolder(layoutInflater, parent)
            TYPE_DIVIDER -> DividerViewHolder(layoutInflater, parent)
            TYPE_CHIPS -> VatRatesViewHolder(layoutInflater, parent)
            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (holder.itemViewType) {
            TYPE_HEADER -> (holder as CargosSortingHeaderViewHolder).bind(item)
            // Unlike the other branches, this one binds item.data rather than the item. A SELECT
            // row must therefore carry a SelectBottomSheetItem, since the as cast throws on any
            // other data, null included.
            TYPE_SORTING_METHOD ->
                (holder as SelectBottomSheetViewHolder).bind(item.data as SelectBottomSheetItem, selectViewHolderListener)
            TYPE_DIVIDER -> (holder as DividerViewHolder).bind(item)
            TYPE_CHIPS -> (holder as VatRatesViewHolder).bind(item, vatRatesViewHolderListener)
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        return when (item.type) {
            ListItemTypes.HEADER -> TYPE_HEADER
            // SELECT here means a sorting option in the sheet, while CargosAdapter maps the same
            // type to its sort row.
            ListItemTypes.SELECT -> TYPE_SORTING_METHOD
            ListItemTypes.DIVIDER -> TYPE_DIVIDER
            ListItemTypes.CHIPS -> TYPE_CHIPS
            else -> -1
        }
    }

    /**
     * Constants are local to this adapter and may repeat values used by other adapters.
     */
    private companion object {
        // adapter's inner types
        const val TYPE_HEADER = 0

        const val TYPE_SORTING_METHOD = 1

        const val TYPE_DIVIDER = 2

        const val TYPE_CHIPS = 3
    }
}
