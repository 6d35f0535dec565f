/*
 * Enumerates the two outcomes, success or failure, an operation can report.
 */
package su.galrivex.cargoes.hansolofranchise.analytics

enum class OperationResult {
    Success,
    Failure;
}
