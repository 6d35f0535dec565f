/*
 * Renders the loading-date row of a lazy list from the shared screen state. The selected chip,
 * date field, formatted date range and plus-one-day flag are read from that state, and chip,
 * checkbox and date changes are forwarded to the view model.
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

internal class DateItemContent(
    private val fragment: LoadRequestFragment,
    private val screenState: State<LoadRequestScreenData>
) {

    /**
     * Every ChipLoadingDate entry is offered, in declaration order, and a fresh array is built on
     * each recomposition; a null formatted from or to date is passed on as an empty string.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        fragment.DateElementView(
            modifier = Modifiers.modifierFillMaxWidth
                .background(colors.base.white)
                .padding(16.dp),
            dates = ChipLoadingDate.entries.toTypedArray(),
            date = screenState.value.chipLoadingDateSelected,
            data = screenState.value.dateField,
            dateFromFormatted = screenState.value.dateFromFormatted.orEmpty(),
            dateToFormatted = screenState.value.dateToFormatted.orEmpty(),
            plusOneDay = screenState.value.plusOneDay,
            onChipLoadingDateChanged = fragment.viewModel::onChipLoadingDateChanged,
            onPlusOneDayChecked = fragment.viewModel::onPlusOneDayChecked,
            onDateChanged = fragment.viewModel::onDateChanged
        )
    }
}
