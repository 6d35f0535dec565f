/*
 * Holds one individual limit as read from JSON by Moshi, with its contract, amounts, period and
 * statuses.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.LimitStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.LimitTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.LimitUnitStatus
import su.galrivex.cargoes.hansolofranchise.data.api.response.account.ContractInfoResponse

data class IndividualLimitResponse(
    val id: String?,
    val name: String?,
    val contract: ContractInfoResponse?,
    val limit: Double?,
    val availableFuelLimit: Double?,
    val availableBalance: Double?,
    val contractBalance: Double?,
    val duration: Int?,
    val startDate: String?,
    val endDate: String?,
    @Json(name = "status") val limitStatus: LimitStatus?,
    @Json(name = "limitType") val limitTypeStatus: LimitTypeStatus?,
    @Json(name = "limitUnit") val limitUnitStatus: LimitUnitStatus?,
    @Json(name = "fuelTypes") val fuelTypesStatus: List<FuelTypeStatus>?
)
