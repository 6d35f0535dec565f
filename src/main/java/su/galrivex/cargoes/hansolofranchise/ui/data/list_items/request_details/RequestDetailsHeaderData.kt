/*
 * Header state for request details: cargo info and request type, plus a nullable cargo id and a
 * review that defaults to null when omitted.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review

data class RequestDetailsHeaderData(
    val cargoInfo: CargoInfo,
    val requestType: RequestType,
    val cargoId: String?,
    val review: Review? = null
)
