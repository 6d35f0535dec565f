/*
 * Holds nullable text with a fixed flag for whether it shows expanded.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class ExpandableTextData(
    val text: String?,
    val isExpanded: Boolean,
)
