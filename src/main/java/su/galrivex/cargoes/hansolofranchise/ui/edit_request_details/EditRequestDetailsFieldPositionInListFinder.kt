/*
 * Maps the payment, truck, driver and (when the truck needs a coupler) trailer fields to their
 * list item ids. It then asks the adapter for the positions of items whose field is still empty
 * and returns the smallest position.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemIds
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.request_details.EditRequestDetailsAdapter

class EditRequestDetailsFieldPositionInListFinder(
    fieldSet: EditRequestDetailsFieldSet,
    private val adapter: EditRequestDetailsAdapter
) {

    private var fieldsByListItemId: Map<Field<*>?, ListItemIds> = mapOf(
        fieldSet.paymentField to ListItemIds.EXPRESS_PAYMENT,
        fieldSet.truckField to ListItemIds.TRUCK,
        fieldSet.driverField to ListItemIds.DRIVER
    )

    /**
     * The coupler check runs once, at construction, so changing the truck afterwards neither adds
     * nor drops the trailer entry.
     */
    init {
        if (fieldSet.isCouplerRequired) {
            fieldsByListItemId = fieldsByListItemId + (fieldSet.trailerField to ListItemIds.TRAILER)
        }
    }

    /**
     * Throws NoSuchElementException when no empty field has a position, because min() fails on an
     * empty list.
     */
    fun findFirstFieldWithoutValueItemPosition(): Int =
        findFieldItemWithoutValuePositions().min()

    /**
     * A null key (payment field never added) passes the filter, and ids the adapter cannot locate
     * are dropped by mapNotNull.
     */
    private fun findFieldItemWithoutValuePositions(): List<Int> = fieldsByListItemId
        .filterKeys { it?.value == null }
        .values
        .mapNotNull { adapter.findItemPositionByListItemId(it.name) }
}
