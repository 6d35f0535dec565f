/*
 * Declares the suspend operations for cargo subscriptions: create, list, fetch details, delete and
 * update, each returning a result wrapper. Create and update use
 * CreateCargoSubscriptionExecutionResult, while the others use ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult

interface CargoSubscriptionModel {
    /**
     * Unlike the other operations, the result carries a String payload and uses the
     * create-specific result type.
     */
    suspend fun createCargoSubscription(
        subscriptionName: String,
        cargosFilters: CargosFilters,
    ): CreateCargoSubscriptionExecutionResult<String>

    suspend fun getCargoSubscriptions(): ExecutionResult<List<CargoSubscription>>

    suspend fun getCargoSubscriptionDetails(cargoSubscriptionId: String): ExecutionResult<CargoSubscriptionDetails>

    suspend fun deleteCargoSubscription(cargoSubscriptionId: String): ExecutionResult<Unit>

    /**
     * Takes the same name and filters as create, plus the subscription id, and shares create's
     * result type but with a Unit payload.
     */
    suspend fun updateCargoSubscription(
        subscriptionId: String,
        subscriptionName: String,
        cargosFilters: CargosFilters
    ): CreateCargoSubscriptionExecutionResult<Unit>
}
