/*
 * attachedItems becomes the old list and newItems the new one in the inherited ListItemDiffUtils
 * checks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem

class TransportationsSearchFiltersDiffUtils(
    attachedItems: List<ListItem>,
    newItems: List<ListItem>
) : ListItemDiffUtils(attachedItems, newItems)
