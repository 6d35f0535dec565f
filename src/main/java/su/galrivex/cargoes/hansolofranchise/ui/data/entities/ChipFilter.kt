/*
 * Holds one filter chip's label, value and default flag, all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

data class ChipFilter(
    val isDefault: Boolean? = false,
    val displayName: String?,
    val value: String?
)
