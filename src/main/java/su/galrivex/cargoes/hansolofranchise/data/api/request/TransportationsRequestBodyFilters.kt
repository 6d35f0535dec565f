/*
 * Describes the transportation filters sent in a request body, where only isActualOnly must be
 * given and every other field defaults to an empty list or null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.DriverName
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType
import su.galrivex.cargoes.hansolofranchise.data.constants.TransportationsFilterGroup

data class TransportationsRequestBodyFilters(
    val isActualOnly: Boolean,
    val statuses: List<String> = emptyList(),
    val filterGroup: TransportationsFilterGroup? = null,
    val loadingCity: String? = null,
    val unloadingCity: String? = null,
    val driver: DriverName? = null,
    val truckRegistrationNumber: String? = null,
    val managerId: String? = null,
    @Json(name = "dateRange") val period: PeriodRequestBody? = null,
    val placementType: PlacementType? = null,
    val expressPayment: Boolean? = null,
    @Json(name = "fuelAfterLoading") val isFuelAfterLoading: Boolean? = null
)
