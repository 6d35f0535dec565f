/*
 * Finds the list position of the first cargo request field whose value is invalid. Fields are
 * paired with their list item ids at construction, but validity is checked again on each call.
 * Footer positions are shifted by the number of items placed before the footer.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemIds
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.cargo_request.CargoRequestFooterAdapter

class CargoRequestFieldPositionInListFinder(
    cargoRequestFieldSet: CargoRequestFieldSet,
    private val footerAdapter: CargoRequestFooterAdapter,
    private val totalListItemCount: Int
) {

    private var fieldsByListItemId: Map<Field<*>?, ListItemIds> = mapOf(
        cargoRequestFieldSet.contractField to ListItemIds.CONTRACT,
        cargoRequestFieldSet.fuelContractField to ListItemIds.FUEL_CONTRACT,
        cargoRequestFieldSet.fuelContractCostField to ListItemIds.FUEL_CONTRACT_COST,
        cargoRequestFieldSet.fuelAfterLoadingField to ListItemIds.FUEL_AFTER_LOADING,
        cargoRequestFieldSet.paymentField to ListItemIds.EXPRESS_PAYMENT,
        cargoRequestFieldSet.truckField to ListItemIds.TRUCK,
        cargoRequestFieldSet.driverField to ListItemIds.DRIVER
    )

    init {
        if (cargoRequestFieldSet.isCouplerRequired()) {
            // The trailer field is checked only when a coupler is required.
            fieldsByListItemId = fieldsByListItemId + (cargoRequestFieldSet.trailerField to ListItemIds.TRAILER)
        }
    }

    fun findFirstFieldWithInvalidValueItemPosition(): Int {
        // Takes the smallest footer position among invalid fields, or 0 when there is none.
        // Example: with 20 items in all, a footer of 8 and invalid fields at footer positions 5
        // and 3, the result is 12 + 3 = 15. With no invalid field it is 12.
        val maxFooterPosition = findFieldItemWithInvalidValuePositions()
            .minOrNull() ?: 0

        val headerItemCount = totalListItemCount - footerAdapter.itemCount

        return headerItemCount + maxFooterPosition
    }

    /**
     * A null key, or an item id that the footer adapter cannot place, is dropped.
     */
    private fun findFieldItemWithInvalidValuePositions(): List<Int> {
        return fieldsByListItemId
            .filter { it.key?.isValid() == false }
            .map { it.value }
            .mapNotNull { footerAdapter.getItemPositionByItemId(it.name) }
    }


}
