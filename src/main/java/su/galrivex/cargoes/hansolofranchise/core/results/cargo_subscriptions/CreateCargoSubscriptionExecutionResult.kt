/*
 * Outcome of creating a cargo subscription. Success holds data, and Error, typed Nothing, fits any
 * Data through the out parameter.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions

sealed class CreateCargoSubscriptionExecutionResult<out Data> {
    class Success<Data>(val data: Data) : CreateCargoSubscriptionExecutionResult<Data>()
    class Error(val error: CreateCargoSubscriptionExecutionError)
        : CreateCargoSubscriptionExecutionResult<Nothing>()
}
