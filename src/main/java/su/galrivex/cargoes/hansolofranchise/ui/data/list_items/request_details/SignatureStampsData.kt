/*
 * Pairs a request's requisites with cargo info that may be null, as state for a
 * signatures-and-stamps list item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestRequisites

data class SignatureStampsData(
    val requisites: RequestRequisites,
    val cargoInfo: CargoInfo?
)
