/*
 * Carries a list of service contracts that Moshi reads from the JSON key items into the contracts
 * property.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.contract

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract

data class ServiceContractsResponse(
    @Json(name = "items")
    val contracts: List<ServiceContract>?,
)
