/*
 * Builds the rows of the cargo sorting sheet. A "sort" header comes first, then one SELECT row per
 * available sort method, ordered by its order value, with the selected method marked by equality.
 * When VAT rates are available, a divider, a "display" header and one CHIPS row with all rates
 * follow. With no VAT rates the sheet ends after the sort methods.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRatesData
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem

class CargosSortingGenerator {

    fun createListItems(cargosDisplaySettings: CargosDisplaySettings): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            add(createSortingMethodsHeaderListItem())
            createSortingMethodsListItems(cargosDisplaySettings).let(::addAll)
            createVatRatesListItems(cargosDisplaySettings).let(::addAll)
        }
    }

    private fun createSortingMethodsHeaderListItem(): ListItem {
        return createHeaderListItem(
            header = ResourcesUtils.getString(R.string.title_sort)
        )
    }

    private fun createSortingMethodsListItems(cargosDisplaySettings: CargosDisplaySettings): List<ListItem> {
        // sortedBy places methods with a null order first. The row id is the order as text, for
        // example order 2 gives "2", and null becomes "-1", so several methods without an order
        // share the id "-1". A missing display name shows as empty text.
        val selectSheetItems = cargosDisplaySettings.availableSortMethods
            .sortedBy { it.order }
            .map { sortingMethod ->
                SelectBottomSheetItem(
                    id = (sortingMethod.order ?: -1).toString(),
                    text = sortingMethod.displayName ?: "",
                    isSelected = sortingMethod == cargosDisplaySettings.selectedSortMethod
                )
            }
        // Each sheet item is wrapped as a SELECT row with no id of its own.
        return selectSheetItems.map { selectSheetItem ->
            ListItem(
                type = ListItemTypes.SELECT,
                data = selectSheetItem
            )
        }
    }

    /**
     * The divider is padded 8dp above and below, taken from the companion constant.
     */
    private fun createDividerListItem(): ListItem = ListItem(
        type = ListItemTypes.DIVIDER,
        data = Unit,
        settings = Settings(
            marginTopInDp = DIVIDER_VERTICAL_PADDING,
            marginBottomInDp = DIVIDER_VERTICAL_PADDING
        )
    )

    private fun createVatRatesHeaderListItem(): ListItem {
        return createHeaderListItem(
            header = ResourcesUtils.getString(R.string.title_display)
        )
    }

    private fun createVatRatesListItem(cargosDisplaySettings: CargosDisplaySettings): ListItem {
        return ListItem(
            type = ListItemTypes.CHIPS,
            data = VatRatesData(
                cargosDisplaySettings.availableVatRates
            )
        )
    }

    private fun createVatRatesListItems(
        cargosDisplaySettings: CargosDisplaySettings
    ): List<ListItem> {
        // No rates means no divider and no header either, so no empty "display" section is shown.
        if (cargosDisplaySettings.availableVatRates.isEmpty()) {
            return emptyList()
        }
        return mutableListOf<ListItem>().apply {
            add(createDividerListItem())
            add(createVatRatesHeaderListItem())
            // A single chips row carries the whole list of available rates.
            add(createVatRatesListItem(cargosDisplaySettings))
        }
    }

    /**
     * Header rows carry the plain string as their data.
     */
    private fun createHeaderListItem(header: String) = ListItem(
        type = ListItemTypes.HEADER,
        data = header
    )

    private companion object {
        @Deprecated("TODO Purge")
        const val DIVIDER_VERTICAL_PADDING = 8
    }

}
