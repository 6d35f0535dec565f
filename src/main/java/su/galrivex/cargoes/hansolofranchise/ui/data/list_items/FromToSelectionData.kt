/*
 * Holds an optional pair of from and to strings, both defaulting to null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class FromToSelectionData(
    val fromValue: String? = null,
    val toValue: String? = null,
)
