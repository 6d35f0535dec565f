/*
 * Equality checks for diff callbacks that already know a row's data class. Each check casts both
 * data values and compares them with ==, so it relies on that class's equals. If a row's data is
 * another class, or null, the cast throws instead of the check returning false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.OutlinedSelectionData

/**
 * Content checks shared by diff callbacks. Each casts the data to the class its row type carries.
 */
object CommonListItemsDiffUtils {

    fun areTextWithTitlesSame(oldListItem: ListItem, newListItem: ListItem): Boolean =
        oldListItem.data as TitledTextWithIconData == newListItem.data as TitledTextWithIconData

    fun areButtonsSame(oldListItem: ListItem, newListItem: ListItem): Boolean =
        oldListItem.data as ButtonData == newListItem.data as ButtonData

    fun areOutlinedSelectionsSame(oldListItem: ListItem, newListItem: ListItem): Boolean =
        oldListItem.data as OutlinedSelectionData == newListItem.data as OutlinedSelectionData
}
