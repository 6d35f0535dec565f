/*
 * Implements CargoSubscriptionModel by passing each call, with its arguments, straight to the
 * injected ICargoSubscriptionRepository and returning the repository's result unchanged. No
 * mapping, caching or extra error handling happens at this layer. Every method suspends, so
 * callers must invoke them from a coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult

/**
 * The repository is the only dependency and the only state, so the backing store can be changed
 * without touching callers.
 */
class CargoSubscriptionModelProd(
    private val cargoSubscriptionRepository: ICargoSubscriptionRepository
): CargoSubscriptionModel {
    override suspend fun createCargoSubscription(
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CreateCargoSubscriptionExecutionResult<String> {
        return cargoSubscriptionRepository.createCargoSubscription(
            subscriptionName = subscriptionName,
            cargosFilters = cargosFilters
        )
    }

    override suspend fun getCargoSubscriptions(): ExecutionResult<List<CargoSubscription>> {
        return cargoSubscriptionRepository.getCargoSubscriptions()
    }

    override suspend fun getCargoSubscriptionDetails(cargoSubscriptionId: String): ExecutionResult<CargoSubscriptionDetails> {
        // The id is passed on without any check here, so handling of blank or unknown ids rests
        // with the repository.
        return cargoSubscriptionRepository.getCargoSubscriptionDetails(cargoSubscriptionId = cargoSubscriptionId)
    }

    override suspend fun deleteCargoSubscription(cargoSubscriptionId: String): ExecutionResult<Unit> {
        return cargoSubscriptionRepository.deleteCargoSubscription(cargoSubscriptionId = cargoSubscriptionId)
    }

    override suspend fun updateCargoSubscription(
        subscriptionId: String,
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CreateCargoSubscriptionExecutionResult<Unit> {
        // subscriptionId and subscriptionName are both Strings, so the named arguments keep them
        // from being silently swapped.
        return cargoSubscriptionRepository.updateCargoSubscription(
            subscriptionId = subscriptionId,
            subscriptionName = subscriptionName,
            cargosFilters = cargosFilters
        )
    }
}
