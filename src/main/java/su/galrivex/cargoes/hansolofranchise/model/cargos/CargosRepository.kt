package su.galrivex.cargoes.hansolofranchise.model.cargos

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.service.Service
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.cargo_contracts.CargoContractsExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.cargo_search.CargoSearchRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.obligatory_cargo.CargoRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.proposal_cost.ProposalCostExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.RequestVerificationCodeExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.VerifyRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestCatalogBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestCatalogFilters
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargosByNumberRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargosRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargosRequestFiltersBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateProposalCostRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.PeriodRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RequestVerificationRequestBody
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

/**
 * Every method reads retrofitFactory.apiGateway inside the executor block at call time, so each
 * request uses whatever gateway the factory exposes at that moment.
 */
class CargosRepository(private val retrofitFactory: IRetrofitFactory) : ICargosRepository {

    /**
     * These executor instances are created once per repository and shared by all its calls.
     * CargoContractsExecutor, VerifyRequestExecutor and RequestVerificationCodeExecutor are
     * instead created fresh on each call.
     */
    private val apiRequestExecutor = APIRequestExecutor()
    private val cargoRequestExecutor = CargoRequestExecutor()
    private val cargoSearchRequestExecutor = CargoSearchRequestExecutor()
    private val proposalCostExecutor = ProposalCostExecutor()

    /**
     * Ищет грузы по переданным фильтрам
     * @param filters - фильтры
     * @param sortMethod - способ сортировки
     * @param pagination - данные по пагинации
     * @return множество грузов
     */
    override suspend fun findCargos(
        filters: CargosFilters,
        sortMethod: SortMethod,
        pagination: Pagination
    ) = cargoSearchRequestExecutor.sendData {
        // Pagination cursors are forwarded unchanged, and the filters are converted by
        // mapToCargosRequestFiltersBody. That mapping drops loading and unloading sites with a
        // null value and trailer types with a null name, and it collapses duplicates into sets.
        retrofitFactory.apiGateway.findCargos(
            CargosRequestBody(
                cursorStart = pagination.cursorStart,
                cursorEnd = pagination.cursorEnd,
                filters = filters.mapToCargosRequestFiltersBody(),
                sortMethodParameters = sortMethod.parameters
            )
        )
    }

    /**
     * Производит подробный запрос данных по грузу
     * @param cargoId - идентификатор груза
     * @return его подробные данные
     */
    override suspend fun getCargoDetails(cargoId: String) =
        cargoRequestExecutor.readData { retrofitFactory.apiGateway.getCargoDetails(cargoId) }

    /**
     * Предоставляет список доступных для этого груза контрактов
     * @param cargoId - идентификатор груза
     * @return множество доступных пользователю контрактов для заказа этого груза
     */
    override suspend fun getAvailableContractsForCargo(cargoId: String) =
        CargoContractsExecutor().readData {
            // Only the contracts field of the response is handed to the executor, so the rest of
            // the response object never reaches callers.
            retrofitFactory.apiGateway.getAvailableContractsForCargo(cargoId).contracts
        }

    /**
     * Предоставляет доступные грузовики для текущего груза
     * @param contractId - идентификатор контракта
     * @param cargoId - идентификатор груза
     * @param searchQuery - поисковая выборка
     * @param pagination - данные пагинации
     * @return грузовики, доступные для груза
     */
    override suspend fun getAvailableTrucksForCargoContract(
        contractId: String,
        cargoId: String,
        searchQuery: String?,
        pagination: Pagination
    ) = apiRequestExecutor.sendData {
        // No selectedTruckId is passed, so the catalog filter carries null for it. Trucks are
        // listed without reference to an earlier selection.
        retrofitFactory.apiGateway.getAvailableTrucksForCargoContract(
            createCargoRequestCatalogBody(contractId, cargoId, searchQuery = searchQuery, pagination = pagination)
        )
    }

