/*
 * Closed set of failures when creating a cargo subscription, wrapped by
 * CreateCargoSubscriptionExecutionResult.Error.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable

sealed class CreateCargoSubscriptionExecutionError {
    class Expected(val data: ErrorData) : CreateCargoSubscriptionExecutionError()
    class Failure(val throwable: ApplicationThrowable) : CreateCargoSubscriptionExecutionError()
    /**
     * Singleton with no payload, so callers match it directly instead of reading data.
     */
    object SameSubscriptionExists : CreateCargoSubscriptionExecutionError()
}
