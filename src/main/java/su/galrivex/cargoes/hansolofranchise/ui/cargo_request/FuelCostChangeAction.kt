/*
 * Recalculates a contract's payments after the cost or bonus choice changes, then returns the
 * screen to its normal state. The cargos model is asked for the payments with the new inputs. On
 * success the answer is split into the contract's payments and a separate insurances list for the
 * field set. On failure the expected error's message is shown instead.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.extensions.ceilRound
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState

class FuelCostChangeAction(
    private val cost: Int?,
    private val isBonuses: Boolean?,
    private val insuranceUpsale: Boolean,
    private val firstInsurerId: Int?,
    private val viewModel: CargoRequestViewModel,
    private val contractId: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.cargosModel.getContractPayments(
            type = viewModel.requestType,
            requestId = viewModel.cargoId,
            contractId = contractId,
            paymentInfoRequest = PaymentInfoRequest(
                paymentSum = cost?.ceilRound()?.toDouble(),
                loyaltyBonuses = isBonuses,
                insuranceUpsale = insuranceUpsale,
                insurerId = firstInsurerId
            )
        )
        ) {
            is ExecutionResult.Error -> {
                // Only an Expected error yields a message here; other error kinds pass null.
                viewModel.showErrorMessage((result.error as? ExecutionError.Expected)?.data?.message)
            }

            is ExecutionResult.Success -> {
                // Insurances go to their own field, so the contract's payments keep none
                val payments = result.data.copy(insurances = null)
                val insurances = result.data.insurances
                viewModel.getSelectedContract()?.copy(payments = payments).let { contract ->
                    viewModel.cargoRequestFieldSet.onContractChanged(contract)
                    viewModel.cargoRequestFieldSet.onInsurancesChanged(insurances)
                }
            }
            else -> Unit
        }
        // These three steps run after every outcome, so an error also clears the recalculation
        // flag and marks the contract block as loaded.
        viewModel.isRecalculation = false
        viewModel.contractState = CargoBlockState.Success
        viewModel.setShowCargoRequestState()
    }
}
