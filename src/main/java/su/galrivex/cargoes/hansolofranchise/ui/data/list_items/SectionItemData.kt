/*
 * Holds a section entry: id, label, optional description and an Int icon resource id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class SectionItemData(
    val id: String,
    val label: String,
    val description: String?,
    val iconResId: Int
)
