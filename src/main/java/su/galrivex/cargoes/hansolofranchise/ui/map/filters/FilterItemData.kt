/*
 * One filter row: a label, an optional summary of selected values, and a spacer flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

data class FilterItemData(
    val displayName: String,
    val selectedValues: String? = null,
    val spacer: Boolean = false
)
