/*
 * Immutable snapshot of what a cargo request footer shows and acts on: the request type, the
 * available contracts, the cargo and contract data, the field set and the submission status flags.
 * Every property is a val, so a changed footer is a new instance. The trailing flags default to
 * false and the insurance map defaults to empty, so callers may leave them out.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestFieldSet

/**
 * cargoDetails is the only nullable property, and nothing here keeps the flags consistent with
 * each other, for example isMakingRequest against isRequestEnabled.
 */
data class CargoRequestFooter(
    val type: RequestType,
    val contracts: List<Contract>,
    val cargoDetails: CargoDetails?,
    val infoForContract: CargoInfoForContract,
    val fieldSet: CargoRequestFieldSet,
    val isMakingRequest: Boolean,
    val hasInvalidField: Boolean,
    val isRequestEnabled: Boolean,
    val contractState: CargoBlockState,
    val isPlannedArrivalTimeChanged: Boolean = false,
    val isMarketingPRMBonusMay2025: Boolean = false,
    val isRecalculation: Boolean = false,
    val insuranceOptionsState: Map<InsuranceOptionType, Boolean> = emptyMap(),
)
