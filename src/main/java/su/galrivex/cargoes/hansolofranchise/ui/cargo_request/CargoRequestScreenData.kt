/*
 * Holds one immutable snapshot of what the cargo request screen shows: the possibly null cargo,
 * contract info, the request field set, and flags for expansion, sending, validity and refreshing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionType
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState

data class CargoRequestScreenData(
    val cargoFullInfo: CargoFullInfo?,
    val infoForContract: CargoInfoForContract,
    val cargoRequestFieldSet: CargoRequestFieldSet,
    val isBaseBlockExpanded: Boolean,
    val isMakingRequest: Boolean,
    val isRequestEnabled: Boolean,
    val hasInvalidField: Boolean,
    val isRefreshing: Boolean,
    val contractState: CargoBlockState,
    val isPlannedArrivalTimeChanged: Boolean = false,
    val isMarketingPRMBonusMay2025: Boolean = false,
    val isRecalculation: Boolean = false,
    val insuranceOptionsState: Map<InsuranceOptionType, Boolean> = emptyMap(),
)