    /**
     * Предоставляет доступные прицепы для текущего груза
     * @param contractId - идентификатор контракта
     * @param cargoId - идентификатор груза
     * @param selectedTruckId - идентификатор грузовика, с которым будет доставлен груз
     * @param searchQuery - поисковый запрос
     * @param pagination - данные пагинации
     * @return прицепы, доступные для груза
     */
    override suspend fun getAvailableTrailersForCargoContract(
        contractId: String,
        cargoId: String,
        selectedTruckId: String?,
        searchQuery: String?,
        pagination: Pagination
    ) = apiRequestExecutor.sendData {
        // Unlike the truck list, the trailer list is filtered by the already chosen truck, so a
        // truck must be selected first.
        retrofitFactory.apiGateway.getAvailableTrailersForCargoContract(
            createCargoRequestCatalogBody(
                contractId,
                cargoId,
                selectedTruckId = selectedTruckId,
                searchQuery = searchQuery,
                pagination = pagination
            )
        )
    }

    /**
     * Предоставляет доступных водителей для текущего груза
     * @param contractId - идентификатор контракта
     * @param cargoId - идентификатор груза
     * @param selectedTruckId - идентификатор грузовика, с которым будет доставлен груз
     * @param searchQuery - поисковый запрос
     * @param pagination - данные пагинации
     * @return водители, доступные для груза
     */
    override suspend fun getAvailableDriversForCargoContract(
        contractId: String,
        cargoId: String,
        selectedTruckId: String?,
        searchQuery: String?,
        pagination: Pagination
    ) = apiRequestExecutor.sendData {
        // Drivers are also filtered by the chosen truck, using the same catalog body shape as
        // trailers.
        retrofitFactory.apiGateway.getAvailableDriversForCargoContract(
            createCargoRequestCatalogBody(
                contractId = contractId,
                cargoId = cargoId,
                selectedTruckId = selectedTruckId,
                searchQuery = searchQuery,
                pagination = pagination
            )
        )
    }

    /**
     * Предоставляет документы для груза
     * @param cargoId - идентификатор груза
     * @return коллекция находящихся в ответе на запрос документов
     */
    override suspend fun getDocumentsForCargo(cargoId: String) =
        apiRequestExecutor.readData { retrofitFactory.apiGateway.getDocumentsForCargo(cargoId) }

    /**
     * Проверяет доступность просмотра грузов
     * @return true - пользователю доступен просмотр грузов, false - нет
     */
    override suspend fun isCargoSearchAvailable() = cargoSearchRequestExecutor.readData {
        // A null service list from the gateway is treated as "search unavailable": the safe call
        // yields null, and comparing with true turns that into false instead of throwing.
        retrofitFactory.apiGateway.getUserServices()?.contains(Service.CARGO_SEARCH) == true
    }

    /**
     * Проверяет код из полученной CMC
     * @param code - код CMC
     * @param requestVerification - данные для верификации
     */
    override suspend fun verifyCargoRequestCode(
        code: String,
        requestVerification: RequestVerification
    ): VerifyRequestExecutionResult<Unit> {
        // The body is built before the executor runs, so a null documentId throws a
        // NullPointerException from this method itself, not inside the executor block, and no
        // request is sent.
        val body = RequestVerificationRequestBody(
            documentId = requestVerification.documentId!!,
            code = code,
            versionStamp = requestVerification.versionStamp
        )
        // The verification body is captured by the lambda, so the request sends exactly the values
        // built above.
        return VerifyRequestExecutor().sendData {
            retrofitFactory.apiGateway.verifyCargoRequestCode(body)
        }
    }

    /**
     * Запрашивает код верификации для заказа груза
     * @param request - данные по заявке на заказ груза
     * @return данные для верификации
     */
    override suspend fun requestCargoRequestVerificationCode(request: CargoRequest) =
        RequestVerificationCodeExecutor().sendData {
            // placementId is read once and used both as the call argument and inside the body, so
            // the two always carry the same value.
            val placementId = request.placementId
            // Every field of the request is copied one-to-one into the body. A new field on
            // CargoRequest is not sent unless it is added here.
            retrofitFactory.apiGateway.requestCargoRequestVerificationCode(
                placementId, CargoRequestBody(
                    placementId = placementId,
                    contractId = request.contractId,
                    truckId = request.truckId,
                    trailerId = request.trailerId,
                    driverId = request.driverId,
                    versionStamp = request.versionStamp,
                    bonuses = request.bonuses,
                    expressPayment = request.isExpressPayment,
                    fuelAfterLoadingPayment = request.fuelAfterLoadingPayment,
                    operations = request.operations,
                    insurance = request.insurance,
                    afterLoadingPaymentId = request.afterLoadingPaymentId
                )
            )
        }

