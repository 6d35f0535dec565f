/*
 * Immutable display values for an outlined selection item; every text may be null, and it starts
 * enabled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection

data class OutlinedSelectionData(
    val text: String?,
    val hint: String?,
    val title: String?,
    val caption: String?,
    val error: String?,
    val isEnabled: Boolean = true,
)
