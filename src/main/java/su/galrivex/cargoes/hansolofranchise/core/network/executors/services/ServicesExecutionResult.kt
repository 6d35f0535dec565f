/*
 * Holds a services request's outcome: Success carries the response data and Error carries a
 * classified cause. The internal constructors keep creation inside this module.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.services

sealed interface ServicesExecutionResult<out Data> {
    class Success<Data> internal constructor(
        val data: Data,
    ) : ServicesExecutionResult<Data>

    class Error internal constructor(
        val error: ServicesExecutionResultError,
    ) : ServicesExecutionResult<Nothing>
}
