/*
 * Pairs a label with a value; either may be null, and neither has a default.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class PropertyData(
    val label: String?,
    val value: String?
)
