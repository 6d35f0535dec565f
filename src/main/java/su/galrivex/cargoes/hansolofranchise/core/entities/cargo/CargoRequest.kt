/*
 * Carries a cargo request's ids and options as a Parcelable value whose parceling @Parcelize
 * generates, so it can travel in an Intent or Bundle.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.Bonuses
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingPayment

/**
 * driverId, trailerId, truckId and versionStamp have no defaults, so callers must pass them even
 * when null.
 */
@Parcelize
data class CargoRequest(
    val contractId: String,
    val placementId: String,
    val driverId: String?,
    val trailerId: String?,
    val truckId: String?,
    val isExpressPayment: Boolean = false,
    val versionStamp: DateTime?,
    val fuelAfterLoadingPayment: FuelAfterLoadingPayment? = null,
    val afterLoadingPaymentId: String? = null,
    val bonuses: Bonuses? = null,
    val operations: List<OperationRequest>? = null,
    val insurance: InsuranceRequest? = null
) : Parcelable
