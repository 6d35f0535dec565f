/*
 * Holds either a Success payload or a ProposalCostExecutionError. Because Data is covariant, the
 * Nothing-typed Error fits any expected result type.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost

sealed class ProposalCostExecutionResult<out Data> {
    class Success<Data>(val data: Data): ProposalCostExecutionResult<Data>()
    class Error(val error: ProposalCostExecutionError): ProposalCostExecutionResult<Nothing>()
}
