/*
 * Holds a cargo document with its previous version, position flags and an expanded state that
 * starts false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument

/**
 * isExpanded is a var, so it can change after creation, which also changes equals and hashCode
 * results.
 */
data class ExpandableDocumentData(
    val document: CargoDocument?,
    val previousDocument: CargoDocument?,
    val hasPrevious: Boolean,
    val isLastDocument: Boolean,
    var isExpanded: Boolean = false
)
