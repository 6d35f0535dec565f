/*
 * Holds a chip's nullable id and name plus whether it is selected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class ChipData(
    val id: String?,
    val name: String?,
    val isSelected: Boolean
)
