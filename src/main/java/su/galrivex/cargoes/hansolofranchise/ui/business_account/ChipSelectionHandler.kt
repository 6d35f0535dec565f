/*
 * Forwards each picked chip to the business account view model, as a function object for chip
 * callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData

private class ChipSelectionHandler(
        private val viewModel: BusinessAccountViewModel
) : (ChipsData) -> Unit {
    override fun invoke(chip: ChipsData) {
        viewModel.onChipSelected(chip)
    }
}
