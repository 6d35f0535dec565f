/*
 * Declares the suspending data-access contract for obligatory cargo requests. It covers loading
 * one request's details, requesting and checking a verification code, listing contracts and their
 * payments, rejecting a request, and paging through requests. Each call returns its own
 * ExecutionResult subtype, so callers branch on the result type of each operation rather than on
 * one shared error shape. Only the display count comes back as a bare Int.
 */
package su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult

interface IObligatoryCargoRepository {

    suspend fun getObligatoryCargoDetails(requestId: String): CargoRequestExecutionResult<CargoDetails>

    /**
     * Takes a RequestVerification, the type that requestObligatoryCargoVerificationCode returns,
     * together with the code to check.
     */
    suspend fun verifyObligatoryCargoCode(
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<Unit>

    suspend fun requestObligatoryCargoVerificationCode(
        request: CargoRequest
    ): RequestVerificationCodeExecutionResult<RequestVerification>

    suspend fun getObligatoryCargoContracts(
        requestId: String
    ): CargoContractsExecutionResult<List<Contract>>

    /**
     * Needs both the request id and the contract id plus a PaymentInfoRequest, and its result is
     * the generic ExecutionResult rather than a cargo-specific subtype.
     */
    suspend fun getObligatoryContractPayments(
        requestId: String,
        contractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ): ExecutionResult<Payments>

    suspend fun rejectObligatoryCargo(requestId: String): CargoRequestExecutionResult<Unit>

    suspend fun getObligatoryRequests(pagination: Pagination): ExecutionResult<TransportationItemsResponseDto>

    /**
     * Returns a plain Int with no result wrapper, so an implementation has no typed way to report
     * a failed lookup here.
     */
    suspend fun getObligatoryRequestsDisplayCount(): Int

}