    /**
     * Возвращает множество допустимых типов прицепов
     */
    override suspend fun getTrailerTypes() =
        apiRequestExecutor.readData { retrofitFactory.apiGateway.getTrailerTypes() }

    /**
     * Производит получение множества допустимых способов сортировки грузов
     * @return множество допустимых способов сортировки грузов
     */
    override suspend fun getCargosSortMethods(): ExecutionResult<List<SortMethod>> = when (val result = apiRequestExecutor.readData {
        retrofitFactory.apiGateway.getCargosSortMethods()
    }) {
        is ExecutionResult.Success -> {
            // A missing sortMethods list becomes an empty list, so callers get Success with no
            // items rather than null. The Error branch below returns the original result
            // unchanged.
            ExecutionResult.Success(result.data.sortMethods ?: listOf())
        }
        is ExecutionResult.Error -> {
            result
        }
    }

    /**
     * Возвращает количество посещений груза
     * @param cargoId - идентификатор груза
     */
    override suspend fun getCargoVisitsCount(cargoId: String) =
        apiRequestExecutor.readData { retrofitFactory.apiGateway.getCargoVisitsCount(cargoId) }

    /**
     * Увеличивает счетчик посещения груза
     * @param cargoId - идентификатор груза
     */
    override suspend fun increaseCargoVisitsCount(cargoId: String) =
        apiRequestExecutor.sendData { retrofitFactory.apiGateway.increaseCargoVisitsCount(cargoId) }

    /**
     * Возвращает стоимость заявки на груз
     * @param cargoId - идентификатор груза
     */
    override suspend fun getProposalCost(cargoId: String) =
        cargoRequestExecutor.sendData { retrofitFactory.apiGateway.getProposalCost(cargoId) }

    /**
     * Производит создание стоимости заявки на груз
     * @param cargoId - идентификатор груза
     * @param cost - стоимость заявки
     * @param versionStamp - дата последней актуализации груза
     * @return стоимость заявки
     */
    override suspend fun createProposalCost(cargoId: String, cost: Double, versionStamp: DateTime) =
        proposalCostExecutor.sendData {
            // The second constructor argument is fixed to true for every call. Only cost and
            // versionStamp vary with the caller's input.
            retrofitFactory.apiGateway.createProposalCost(
                cargoId, CreateProposalCostRequestBody(cost, true, versionStamp)
            )
        }

    /**
     * Производит получение списка платежей для ТК
     * @param requestId - идентификатор заявки
     * @param contractId - идентификатор контракта
     * @param paymentInfoRequest - данные для получения платежей
     */
    override suspend fun getContractPayments(
        requestId: String,
        contractId: String,
        paymentInfoRequest: PaymentInfoRequest
    ) = apiRequestExecutor.sendData {
        // paymentInfoRequest is passed to the gateway as is, without conversion to a request body
        // class as other calls do.
        retrofitFactory.apiGateway.getContractPayments(requestId, contractId, paymentInfoRequest)
    }

    /**
     * Возвращает данные для предпросмотра выплат для груза
     * @param cargoId - идентификатор груза
     */
    override suspend fun getPaymentsPreview(cargoId: String) =
        cargoRequestExecutor.sendData { retrofitFactory.apiGateway.getPaymentsPreview(cargoId) }

    /**
     * Производит поиск грузов по номеру
     * @param searchNumber - искомый номер
     * @return грузы, найденные по номеру
     */
    override suspend fun searchByNumber(searchNumber: String) = cargoSearchRequestExecutor.sendData {
        // searchNumber is sent unchanged. It is not trimmed or checked, so an empty value still
        // produces a request.
        retrofitFactory.apiGateway.searchCargosByNumber(CargosByNumberRequestBody(searchNumber))
    }

