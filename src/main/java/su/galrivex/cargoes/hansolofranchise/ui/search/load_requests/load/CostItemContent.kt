/*
 * Renders the cost row of a lazy list. The current carrier-rate and cost-per-km field values are
 * read from the shared screen state, and edits to either field go straight to the fragment's view
 * model handlers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import ui.theme.Modifiers
import ui.theme.colors

internal class CostItemContent(
    private val fragment: LoadRequestFragment,
    private val screenState: State<LoadRequestScreenData>
) {

    /**
     * Reading screenState.value here subscribes this item to the state, so it recomposes whenever
     * the screen data changes.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        fragment.CostElementView(
            modifier = Modifiers.modifierFillMaxWidth
                .background(colors.base.white)
                .padding(16.dp),
            carrierRateField = screenState.value.carrierRateField,
            costPerKmField = screenState.value.costPerKmField,
            onCarrierRateFieldChanged = fragment.viewModel::onCarrierRateFieldChanged,
            onCostPerKmFieldChanged = fragment.viewModel::onCostPerKmFieldChanged
        )
    }
}
