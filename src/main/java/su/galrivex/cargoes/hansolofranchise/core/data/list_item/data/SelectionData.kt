/*
 * Pairs a possibly null name with whether that entry is selected.
 */
package su.galrivex.cargoes.hansolofranchise.core.data.list_item.data

data class SelectionData(
    val name: String?,
    val isSelected: Boolean
)
