/*
 * Pairs payment conditions with cargo contract info as the input for editing request details.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract

data class EditRequestDetailsData(
    val paymentConditions: RequestPaymentConditions,
    val cargoInfoForContract: CargoInfoForContract
)
