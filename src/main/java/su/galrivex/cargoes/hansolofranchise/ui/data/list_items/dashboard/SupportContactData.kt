/*
 * Holds nullable label and description strings and a non-null Int iconResource.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard

data class SupportContactData(
    val label: String?,
    val description: String?,
    val iconResource: Int
)
