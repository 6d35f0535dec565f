/*
 * Serves obligatory cargo requests: the paginated list, details, contracts, payments, a two-step
 * code verification and rejection, each by running a call on retrofitFactory.apiGateway inside an
 * executor's sendData or readData block. The display limit for the list comes from Firebase Remote
 * Config rather than the network. Verification runs in order:
 * requestObligatoryCargoVerificationCode returns a RequestVerification, whose documentId and
 * versionStamp verifyObligatoryCargoCode sends back with the user's code. Two executors are fields
 * shared across calls, while the other three are created fresh on each call.
 */
package su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.cargo_contracts.CargoContractsExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.obligatory_cargo.CargoRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.RequestVerificationCodeExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.VerifyRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.ObligatoryRequestsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RequestVerificationRequestBody
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class ObligatoryCargoRepository(private val retrofitFactory: IRetrofitFactory,private val remoteConfig: FirebaseRemoteConfig) : IObligatoryCargoRepository {

    /**
     * Shared by getObligatoryRequests and getObligatoryContractPayments.
     */
    private val apiRequestExecutor = APIRequestExecutor()
    /**
     * Shared by getObligatoryCargoDetails (readData) and rejectObligatoryCargo (sendData).
     */
    private val obligatoryCargoRequestExecutor = CargoRequestExecutor()
    private companion object {
        // Remote Config key read by getObligatoryRequestsDisplayCount.
        const val OBLIGATORY_REQUESTS_DISPLAY_COUNT_KEY = "ObligatoryListDisplayMaxCount"
    }

    override suspend fun getObligatoryRequests(pagination: Pagination): ExecutionResult<TransportationItemsResponseDto> {
        return apiRequestExecutor.sendData {
            // The body is built inside the block, so it is created only when the executor runs the
            // block, from the two cursor values of the given pagination.
            val obligatoryRequestsRequest = ObligatoryRequestsRequestBody(
                cursorStart = pagination.cursorStart,
                cursorEnd = pagination.cursorEnd
            )
            retrofitFactory.apiGateway.getObligatoryRequests(
                obligatoryRequestsRequest
            )
        }
    }

    override suspend fun getObligatoryRequestsDisplayCount(): Int {
        // Remote Config returns 0 for a key it does not hold. The Long is narrowed with toInt, so
        // a value beyond the Int range wraps instead of being clamped.
        return remoteConfig.getLong(OBLIGATORY_REQUESTS_DISPLAY_COUNT_KEY).toInt()
    }

    override suspend fun getObligatoryCargoDetails(requestId: String): CargoRequestExecutionResult<CargoDetails> {
        return obligatoryCargoRequestExecutor.readData {
            retrofitFactory.apiGateway.getObligatoryCargoDetails(requestId)
        }
    }

    override suspend fun requestObligatoryCargoVerificationCode(request: CargoRequest): RequestVerificationCodeExecutionResult<RequestVerification> {
        // Arguments are positional, so their order must match the parameters of CargoRequestBody;
        // swapping two same-typed ids such as truckId and trailerId would still compile.
        val cargoRequest = CargoRequestBody(
            request.placementId,
            request.contractId,
            request.truckId,
            request.trailerId,
            request.driverId,
            request.versionStamp,
            request.isExpressPayment,
            request.fuelAfterLoadingPayment,
            request.afterLoadingPaymentId,
            request.bonuses,
            request.operations,
            request.insurance
        )
        return RequestVerificationCodeExecutor().sendData {
            // placementId is sent both as a separate argument and inside the body.
            retrofitFactory.apiGateway.requestObligatoryCargoVerificationCode(
                request.placementId,
                cargoRequest
            )
        }
    }

    override suspend fun verifyObligatoryCargoCode(code: String, requestVerification: RequestVerification): VerifyRequestExecutionResult<Unit> {
        val verifyRequest = RequestVerificationRequestBody(
            requestVerification.documentId!!,
            code,
            requestVerification.versionStamp
        )
        return VerifyRequestExecutor().sendData {
                retrofitFactory.apiGateway.verifyObligatoryCargoCode(
                    verifyRequest
                )
        }
    }

    override suspend fun getObligatoryCargoContracts(requestId: String): CargoContractsExecutionResult<List<Contract>> {
        return CargoContractsExecutor().readData {
            // Only the contracts list of the response is returned from the block, so the result
            // type carries List<Contract>.
            retrofitFactory.apiGateway.getObligatoryCargoContracts(requestId).contracts
        }
    }

    override suspend fun getObligatoryContractPayments(
        requestId: String,
        contractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ): ExecutionResult<Payments> {
        return apiRequestExecutor.readData {
            // The route ids and the request object are passed through unchanged.
            retrofitFactory.apiGateway.getObligatoryContractPayments(requestId,contractId,paymentInfoRequest)
        }
    }

    override suspend fun rejectObligatoryCargo(requestId: String): CargoRequestExecutionResult<Unit> {
        // Uses sendData on the shared executor, where getObligatoryCargoDetails uses readData.
        return obligatoryCargoRequestExecutor.sendData { retrofitFactory.apiGateway.rejectObligatoryCargo(requestId) }
    }
}
