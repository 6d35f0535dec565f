/*
 * Declares the cargo operations the app depends on and registers them as an ApplicationSingleton
 * dependency. They cover search and its statistics, sort methods, favourites, full info and
 * details, contracts and their payments, cost proposals, request verification and VAT rates. Most
 * calls suspend and return a result wrapper specific to their operation family, such as
 * CargoSearchExecutionResult or CargoContractsExecutionResult, so callers handle each family's
 * errors separately. Verification is a two-step exchange: the RequestVerification returned by the
 * first call is fed into the second together with the user's code.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.FindCargosResponse
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface CargosModel : ApplicationSingleton.IDependency {
    /**
     * Takes the same filters, sort method and pagination as findCargos, so statistics can be
     * requested for exactly the search being shown.
     */
    suspend fun getCargosSearchStatistic(
        filters: CargosFilters,
        sortMethod: SortMethod,
        pagination: Pagination
    ): CargoSearchExecutionResult<CargosSearchStatisticResponse>

    /**
     * Returns an error and the settings together; the settings half is non-null, so a value is
     * always present even when the error is set.
     */
    suspend fun getCargosDisplaySettings(): Pair<ExecutionError?, CargosDisplaySettings>

    suspend fun isCargoSearchAvailable(): CargoSearchExecutionResult<Boolean>

    suspend fun findCargos(
        cargosFilters: CargosFilters,
        sortMethod: SortMethod,
        pagination: Pagination
    ): CargoSearchExecutionResult<FindCargosResponse>

    suspend fun getCargosSortMethods(): ExecutionResult<List<SortMethod>>
    /**
     * Returns nothing, so a failed save is not reported to the caller through this signature.
     */
    suspend fun setCargosSortMethods(sortMethods: List<SortMethod>)

    /**
     * Unlike findCargos, this takes no filters and its sort method is nullable.
     */
    suspend fun getTrades(pagination: Pagination, sortMethod: SortMethod?): CargoSearchExecutionResult<FindCargosResponse>

    suspend fun getTrailerTypes(): ExecutionResult<List<TrailerType>>

    /**
     * Takes no pagination or filters, unlike findCargos.
     */
    suspend fun getCargoesFavorites(): CargoSearchExecutionResult<FindCargosResponse>

    suspend fun increaseCargoVisitsCount(cargoId: String): ExecutionResult<Unit>

    suspend fun addOrRemoveFavorite(cargoId: String, isFavorite: Boolean): ExecutionResult<Unit>


    /**
     * Returns its own CargoFullInfoExecutionResult, while getCargoDetails for the same type and id
     * uses CargoRequestExecutionResult.
     */
    suspend fun getCargoFullInfo(type: RequestType, cargoId: String): CargoFullInfoExecutionResult<CargoFullInfo>

    suspend fun getCargoDetails(type: RequestType, cargoId: String): CargoRequestExecutionResult<CargoDetails>

    suspend fun getPaymentsPreview(cargoId: String): CargoRequestExecutionResult<PreviewPayments>

    suspend fun getIsPriceWithoutVat(): Boolean

    suspend fun getCargoContracts(
        type: RequestType,
        cargoId: String
    ): CargoContractsExecutionResult<List<Contract>>

    suspend fun getCargoInfoForContract(
        contractId: String,
        cargoId: String
    ): ExecutionResult<CargoInfoForContract>

    suspend fun getContractPayments(
        type: RequestType,
        requestId: String,
        contractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ): ExecutionResult<Payments>

    /**
     * A DateTime version stamp is passed alongside the cost, in the same way as auction rejection.
     */
    suspend fun createProposalCost(
        cargoId: String,
        cost: Double,
        versionStamp: DateTime
    ): ProposalCostExecutionResult<ProposalCost>

    /**
     * First step of verification: the returned RequestVerification must be kept and handed to
     * verifyCargoRequestCode.
     */
    suspend fun requestCargoRequestVerificationCode(
        type: RequestType,
        request: CargoRequest
    ): RequestVerificationCodeExecutionResult<RequestVerification>

    /**
     * Second step: takes the user-entered code together with the RequestVerification from
     * requestCargoRequestVerificationCode.
     */
    suspend fun verifyCargoRequestCode(
        type: RequestType,
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<Unit>

    /**
     * Returns a plain list of Cargo rather than the FindCargosResponse returned by findCargos.
     */
    suspend fun searchByNumber(searchNumber: String): CargoSearchExecutionResult<List<Cargo>>
    /**
     * Nullable, so callers must handle having no current VAT rate.
     */
    suspend fun getCurrentVatRate(): VatRate?

    suspend fun setVatRatesToLocal(vatRates: List<VatRate>)
    /**
     * Returns the list of VAT rates after the refresh.
     */
    suspend fun refreshCurrentVatRateInLocalVatRates(): List<VatRate>
    /**
     * Takes the rate's numeric value, not a VatRate object.
     */
    suspend fun saveSelectedVatRate(vatRateValue: Double)
}
