/*
 * Declares suspend operations to create, list, delete, fetch and update cargo subscriptions. Each
 * one returns a result wrapper instead of a raw response.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult

interface ICargoSubscriptionRepository {

    /**
     * Create and update both take a name plus CargosFilters. Create returns a String payload,
     * while update returns Unit.
     */
    suspend fun createCargoSubscription(
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CreateCargoSubscriptionExecutionResult<String>

    /**
     * The out projection lets implementations return a Success or Error typed more narrowly.
     */
    suspend fun getCargoSubscriptions(): ExecutionResult<out List<CargoSubscription>>

    /**
     * A successful result carries only Unit.
     */
    suspend fun deleteCargoSubscription(cargoSubscriptionId: String): ExecutionResult<Unit>

    suspend fun getCargoSubscriptionDetails(cargoSubscriptionId: String):
            ExecutionResult<CargoSubscriptionDetails>

    suspend fun updateCargoSubscription(
        subscriptionId: String,
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CreateCargoSubscriptionExecutionResult<Unit>
}
