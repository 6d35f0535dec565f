/*
 * Holds an optional list of CarrierContractor items and an optional total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor

data class CarrierContractorsResponse(
    val items: List<CarrierContractor>?,
    val totalCount: Int?,
)
