/*
 * Holds one immutable snapshot of an edit-request-details screen: cargo, payment, fuel and
 * verification data, an editable field set, and flags for unchanged input, request submission and
 * refreshing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingData
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.core.network.errors.EditRequestDetailsVerificationError

/**
 * Every property has a default, so the no-argument constructor gives an empty state with null data
 * and false flags; as a data class it can be updated through copy() and compared by value.
 */
data class EditRequestDetailsScreenData(
    val cargoInfoForContract: CargoInfoForContract? = null,
    val paymentConditions: RequestPaymentConditions? = null,
    val verificationError: EditRequestDetailsVerificationError? = null,

    val fieldSet: EditRequestDetailsFieldSet = EditRequestDetailsFieldSet(),
    val isNoChanges: Boolean = false,

    val isMakingRequest: Boolean = false,
    val isMakeRequestEnabled: Boolean = false,

    val isRefreshing: Boolean = false,

    val fuelAfterLoading: FuelAfterLoadingData? = null,
)
