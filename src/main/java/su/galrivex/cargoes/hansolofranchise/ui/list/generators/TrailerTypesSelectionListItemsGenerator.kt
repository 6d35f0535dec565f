/*
 * Turns a set of trailer types into one selection row per type. Each row is marked selected when
 * the selected set holds a type with the same name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

class TrailerTypesSelectionListItemsGenerator {

    /**
     * Rows follow the iteration order of allTrailerTypes, and an empty allTrailerTypes gives an
     * empty list. Selected types that are absent from allTrailerTypes produce no row.
     */
    fun generateListItems(
        selectedTrailerTypes: Set<TrailerType>,
        allTrailerTypes: Set<TrailerType>
    ): List<ListItem> {
        return allTrailerTypes.map { trailerType ->
            createSelectionListItem(
                trailerType = trailerType,
                selectedTrailerTypes = selectedTrailerTypes
            )
        }
    }

    /**
     * Matching is by name rather than by equality, so a selected entry counts even when its other
     * fields differ. The same name also serves as the row id.
     */
    private fun createSelectionListItem(
        trailerType: TrailerType,
        selectedTrailerTypes: Set<TrailerType>
    ): ListItem {
        return ListItem(
            id = trailerType.name,
            data = SelectionData(
                name = trailerType.name,
                isSelected = selectedTrailerTypes.any { it.name == trailerType.name }
            )
        )
    }
}
