/*
 * Implements ObligatoryCargoModel on top of a single IObligatoryCargoRepository supplied at
 * construction. Five of its six methods pass their arguments straight to the repository and return
 * its result as is. The model therefore adds no caching, retries or mapping of its own. The
 * exception is full info, which ObligatoryCargoFullInfoRequestLogic builds from the request id and
 * the same repository. The class holds no mutable state, so concurrent suspend calls share only
 * the repository.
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

/**
 * The repository is the only dependency and is held for the instance's lifetime, and every method
 * below reaches it.
 */
class ObligatoryCargoModelProd(private val obligatoryCargoRepository: IObligatoryCargoRepository) : ObligatoryCargoModel {

    override suspend fun verifyObligatoryCargoCode(
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<Unit> {
        return obligatoryCargoRepository.verifyObligatoryCargoCode(code, requestVerification)
    }

    override suspend fun requestObligatoryCargoVerificationCode(request: CargoRequest): RequestVerificationCodeExecutionResult<RequestVerification> {
        return obligatoryCargoRepository.requestObligatoryCargoVerificationCode(request)
    }

    /**
     * A new ObligatoryCargoFullInfoRequestLogic is built on every call, so no instance of it is
     * reused between request ids.
     */
    override suspend fun getObligatoryCargoFullInfo(requestId: String): CargoFullInfoExecutionResult<CargoFullInfo> {
        return ObligatoryCargoFullInfoRequestLogic(requestId, obligatoryCargoRepository).loadData()
    }

    override suspend fun getObligatoryCargoContracts(requestId: String): CargoContractsExecutionResult<List<Contract>> {
        return obligatoryCargoRepository.getObligatoryCargoContracts(requestId)
    }

    override suspend fun getObligatoryContractPayments(
        contractId: String,
        fuelContractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ): ExecutionResult<Payments> {
        // Arguments go to the repository in the order received, and its result is returned
        // untouched.
        return obligatoryCargoRepository.getObligatoryContractPayments(contractId, fuelContractId, paymentInfoRequest)
    }

    override suspend fun rejectObligatoryCargo(requestId: String): CargoRequestExecutionResult<Unit> {
        return obligatoryCargoRepository.rejectObligatoryCargo(requestId)
    }
}
