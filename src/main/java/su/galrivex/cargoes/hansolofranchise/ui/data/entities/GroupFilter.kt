/*
 * Holds a named, ordered group of chip filters with a nullable default flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

data class GroupFilter(
    val order: Int?,
    val isDefault: Boolean? = false,
    val displayName: String?,
    val value: String?,
    val filters: List<ChipFilter>
)
