/*
 * Declares the suspending data operations for cargos: searching and paging, favourites, proposal
 * costs, payments, documents, visit counts, and the lookups for assigning a contract, truck,
 * driver and trailer to a cargo. Each method must be called from a coroutine. Each reports its
 * outcome through ExecutionResult or a specialised result type, so callers branch on that wrapper.
 * Verification takes two steps: the RequestVerification returned by
 * requestCargoRequestVerificationCode is passed back, with the entered code, to
 * verifyCargoRequestCode.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.FindCargosResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetDriversForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrailersForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrucksForCargoContractResponse

/**
 * Silences the static-analysis rule on long parameter lists, for the lookups below that take up to
 * five parameters.
 */
@Suppress("LongParameterList")
interface ICargosRepository {
    suspend fun addCargoToFavorites(id: String): ExecutionResult<Unit>
    /**
     * Submits a Double cost for a cargo together with a DateTime versionStamp; getProposalCost
     * returns the same ProposalCost type for a cargo id.
     */
    suspend fun createProposalCost(
        cargoId: String,
        cost: Double,
        versionStamp: DateTime
    ): ProposalCostExecutionResult<ProposalCost>

    /**
     * Takes the same filters, sort method and pagination triple as getCargosSearchStatistic; its
     * FindCargosResponse is also the type returned by getCargoesFavorites and getTrades.
     */
    suspend fun findCargos(
        filters: CargosFilters,
        sortMethod: SortMethod,
        pagination: Pagination,
    ): CargoSearchExecutionResult<FindCargosResponse>

    /**
     * Lists the contracts offered for a cargo; each of the three lookups below requires a
     * contractId together with the cargoId.
     */
    suspend fun getAvailableContractsForCargo(cargoId: String): CargoContractsExecutionResult<List<Contract>>
    /**
     * selectedTruckId and searchQuery are both nullable and may be omitted, while pagination is
     * always required; the trailer lookup has this exact signature, but the truck lookup has no
     * selectedTruckId.
     */
    suspend fun getAvailableDriversForCargoContract(
        contractId: String,
        cargoId: String,
        selectedTruckId: String?,
        searchQuery: String?,
        pagination: Pagination
    ): ExecutionResult<GetDriversForCargoContractResponse>

    suspend fun getAvailableTrailersForCargoContract(
        contractId: String,
        cargoId: String,
        selectedTruckId: String?,
        searchQuery: String?,
        pagination: Pagination
    ): ExecutionResult<GetTrailersForCargoContractResponse>

    suspend fun getAvailableTrucksForCargoContract(
        contractId: String,
        cargoId: String,
        searchQuery: String?,
        pagination: Pagination
    ): ExecutionResult<GetTrucksForCargoContractResponse>

    suspend fun getCargoDetails(cargoId: String): CargoRequestExecutionResult<CargoDetails>
    suspend fun getCargoesFavorites(): CargoSearchExecutionResult<FindCargosResponse>
    suspend fun getCargosSortMethods(): ExecutionResult<List<SortMethod>>
    /**
     * Needs both a requestId and a contractId plus a PaymentInfoRequest, unlike
     * getPaymentsPreview, which is keyed by the cargo id alone.
     */
    suspend fun getContractPayments(
        requestId: String,
        contractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ): ExecutionResult<Payments>

    suspend fun getDocumentsForCargo(cargoId: String): ExecutionResult<List<CargoDocument>>
    suspend fun getPaymentsPreview(cargoId: String): CargoRequestExecutionResult<PreviewPayments>
    suspend fun getProposalCost(cargoId: String): CargoRequestExecutionResult<ProposalCost>
    /**
     * Unlike findCargos, there are no filters here, and sortMethod is nullable while pagination is
     * required.
     */
    suspend fun getTrades(
        pagination: Pagination,
        sortMethod: SortMethod?,
    ): CargoSearchExecutionResult<FindCargosResponse>

    suspend fun getTrailerTypes(): ExecutionResult<List<TrailerType>>
    /**
     * getCargoVisitsCount further down returns this counter as an Int.
     */
    suspend fun increaseCargoVisitsCount(cargoId: String): ExecutionResult<Unit>
    suspend fun removeCargoFromFavorites(id: String): ExecutionResult<Unit>

    /**
     * Starts verification for a CargoRequest; the returned RequestVerification is what
     * verifyCargoRequestCode expects alongside the code.
     */
    suspend fun requestCargoRequestVerificationCode(request: CargoRequest): RequestVerificationCodeExecutionResult<RequestVerification>
    /**
     * Returns a plain List of Cargo rather than the FindCargosResponse produced by the other
     * searches.
     */
    suspend fun searchByNumber(searchNumber: String): CargoSearchExecutionResult<List<Cargo>>
    suspend fun verifyCargoRequestCode(
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<Unit>

    suspend fun getCargoVisitsCount(cargoId: String): ExecutionResult<Int>
    suspend fun getCargosSearchStatistic(
        filters: CargosFilters,
        sortMethod: SortMethod,
        pagination: Pagination
    ): CargoSearchExecutionResult<CargosSearchStatisticResponse>

    /**
     * Reports availability as a Boolean inside CargoSearchExecutionResult, the same wrapper the
     * searches use.
     */
    suspend fun isCargoSearchAvailable(): CargoSearchExecutionResult<Boolean>
}
