/*
 * Builds each section of one cargo request screen from a single stored CargoFullInfo, which may be
 * null. It delegates to header, base and footer generators that all share one
 * CargoCommonListItemsGenerator. The expanded-state holder is passed only to the base generator.
 * The class keeps no list of its own, so callers request each section separately and in whatever
 * order they need.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.CargoRequestFooter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo.CargoBaseListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo.CargoCommonListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo.CargoHeaderListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class CargoRequestListItemsGenerator(
    private val cargoFullInfo: CargoFullInfo?,
    expandedStateHolder: ExpandedStateHolder
) {
    private val commonListItemsGenerator = CargoCommonListItemsGenerator()
    private val baseListItemsGenerator = CargoBaseListItemsGenerator(commonListItemsGenerator, expandedStateHolder)
    private val footerListItemsGenerator = CargoRequestFooterListItemsGenerator(commonListItemsGenerator)
    private val headerListItemsGenerator = CargoHeaderListItemsGenerator(commonListItemsGenerator)

    fun createHeaderListItems(isExpanded: Boolean): List<ListItem> =
        headerListItemsGenerator.createRequestListItems(cargoFullInfo, isExpanded)

    fun createFooterListItems(cargoRequestFooter: CargoRequestFooter): List<ListItem> =
        footerListItemsGenerator.createListItems(cargoRequestFooter)

    /**
     * Makes exactly the same call as createFooterListItems, so both return the same items for the
     * same footer.
     */
    fun createObligatoryRequestFooterListItems(cargoRequestFooter: CargoRequestFooter): List<ListItem> =
        footerListItemsGenerator.createListItems(cargoRequestFooter)

    // Base items are built without the planned arrival time rows
    fun createBaseListItems(): List<ListItem> = baseListItemsGenerator.createListItems(cargoFullInfo)

    fun createObligatoryRequestBaseListItems(): List<ListItem> = baseListItemsGenerator.createObligatoryRequestListItems(cargoFullInfo)

    /**
     * Uses the same stored cargoFullInfo as the base sections, so these rows describe the same
     * cargo as the rows built without them.
     */
    fun createPlannedArrivalTimeListItems(): List<ListItem> = baseListItemsGenerator.createPlannedArrivalTimeListItems(cargoFullInfo)
}
