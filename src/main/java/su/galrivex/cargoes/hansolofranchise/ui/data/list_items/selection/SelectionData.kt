/*
 * Selection item values: only label is required; value and error default to null, and both flags
 * default to true.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection

data class SelectionData(
    val label: String,
    val value: String? = null,
    val error: String? = null,
    val changeLabelStyle: Boolean = true,
    val isChangeable: Boolean = true,
)
