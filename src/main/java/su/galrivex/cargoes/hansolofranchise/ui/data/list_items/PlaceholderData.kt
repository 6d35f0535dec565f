/*
 * Holds three placeholder texts plus a PlaceholderType that selects one of three kinds.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class PlaceholderData(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val type: PlaceholderType
)
