/*
 * Immutable data class bundling the ids and options for one cargo request; placement and contract
 * ids are required, and truck, trailer, driver and version stamp have no defaults.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.Bonuses
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationRequest

/**
 * Only expressPayment defaults to false; the last five fields default to null when omitted.
 */
data class CargoRequestBody(
    val placementId: String,
    val contractId: String,
    val truckId: String?,
    val trailerId: String?,
    val driverId: String?,
    val versionStamp: DateTime?,
    val expressPayment: Boolean = false,
    val fuelAfterLoadingPayment: FuelAfterLoadingPayment? = null,
    val afterLoadingPaymentId: String? = null,
    val bonuses: Bonuses? = null,
    val operations: List<OperationRequest>? = null,
    val insurance: InsuranceRequest? = null
)
