/*
 * Holds a nullable value and description for a selectable row, plus an optional color resource.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class SelectWithDescriptionData(
    val value: String?,
    val description: String?,
    val descriptionColorResource: Int?,
    val isSelected: Boolean,
)
