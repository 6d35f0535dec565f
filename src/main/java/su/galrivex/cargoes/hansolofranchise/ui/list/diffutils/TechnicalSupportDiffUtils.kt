/*
 * Applies ListItemDiffUtils rules unchanged; only the class name sets it apart.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem

class TechnicalSupportDiffUtils(
    oldList: List<ListItem>,
    newList: List<ListItem>
) : ListItemDiffUtils(oldList, newList)
