/*
 * Wraps the view model as a status callback, passing each selected chip's status to onChipSelected
 * unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import su.galrivex.cargoes.hansolofranchise.core.enums.LoadStatus

internal class ChipSelectionHandler(
    private val viewModel: LoadRequestsViewModel,
) : Function1<LoadStatus, Unit> {
    override fun invoke(status: LoadStatus) {
        viewModel.onChipSelected(status)
    }
}
