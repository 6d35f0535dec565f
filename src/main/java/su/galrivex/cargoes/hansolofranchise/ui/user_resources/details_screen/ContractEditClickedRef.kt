/*
 * Turns the view model into a (Contract) -> Unit callback, so the screen can pass it as a
 * function; each contract received goes unchanged to onContractEditClicked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract

internal class ContractEditClickedRef(
    private val viewModel: ResourceDetailViewModel
) : (Contract) -> Unit {

    override fun invoke(contract: Contract) {
        viewModel.onContractEditClicked(contract)
    }
}
