/*
 * Implements the cargo model by routing each call to the plain cargo repository or the obligatory
 * cargo repository, depending on the RequestType it is given. Sort methods and VAT rates are
 * cached through SettingsLocalDataSource: reads try the local copy first, and a successful remote
 * load is written back before it is returned. Display settings combine both lists, reload them
 * when the local copy is empty or the refresh flag is set, and set the refresh timestamp only
 * after sort methods load successfully. The VAT helpers find the rate flagged as current and
 * compare it with the rate reported by the user repository.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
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
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.IObligatoryCargoRepository
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.ObligatoryCargoFullInfoRequestLogic
import su.galrivex.cargoes.hansolofranchise.model.settings.SettingsLocalDataSource
import su.galrivex.cargoes.hansolofranchise.model.user.UserRepository

/**
 * Holds no state of its own. Every cached value is read from and written to
 * settingsLocalDataSource on each access, so two calls can see different data if the local store
 * changes between them.
 */
class CargosModelProd(
    private val cargosRepository: ICargosRepository,
    private val obligatoryCargoRepository: IObligatoryCargoRepository,
    private val settingsLocalDataSource: SettingsLocalDataSource,
    private val userRepository: UserRepository,
) : CargosModel {
    private companion object {
        /**
         * Serves as the fallback VAT value when no rate is marked current, and as the value that
         * counts as "no VAT" in getIsPriceWithoutVat.
         */
        const val ZERO = 0.0
    }

    override suspend fun findCargos(
        cargosFilters: CargosFilters,
        sortMethod: SortMethod,
        pagination: Pagination
    ): CargoSearchExecutionResult<FindCargosResponse> =
        cargosRepository.findCargos(cargosFilters, sortMethod, pagination)


    override suspend fun isCargoSearchAvailable(): CargoSearchExecutionResult<Boolean> =
        cargosRepository.isCargoSearchAvailable()


    /**
     * Builds a new request-logic object on every call, so nothing loaded for one cargo is reused
     * for the next. The obligatory branch uses its own logic class bound to the obligatory
     * repository.
     */
    override suspend fun getCargoFullInfo(
        type: RequestType,
        cargoId: String
    ): CargoFullInfoExecutionResult<CargoFullInfo> =
        when (type) {
            RequestType.Simple ->
                CargoFullInfoRequestLogic(cargoId, cargosRepository)
                    .loadData()

            RequestType.Obligatory ->
                ObligatoryCargoFullInfoRequestLogic(cargoId, obligatoryCargoRepository)
                    .loadData()
        }

    /**
     * Like the other type-dispatching methods below, this adds no logic of its own. Simple goes to
     * cargosRepository, Obligatory goes to obligatoryCargoRepository, and the repository's result
     * is returned unchanged.
     */
    override suspend fun getCargoContracts(type: RequestType, cargoId: String): CargoContractsExecutionResult<List<Contract>> =
        when(type) {
            RequestType.Simple -> cargosRepository.getAvailableContractsForCargo(cargoId)
            RequestType.Obligatory -> obligatoryCargoRepository.getObligatoryCargoContracts(cargoId)
        }


    override suspend fun getCargoDetails(
        type: RequestType,
        cargoId: String,
    ): CargoRequestExecutionResult<CargoDetails> =
        when(type) {
            RequestType.Simple -> cargosRepository.getCargoDetails(cargoId)
            RequestType.Obligatory -> obligatoryCargoRepository.getObligatoryCargoDetails(cargoId)
        }

    override suspend fun getCargoInfoForContract(
        contractId: String,
        cargoId: String
    ): ExecutionResult<CargoInfoForContract> =
        GetCargoInfoForContractLogic(contractId, cargoId, cargosRepository).loadData()

    /**
     * Verification is a two-step flow. This call returns a RequestVerification, which must then be
     * passed with the user's code to verifyCargoRequestCode using the same RequestType.
     */
    override suspend fun requestCargoRequestVerificationCode(
        type: RequestType,
        request: CargoRequest
    ): RequestVerificationCodeExecutionResult<RequestVerification> =
        when(type) {
            RequestType.Simple -> cargosRepository.requestCargoRequestVerificationCode(request)
            RequestType.Obligatory -> obligatoryCargoRepository.requestObligatoryCargoVerificationCode(request)
        }


    override suspend fun verifyCargoRequestCode(
        type: RequestType,
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<Unit> =
        when(type) {
            RequestType.Simple -> cargosRepository.verifyCargoRequestCode(code, requestVerification)
            RequestType.Obligatory -> obligatoryCargoRepository.verifyObligatoryCargoCode(code, requestVerification)
        }



    override suspend fun getTrailerTypes(): ExecutionResult<List<TrailerType>> =
        cargosRepository.getTrailerTypes()

    /**
     * Uses the local list whenever it is non-empty, without checking the refresh flag; only
     * loadCargosDisplaySettings honours that flag. An empty local list triggers a remote load,
     * which also fills the cache on success.
     */
    override suspend fun getCargosSortMethods(): ExecutionResult<List<SortMethod>> {
        val sortMethodsFromLocalDS = localCargosSortMethods
        return if (sortMethodsFromLocalDS.isNotEmpty()) {
            ExecutionResult.Success(sortMethodsFromLocalDS)
        } else {
            loadAndSaveCargosSortMethods()
        }
    }

    override suspend fun increaseCargoVisitsCount(cargoId: String): ExecutionResult<Unit> =
        cargosRepository.increaseCargoVisitsCount(cargoId)

    override suspend fun createProposalCost(
        cargoId: String,
        cost: Double,
        versionStamp: DateTime
    ): ProposalCostExecutionResult<ProposalCost> =
        cargosRepository.createProposalCost(cargoId, cost, versionStamp)

    override suspend fun getContractPayments(
        type: RequestType,
        requestId: String,
        contractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ): ExecutionResult<Payments> =
        when(type) {
            RequestType.Simple -> cargosRepository.getContractPayments(requestId, contractId, paymentInfoRequest)
            RequestType.Obligatory -> obligatoryCargoRepository.getObligatoryContractPayments(requestId, contractId, paymentInfoRequest)
        }

    override suspend fun setCargosSortMethods(sortMethods: List<SortMethod>) {
        settingsLocalDataSource.setCargosSortMethods(sortMethods)
    }

    /**
     * Uses only the local list. The first rate whose isCurrent is exactly true decides; a null
     * isCurrent counts as not current. For example, a current rate of 20.0 gives false, while a
     * current rate of 0.0 or no current rate at all gives true.
     */
    override suspend fun getIsPriceWithoutVat(): Boolean {
        val vatRateFromLocalDS = localVatRates.firstOrNull { it.isCurrent == true }
        val finalValue: Double = vatRateFromLocalDS?.value ?: ZERO

        return finalValue == ZERO
    }

    override suspend fun searchByNumber(searchNumber: String): CargoSearchExecutionResult<List<Cargo>> {
        return cargosRepository.searchByNumber(searchNumber)
    }

    override suspend fun getTrades(
        pagination: Pagination,
        sortMethod: SortMethod?
    ): CargoSearchExecutionResult<FindCargosResponse> {
        return cargosRepository.getTrades(pagination, sortMethod)
    }

    override suspend fun getPaymentsPreview(cargoId: String): CargoRequestExecutionResult<PreviewPayments> {
        return cargosRepository.getPaymentsPreview(cargoId)
    }

    /**
     * The local rate is read first, but the remote call is always made and takes priority. The
     * local rate is returned only when the remote call fails or succeeds with null data, so the
     * result is null when both are missing.
     */
    override suspend fun getCurrentVatRate(): VatRate? {
        val vatRateFromLocalDS: VatRate? = localVatRates.firstOrNull { it.isCurrent == true }
        val vatRatesResultFromRemote = userRepository.getCurrentVatRate()
        val vatRateFromRemote = when (vatRatesResultFromRemote) {
            is ExecutionResult.Success -> vatRatesResultFromRemote.data
            is ExecutionResult.Error -> null
        } ?: return vatRateFromLocalDS
        return vatRateFromRemote
    }

    /**
     * Makes no remote call when the local list is empty. Otherwise each local rate is flagged
     * current exactly when its value equals the remote value. For example, local 0.0 and 20.0 with
     * remote 20.0 become false and true. If nothing matches, no rate stays current; if values
     * repeat, several rates can be current.
     */
    override suspend fun refreshCurrentVatRateInLocalVatRates(): List<VatRate> {
        val vats = localVatRates
        if (vats.isEmpty()) return emptyList()

        return when (val vatRatesResultFromRemote = userRepository.getCurrentVatRate()) {
            is ExecutionResult.Success -> {
                // A failed request or null remote data returns an empty list and leaves the stored
                // rates untouched.
                vatRatesResultFromRemote.data?.let { vatRateFromRemote ->
                    vats.map {
                        it.copy(
                            isCurrent = it.value == vatRateFromRemote.value
                        )
                    }.also {
                        if (it.isNotEmpty()) {
                            settingsLocalDataSource.setVatRatesToLocal(it)
                        }
                    }
                } ?: emptyList()
            }
            is ExecutionResult.Error -> emptyList()
        }
    }

    override suspend fun saveSelectedVatRate(vatRateValue: Double) {
        userRepository.saveSelectedVatRate(vatRateValue)
    }

    override suspend fun setVatRatesToLocal(vatRates: List<VatRate>){
        settingsLocalDataSource.setVatRatesToLocal(vatRates)
    }

    override suspend fun getCargosDisplaySettings(): Pair<ExecutionError?, CargosDisplaySettings> {
        return loadCargosDisplaySettings()
    }

    override suspend fun getCargoesFavorites(): CargoSearchExecutionResult<FindCargosResponse> {
        return cargosRepository.getCargoesFavorites()
    }

    /**
     * A true isFavorite adds the cargo to favorites, and false removes it. The flag is the desired
     * state, not the current one.
     */
    override suspend fun addOrRemoveFavorite(
        cargoId: String,
        isFavorite: Boolean,
    ): ExecutionResult<Unit> {
        return if (isFavorite) {
            addCargoToFavorites(cargoId)
        } else {
            removeCargoFromFavorites(cargoId)
        }
    }

    override suspend fun getCargosSearchStatistic(
        filters: CargosFilters,
        sortMethod: SortMethod,
        pagination: Pagination
    ): CargoSearchExecutionResult<CargosSearchStatisticResponse> {
        return cargosRepository.getCargosSearchStatistic(filters, sortMethod, pagination)
    }

    private suspend fun addCargoToFavorites(id: String): ExecutionResult<Unit> {
        return cargosRepository.addCargoToFavorites(id)
    }

    private suspend fun removeCargoFromFavorites(id: String): ExecutionResult<Unit> {
        return cargosRepository.removeCargoFromFavorites(id)
    }

    /**
     * On success the list is saved before the same result is returned. On error the cache keeps
     * whatever it held before.
     */
    private suspend fun loadAndSaveCargosSortMethods(): ExecutionResult<List<SortMethod>> {
        return when (val result = cargosRepository.getCargosSortMethods()) {
            is ExecutionResult.Success<List<SortMethod>> -> {
                settingsLocalDataSource.setCargosSortMethods(result.data)
                result
            }
            is ExecutionResult.Error -> {
                result
            }
        }
    }

    /**
     * These getters query the data source each time they are read, so a value read twice may
     * differ.
     */
    private val localCargosSortMethods: List<SortMethod>
        get() = settingsLocalDataSource.getCargosSortMethods()
    private val localVatRates: List<VatRate>
        get() = settingsLocalDataSource.getVatRatesFromLocal()
    private val isNeedRefreshSortAndDisplay: Boolean
        get() = settingsLocalDataSource.isNeedRefreshSortAndDisplay()
    /**
     * Called only after a successful sort-method load in loadCargosDisplaySettings. The stored
     * timestamp presumably drives isNeedRefreshSortAndDisplay.
     */
    private fun setTimestampForSortAndDisplay() {
        settingsLocalDataSource.setTimestampForSortAndDisplay()
    }

    /**
     * Mirrors loadAndSaveCargosSortMethods for VAT rates: it writes to local storage only on
     * success and passes errors through.
     */
    private suspend fun loadAndSaveVatRates(): ExecutionResult<List<VatRate>> {
        return when(val result: ExecutionResult<List<VatRate>> = userRepository.getVatRates()) {
            is ExecutionResult.Success<List<VatRate>> -> {
                settingsLocalDataSource.setVatRatesToLocal(result.data)
                result
            }
            is ExecutionResult.Error -> {
                result
            }
        }
    }

    /**
     * Returns the sort-method load error, if any, together with the settings. Each async block is
     * awaited at once, so sort methods load before VAT rates, one after the other.
     */
    private suspend fun loadCargosDisplaySettings(): Pair<ExecutionError?, CargosDisplaySettings> =
        coroutineScope {
            // The flag is read once, so both lists decide on the same value even though the
            // timestamp is updated partway through.
            val isNeedRefreshSortAndDisplay = isNeedRefreshSortAndDisplay
            val joinSortMethodsAndVatRatesExecutionError:
                    Pair<ExecutionError?, List<SortMethod>?> = let {
                var sortMethodsError: ExecutionError? = null
                val sortMethods = localCargosSortMethods.let { lcsm ->
                    if (lcsm.isEmpty() || isNeedRefreshSortAndDisplay) {
                        val sortMethodsResult = async {
                            loadAndSaveCargosSortMethods()
                        }.await()
                        when (sortMethodsResult) {
                            is ExecutionResult.Success -> {
                                // The timestamp depends only on sort methods. A later VAT failure
                                // does not undo it, so a refresh can be marked done while the VAT
                                // rates are still stale.
                                setTimestampForSortAndDisplay()
                                sortMethodsResult.data
                            }
                            is ExecutionResult.Error -> {
                                // A null list here tells the code further down to fall back to
                                // default settings.
                                sortMethodsError = sortMethodsResult.error
                                null
                            }
                        }
                    } else lcsm
                }
                sortMethodsError to sortMethods
            }
            val vatRates = localVatRates.let { lvr ->
                if (lvr.isEmpty() || isNeedRefreshSortAndDisplay) {
                    val vatRatesResult = async {
                        loadAndSaveVatRates()
                    }.await()
                    // A VAT load error is turned into an empty list and is not reported in the
                    // returned pair.
                    when (vatRatesResult) {
                        is ExecutionResult.Success -> vatRatesResult.data
                        is ExecutionResult.Error -> emptyList()
                    }
                } else lvr
            }
            // Declared with var because the error is reassigned below.
            var (cargosDisplaySettingsExecutionError, sortMethods) = joinSortMethodsAndVatRatesExecutionError

            // Example: the cache is empty and the remote load fails with error E, giving (E,
            // CargosDisplaySettings()). When sort methods are present, the result is (null,
            // settings with those methods and the VAT rates), even if the VAT list is empty.
            val cargosDisplaySettings = if (sortMethods == null) {
                CargosDisplaySettings()
            } else {
                cargosDisplaySettingsExecutionError = null
                CargosDisplaySettings(sortMethods, vatRates)
            }

            cargosDisplaySettingsExecutionError to cargosDisplaySettings
        }

}
