/*
 * Declares the suspending operations that code above the repository uses for obligatory cargo.
 * These are requesting and verifying a code, loading full request info, listing contracts and
 * contract payments, and rejecting a request. Unlike IObligatoryCargoRepository, it offers full
 * info instead of bare details, and it has no paging or display-count calls.
 */
package su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult

interface ObligatoryCargoModel {

    /**
     * Expects the RequestVerification produced by requestObligatoryCargoVerificationCode, so a
     * caller obtains one from that call before verifying a code.
     */
    suspend fun verifyObligatoryCargoCode(
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<Unit>

    suspend fun requestObligatoryCargoVerificationCode(
        request: CargoRequest
    ): RequestVerificationCodeExecutionResult<RequestVerification>

    /**
     * Returns CargoFullInfo wrapped in its own result type, which has no direct counterpart among
     * the repository's methods.
     */
    suspend fun getObligatoryCargoFullInfo(
        requestId: String
    ): CargoFullInfoExecutionResult<CargoFullInfo>

    suspend fun getObligatoryCargoContracts(
        requestId: String
    ): CargoContractsExecutionResult<List<Contract>>

    suspend fun getObligatoryContractPayments(
        contractId: String,
        fuelContractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ): ExecutionResult<Payments>

    suspend fun rejectObligatoryCargo(requestId: String): CargoRequestExecutionResult<Unit>

}