    /**
     * Возвращает список найденных грузов
     * @param pagination - данные пагинации
     * @param sortMethod - способ сортировки
     * @return список найденных грузов
     */
    override suspend fun getTrades(pagination: Pagination, sortMethod: SortMethod?) =
        cargoSearchRequestExecutor.sendData {
            // Trades are requested with a default-constructed filter body, whatever filters the
            // user chose elsewhere. When sortMethod is null, sort is sent as null.
            retrofitFactory.apiGateway.getTrades(
                CargosRequestBody(
                    cursorStart = pagination.cursorStart,
                    cursorEnd = pagination.cursorEnd,
                    filters = CargosRequestFiltersBody(),
                    sortMethodParameters = sortMethod?.parameters
                )
            )
        }

    /**
     * Производит получение списка избранных грузов
     * @return список избранных грузов
     */
    override suspend fun getCargoesFavorites() =
        cargoSearchRequestExecutor.sendData { retrofitFactory.apiGateway.getCargoesFavorites() }

    /**
     * Производит добавление груза в избранное
     * @param id - идентификатор груза
     */
    override suspend fun addCargoToFavorites(id: String) =
        apiRequestExecutor.sendData { retrofitFactory.apiGateway.addCargoToFavorites(id) }

    /**
     * Производит удаление груза из избранных
     * @param id - идентификатор груза
     */
    override suspend fun removeCargoFromFavorites(id: String) =
        apiRequestExecutor.sendData { retrofitFactory.apiGateway.removeCargoFromFavorites(id) }

    /**
     * Возвращает статистку по полученным фильтрам
     * @param filters - фильтры поиска
     * @param sortMethod - способ сортировки грузов
     * @param pagination - данные пагинации
     * @return статистика поиска грузов
     */
    override suspend fun getCargosSearchStatistic(
        filters: CargosFilters, sortMethod: SortMethod, pagination: Pagination,
    ) = cargoSearchRequestExecutor.sendData {
        // This body is built exactly as in findCargos. Changing one without the other makes the
        // statistics describe a different request than the search results.
        retrofitFactory.apiGateway.getCargosSearchStatistic(
            CargosRequestBody(
                cursorStart = pagination.cursorStart,
                cursorEnd = pagination.cursorEnd,
                filters = filters.mapToCargosRequestFiltersBody(),
                sortMethodParameters = sortMethod.parameters
            )
        )
    }

    /**
     * Производит преобразование объекта фильтров в запрос
     * @return запрос с фильтрами поиска грузов
     */
    private fun CargosFilters.mapToCargosRequestFiltersBody() = CargosRequestFiltersBody(
        period = PeriodRequestBody(
            periodStart = periodStart,
            periodEnd = periodEnd
        ),
        placementTypes = placementTypes,
        onlyDirectRun = onlyDirectRun,
        loadingSites = loadingSites.mapNotNull { it.value }.toSet(),
        unloadingSites = unloadingSites.mapNotNull { it.value }.toSet(),
        trailerTypes = trailerTypes.mapNotNull { it.name }.toSet(),
        isExpressPayment = isExpressPayment,
        isFuelAfterLoading = isFuelAfterLoading,
        cargoWeightFrom = cargoWeightFrom,
        cargoWeightTo = cargoWeightTo,
        capacityFrom = capacityFrom,
        capacityTo = capacityTo,
        capabilityFrom = capabilityFrom,
        capabilityTo = capabilityTo
    )

    /**
     * Производит создание запроса каталога для запроса грузов
     * @param contractId - идентификатор контракта
     * @param cargoId - идентификатор груза
     * @param selectedTruckId - идентификатор грузовика, с которым будет доставлен груз
     * @param searchQuery - поисковый запрос
     * @param pagination - данные пагинации
     * @return запрос каталога для запроса грузов
     */
    private fun createCargoRequestCatalogBody(
        contractId: String, cargoId: String,
        selectedTruckId: String? = null, searchQuery: String?, pagination: Pagination,
    ) = CargoRequestCatalogBody(
        CargoRequestCatalogFilters(
            contractId = contractId,
            cargoId = cargoId,
            selectedTruckId = selectedTruckId,
            searchQuery = searchQuery
        ), pagination.cursorStart, pagination.cursorEnd
    )
}
