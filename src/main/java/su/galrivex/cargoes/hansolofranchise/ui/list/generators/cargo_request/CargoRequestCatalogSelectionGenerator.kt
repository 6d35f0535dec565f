/*
 * Turns the catalog values on a cargo-request selection screen into list items, one per value and
 * keyed by its id, and marks the item whose id equals the screen's selected id. Each item's
 * description text and its colour come from the same source: the value's trouble when it has one,
 * otherwise its security check.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo_request

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalogValue
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.TroubleType
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection.CargoRequestCatalogSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.SelectWithDescriptionData

class CargoRequestCatalogSelectionGenerator {

    /**
     * Output order and size match catalogValues. No item is marked if selectedValueId matches none
     * of the ids, and every matching item is marked if ids repeat.
     */
    fun createCatalogListItems(screenData: CargoRequestCatalogSelectionScreenData) = screenData.catalogValues
        .map {
            val data = createSelectWithDescriptionData(it, isSelected = it.id == screenData.selectedValueId)
            ListItem(id = it.id, data = data)
        }

    private fun createSelectWithDescriptionData(
        catalogValue: CargoRequestCatalogValue,
        isSelected: Boolean
    ) = SelectWithDescriptionData(
        value = catalogValue.name,
        description = defineDescription(catalogValue),
        descriptionColorResource = defineDescriptionColorResource(catalogValue),
        isSelected = isSelected
    )

    /**
     * Having a trouble at all decides the source. A value with a trouble whose displayName is null
     * gets a null description, even if it also has a security check.
     */
    private fun defineDescription(catalogValue: CargoRequestCatalogValue): String? = if (shouldShowTrouble(catalogValue)) {
        catalogValue.trouble?.displayName
    } else {
        catalogValue.securityCheck?.displayName
    }

    /**
     * Follows the same branch as defineDescription. A missing status or type leaves the colour
     * null rather than falling back to the other source.
     */
    private fun defineDescriptionColorResource(catalogValue: CargoRequestCatalogValue): Int? = if (shouldShowTrouble(catalogValue)) {
        catalogValue.trouble?.type?.let { getTypeColorResource(it) }
    } else {
        catalogValue.securityCheck?.status?.let { getStatusColorResource(it) }
    }

    private fun shouldShowTrouble(catalogValue: CargoRequestCatalogValue) = catalogValue.trouble != null

    /**
     * APPROVED is green, NONE is grey and IN_PROGRESS is blue. Any other status, including any
     * added later, falls through to red.
     */
    private fun getStatusColorResource(status: SecurityCheckStatus): Int =
        when (status) {
            SecurityCheckStatus.APPROVED -> R.color.colorGreen
            SecurityCheckStatus.NONE -> R.color.colorGrey80
            SecurityCheckStatus.IN_PROGRESS -> R.color.colorBlue
            else -> R.color.colorRed
        }

    /**
     * Only a NONE trouble type is grey. Every other type is red.
     */
    private fun getTypeColorResource(type: TroubleType): Int =
        when (type) {
            TroubleType.NONE -> R.color.colorGrey80
            else -> R.color.colorRed
        }
}
