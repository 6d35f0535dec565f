/*
 * Manages cargo subscriptions through the API gateway that retrofitFactory supplies, and turns
 * each response into a result wrapper. Create and update build the same request body from
 * CargosFilters and run through CreateCargoSubscriptionRequestExecutor.sendData. Listing, deleting
 * and fetching details run through APIRequestExecutor.readData. Incoming data is tidied before
 * callers see it: a missing subscription list becomes empty, and missing details fields get
 * defaults.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.cargo_subscriptions.CreateCargoSubscriptionRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoSubscriptionDetailsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.PeriodRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargoSubscriptionsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetCargoSubscriptionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class CargoSubscriptionRepository(private val retrofitFactory: IRetrofitFactory) :
    ICargoSubscriptionRepository {

    /**
     * One instance serves every readData call in this repository, delete included.
     */
    private val apiRequestExecutor: APIRequestExecutor = APIRequestExecutor()
    /**
     * Shared by create and update, so both return CreateCargoSubscriptionExecutionResult and
     * differ only in the payload type.
     */
    private val createCargoSubscriptionRequestExecutor: CreateCargoSubscriptionRequestExecutor =
        CreateCargoSubscriptionRequestExecutor()

    /**
     * The payload type is String here, unlike update's Unit.
     */
    override suspend fun createCargoSubscription(
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CreateCargoSubscriptionExecutionResult<String> =
        createCargoSubscriptionRequestExecutor.sendData {
            // The body is built inside the lambda, so conversion runs only when the executor
            // invokes the block.
            val subscriptionDetailsRequestBody =
                createSubscriptionDetailsRequestBody(
                    subscriptionName = subscriptionName,
                    cargosFilters = cargosFilters
                )

            retrofitFactory.apiGateway.createCargoSubscription(subscriptionDetailsRequestBody)
        }

    /**
     * Delegates to readData, then maps a successful response to its subscription list.
     */
    override suspend fun getCargoSubscriptions():
            ExecutionResult<out List<CargoSubscription>> {

        val executionResult: ExecutionResult<CargoSubscriptionsResponse> =
            apiRequestExecutor.readData {
                retrofitFactory.apiGateway.getCargoSubscriptions()
            }

        // An Error is handed back as it is, so only the Success branch needs remapping.
        return when (executionResult) {
            is ExecutionResult.Error -> executionResult
            is ExecutionResult.Success -> {
                // A null subscriptions field becomes an empty list, so callers never get Success
                // with null data.
                ExecutionResult.Success(data = executionResult.data.subscriptions.orEmpty())
            }
        }
    }

    /**
     * Goes through readData like the reads do, and yields Unit on success.
     */
    override suspend fun deleteCargoSubscription(cargoSubscriptionId: String):
            ExecutionResult<Unit> =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.deleteCargoSubscription(cargoSubscriptionId = cargoSubscriptionId)
        }

    override suspend fun getCargoSubscriptionDetails(cargoSubscriptionId: String):
            ExecutionResult<CargoSubscriptionDetails> =
        apiRequestExecutor.readData {
            // The response is mapped to CargoSubscriptionDetails inside the lambda, so readData
            // wraps the already converted value.
            retrofitFactory.apiGateway.getCargoSubscriptionDetails(
                cargoSubscriptionId = cargoSubscriptionId
            ).run(::createCargoSubscriptionDetails)
        }

    /**
     * Sends the same body shape as create, plus the subscription id as a separate argument.
     */
    override suspend fun updateCargoSubscription(
        subscriptionId: String,
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CreateCargoSubscriptionExecutionResult<Unit> =
        createCargoSubscriptionRequestExecutor.sendData {
            val subscriptionDetailsRequestBody =
                createSubscriptionDetailsRequestBody(
                    subscriptionName = subscriptionName,
                    cargosFilters = cargosFilters
                )

            retrofitFactory.apiGateway.updateCargoSubscription(
                cargoSubscriptionId = subscriptionId,
                body = subscriptionDetailsRequestBody
            )
        }

    /**
     * Sites whose value is null and trailer types whose name is null are dropped, and toSet
     * collapses duplicates. For example, loading sites with values "x", null and "x" become {"x"}.
     * The period is always wrapped in PeriodRequestBody, even when both ends are null. Placement
     * types are passed on unchanged.
     */
    private fun createSubscriptionDetailsRequestBody(
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CargoSubscriptionDetailsRequestBody =
        CargoSubscriptionDetailsRequestBody(
            name = subscriptionName,
            loadingSites = cargosFilters.loadingSites.mapNotNull(Site::value).toSet(),
            unloadingSites = cargosFilters.unloadingSites.mapNotNull(Site::value).toSet(),
            onlyDirectRun = cargosFilters.onlyDirectRun,
            isNotificationsEnabled = cargosFilters.isNotificationsEnabled,
            placementTypes = cargosFilters.placementTypes,
            trailerTypes = cargosFilters.trailerTypes.mapNotNull(TrailerType::name).toSet(),
            period = PeriodRequestBody(
                periodStart = cargosFilters.periodStart,
                periodEnd = cargosFilters.periodEnd
            ),
            isExpressPayment = cargosFilters.isExpressPayment,
            isFuelAfterLoading = cargosFilters.isFuelAfterLoading,
            cargoWeightFrom = cargosFilters.cargoWeightFrom,
            cargoWeightTo = cargosFilters.cargoWeightTo,
            capacityFrom = cargosFilters.capacityFrom,
            capacityTo = cargosFilters.capacityTo,
            capabilityFrom = cargosFilters.capabilityFrom,
            capabilityTo = cargosFilters.capabilityTo
        )

    private fun createCargoSubscriptionDetails(
        response: GetCargoSubscriptionDetailsResponse
    ): CargoSubscriptionDetails {
        // Converted first because the constructor call below needs the finished set.
        val trailerTypes = convertTrailerTypeNamesToTrailerTypes(response.trailerTypes)

        // Arguments are positional, so their order must match the CargoSubscriptionDetails
        // constructor exactly. Missing booleans become false, and missing site and placement lists
        // become empty. Period, weight, capacity and capability bounds stay nullable.
        return CargoSubscriptionDetails(
            response.id,
            response.name,
            response.loadingSites.orEmpty(),
            response.unloadingSites.orEmpty(),
            response.period?.periodStart,
            response.period?.periodEnd,
            response.onlyDirectRun ?: false,
            response.isNotificationsEnabled ?: false,
            trailerTypes,
            response.isExpressPayment ?: false,
            response.cargoWeightFrom,
            response.cargoWeightTo,
            response.capacityFrom,
            response.capacityTo,
            response.capabilityFrom,
            response.capabilityTo,
            response.placementTypes.orEmpty()
        )
    }

    // Trailer type names come back sorted; each name is used both as name and value
    private fun convertTrailerTypeNamesToTrailerTypes(trailerTypeNames: Set<String>?): Set<TrailerType> =
        if (trailerTypeNames.isNullOrEmpty()) {
            // A null set and an empty set both end up here.
            emptySet()
        } else {
            // Kotlin's toSet keeps insertion order, so the sorted order survives. For example,
            // {"tent", "box"} yields box and then tent.
            trailerTypeNames.sorted().map { name -> TrailerType(name, name) }.toSet()
        }
}
