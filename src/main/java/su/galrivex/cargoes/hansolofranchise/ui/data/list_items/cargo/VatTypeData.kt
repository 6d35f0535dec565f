/*
 * Wraps a nullable PreviewPayments in a data class with value-based equality.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments

data class VatTypeData(
    val previewPayments: PreviewPayments?
)
