/*
 * DiffUtil callback for the cargo request footer, a list of ListItems of many kinds. Rows are
 * matched as in the cargo footer callback, by equal type or equal id. Contents are compared by
 * first requiring equal types. Then either the type, or for other types the id string, picks a
 * helper that casts both items' data to the expected class and compares them with equals. Unlike
 * the cargo footer callback, it gives no change payload.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import androidx.recyclerview.widget.DiffUtil
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.BonusesSwitchData
import su.galrivex.cargoes.hansolofranchise.ui.data.TextWithIconAndHintData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.FuelContractCostData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.PaymentSelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.PriceWithTitleAndIconData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.TotalCostData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.obligatory_cargo.ObligatoryCargoSummaryData

class CargoRequestFooterDiffUtils(
    private val oldList: List<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // A true result here can pair items of different types that share an id, which is why
        // areContentsTheSame checks the type first.
        return oldItem.type == newItem.type || oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Returning false here keeps the type-specific casts below from being applied to data of
        // another type.
        if (oldItem.type != newItem.type) return false

        // Common row types are compared by type, some through the shared CommonListItemsDiffUtils
        // helpers.
        return when(oldItem.type) {
            ListItemTypes.BUTTON ->
                areButtonsSame(oldListItem = oldItem, newListItem = newItem)
            ListItemTypes.INLINE_SELECT ->
                areOutlinedSelectionSame(oldListItem = oldItem, newListItem = newItem)
            ListItemTypes.SELECT ->
                areSelectionSame(oldListItem = oldItem, newListItem = newItem)
            ListItemTypes.TEXT_WITH_TITLE ->
                areTextWithTitlesSame(oldListItem = oldItem, newListItem = newItem)
            ListItemTypes.RADIO_BUTTON ->
                areRadioButtonsSame(oldListItem = oldItem, newListItem = newItem)
            else -> {
                // For the remaining types the id decides which data class to expect; items with
                // differing ids count as changed.
                if (oldItem.id != newItem.id) return false

                // Example: two items with id BONUSES compare their BonusesSwitchData, so a
                // different bonus state marks the row changed and an equal one does not. Ids not
                // listed here are reported unchanged, whatever their data.
                when {
                    oldItem.id == "CARGO_SUMMARY" ->
                        areCargoSummarySame(oldListItem = oldItem, newListItem = newItem)
                    oldItem.id == "FUEL_CONTRACT_COST" ->
                        areFuelContractCostSame(oldListItem = oldItem, newListItem = newItem)
                    oldItem.id == "TOTAL_COST_TEXT" ->
                        areTotalCostSame(oldListItem = oldItem, newListItem = newItem)
                    oldItem.id == "PRICE_TEXT" ->
                        arePriceSame(oldListItem = oldItem, newListItem = newItem)
                    // HINT_TEXT and BLUE_HINT_TEXT share one comparison because both carry
                    // TextWithIconAndHintData.
                    oldItem.id == "HINT_TEXT" ->
                        areHintSame(oldListItem = oldItem, newListItem = newItem)
                    oldItem.id == "BLUE_HINT_TEXT" ->
                        areHintSame(oldListItem = oldItem, newListItem = newItem)
                    oldItem.id == "FUEL_AFTER_LOADING" ->
                        areSwitchSame(oldListItem = oldItem, newListItem = newItem)
                    oldItem.id == "BONUSES" ->
                        areBonusesSame(oldListItem = oldItem, newListItem = newItem)
                    else -> true
                }
            }
        }
    }

    /**
     * Each helper below assumes the data class that belongs to its type or id; a row with that id
     * but other data would throw ClassCastException.
     */
    private fun areBonusesSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItem = oldListItem.data as BonusesSwitchData
        val newItem = newListItem.data as BonusesSwitchData
        return oldItem == newItem
    }

    /**
     * Uses the core SelectionData imported at the top, for the FUEL_AFTER_LOADING switch row.
     */
    private fun areSwitchSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItem = oldListItem.data as SelectionData
        val newItem = newListItem.data as SelectionData
        return oldItem == newItem
    }

    private fun areHintSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItem = oldListItem.data as TextWithIconAndHintData
        val newItem = newListItem.data as TextWithIconAndHintData
        return newItem == oldItem
    }

    /**
     * Used for PRICE_TEXT rows.
     */
    private fun arePriceSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItem = oldListItem.data as PriceWithTitleAndIconData
        val newItem = newListItem.data as PriceWithTitleAndIconData
        return newItem == oldItem
    }

    /**
     * Used for TOTAL_COST_TEXT rows.
     */
    private fun areTotalCostSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItem = oldListItem.data as TotalCostData
        val newItem = newListItem.data as TotalCostData
        return newItem == oldItem
    }

    /**
     * Used for FUEL_CONTRACT_COST rows.
     */
    private fun areFuelContractCostSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItem = oldListItem.data as FuelContractCostData
        val newItem = newListItem.data as FuelContractCostData
        return newItem == oldItem
    }

    /**
     * Used for CARGO_SUMMARY rows, whose data is ObligatoryCargoSummaryData.
     */
    private fun areCargoSummarySame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItem = oldListItem.data as ObligatoryCargoSummaryData
        val newItem = newListItem.data as ObligatoryCargoSummaryData
        return oldItem == newItem
    }

    /**
     * This helper and the next two delegate to CommonListItemsDiffUtils, so text-with-title,
     * button and outlined-selection rows follow that shared comparison.
     */
    private fun areTextWithTitlesSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        return CommonListItemsDiffUtils.areTextWithTitlesSame(oldListItem, newListItem)
    }

    private fun areButtonsSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        return CommonListItemsDiffUtils.areButtonsSame(oldListItem, newListItem)
    }

    private fun areOutlinedSelectionSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        return CommonListItemsDiffUtils.areOutlinedSelectionsSame(oldListItem, newListItem)
    }

    private fun areSelectionSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        // UI selection data, not the core SelectionData used for switches
        val oldItem = oldListItem.data as su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.SelectionData
        val newItem = newListItem.data as su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.SelectionData
        return oldItem == newItem
    }

    /**
     * RADIO_BUTTON rows carry PaymentSelectionData, so a different payment choice shows up as a
     * changed row.
     */
    private fun areRadioButtonsSame(oldListItem: ListItem, newListItem: ListItem): Boolean {
        val oldItems = oldListItem.data as PaymentSelectionData
        val newItems = newListItem.data as PaymentSelectionData
        return oldItems == newItems
    }
}
