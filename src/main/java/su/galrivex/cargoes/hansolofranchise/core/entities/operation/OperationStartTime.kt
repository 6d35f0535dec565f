/*
 * Pairs an operation id with its start time, which is kept as a string.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.operation

data class OperationStartTime(
    val operationId: String,
    val startTime: String
)
