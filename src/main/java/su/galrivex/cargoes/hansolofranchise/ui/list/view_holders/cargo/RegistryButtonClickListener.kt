/*
 * Receives placeholder button clicks from PlaceholderViewHolder, along with the placeholder's
 * type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PlaceholderType

interface RegistryButtonClickListener {
    fun onPlaceholderButtonClick(type: PlaceholderType)
}
