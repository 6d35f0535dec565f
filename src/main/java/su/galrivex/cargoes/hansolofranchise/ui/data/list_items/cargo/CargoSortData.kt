/*
 * Holds a SortMethod and a VatRate, and either can be null, so readers must handle an unset value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod

data class CargoSortData(
    val sortMethod: SortMethod?,
    val selectedVatRate: VatRate?,
)
