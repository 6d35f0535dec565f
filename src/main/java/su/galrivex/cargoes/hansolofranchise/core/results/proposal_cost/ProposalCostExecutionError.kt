/*
 * Defines the closed set of failures for a proposal cost request. Unlike the cargo error set,
 * InvalidFormData here carries a non-null ErrorData.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError

sealed class ProposalCostExecutionError {
    object EmptyError : ProposalCostExecutionError()
    class InvalidFormData(val data: ErrorData) : ProposalCostExecutionError()
    /**
     * Being a data class, it compares by errorType, while the other payload cases compare by
     * reference.
     */
    data class CargoStatusError(val errorType: CargoError) : ProposalCostExecutionError()
    class Expected(val data: ErrorData): ProposalCostExecutionError()
    class Failure(val throwable: ApplicationThrowable): ProposalCostExecutionError()
}
