/*
 * Builds the selection list for a catalog screen: an optional "any" row followed by one SELECT row
 * per catalog value. The "any" row appears only when the search query is null or empty. It is
 * checked when no value is selected, and its wording depends on the catalog kind. An empty value
 * list gives an empty result.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogValue
import su.galrivex.cargoes.hansolofranchise.ui.catalog_selection.CatalogSelectionScreenData

class CatalogSelectionGenerator {

    fun createSiteSelectionListItems(
        screenData: CatalogSelectionScreenData
    ): List<ListItem> {
        // With no values, even the "any" row is left out.
        if (screenData.catalogValues.isEmpty()) {
            return emptyList()
        }
        return mutableListOf<ListItem>().apply {
            // A null selected id means nothing specific is chosen, so "any" is the checked row.
            val isAnyChecked = screenData.selectedValueId == null
            // показывать пунтк 'Любой' только при отсутствии фильтра
            if (screenData.searchQuery.isNullOrEmpty()) {
                createAnyListItem(screenData.catalog, isAnyChecked).let(::add)
            }
            createCatalogListItems(screenData).let(::addAll)
        }
    }

    private fun createCatalogListItems(screenData: CatalogSelectionScreenData): List<ListItem> =
        with(screenData) {
            // Each value keeps its own id and is marked selected only when that id equals
            // selectedValueId.
            catalogValues.map { catalogValue: CatalogValue ->
                ListItem(
                    type = ListItemTypes.SELECT,
                    id = catalogValue.id,
                    data = SelectionData(
                        name = catalogValue.name,
                        isSelected = (catalogValue.id == selectedValueId)
                    )
                )
            }
        }

    /**
     * The "any" row has no id and is set in bold typography, unlike the value rows.
     */
    private fun createAnyListItem(catalog: Catalog, isSelected: Boolean) = ListItem(
        type = ListItemTypes.SELECT,
        settings = Settings(
            textAppearanceResource = R.style.Typography_Body1_Bold
        ),
        data = SelectionData(
            name = getTextForAny(catalog),
            isSelected = isSelected
        )
    )

    /**
     * Catalogs other than managers, drivers and trucks fall back to the "any city" text.
     */
    private fun getTextForAny(catalog: Catalog) = when (catalog) {
        Catalog.MANAGERS -> ResourcesUtils.getString(R.string.any_manager)
        Catalog.DRIVERS -> ResourcesUtils.getString(R.string.any_driver)
        Catalog.TRUCKS -> ResourcesUtils.getString(R.string.any_truck)
        else -> ResourcesUtils.getString(R.string.any_city)
    }

}
