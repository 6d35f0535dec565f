package su.galrivex.cargoes.hansolofranchise.ui.map.filters.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import ui.theme.FuelTheme

/**
 * Price filter sheet of the map. Apply stores the filter and sends FILTERS_RESULT, which makes the
 * map reload its points, then closes the sheet; nothing happens while Apply is disabled.
 */
class FilterByPriceDialog : BaseBottomSheetFragment() {

    private val viewModel by viewModels<FilterByPriceViewModel> { FilterByPriceViewModel.Factory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    FilterByPriceContent(
                        viewModel = viewModel,
                        onCloseClicked = ::dismiss,
                        onApplyClicked = ::onApplyClicked,
                    )
                }
            }
        }

    private fun onApplyClicked() {
        if (!viewModel.screenStateFlow.value.isCanApplyFilters) return
        viewModel.onApplyClicked()
        setFragmentResult("FILTERS_RESULT", bundleOf())
        dismiss()
    }
}
