/*
 * Builds the body of the date range bottom sheet and wires its confirm and dismiss callbacks to
 * the view model and to sheet hiding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class DatePickerSheetContent(
    private val event: ScreenEvent,
    private val hideBottomSheet: () -> Unit,
    private val viewModel: BusinessAccountViewModel,
) {

    @Composable
    fun ColumnScope.Content() {
        // The event is cast to OpenDateRangeFilter, so it must be that type or a
        // ClassCastException is thrown. The dismiss action is remembered per hideBottomSheet,
        // while the confirm action is rebuilt on every recomposition.
        DatePickerBottomSheet(
            startPeriod = (event as ScreenEvent.OpenDateRangeFilter).startPeriod,
            endPeriod = (event as ScreenEvent.OpenDateRangeFilter).endPeriod,
            onDatePeriodConfirmed = DatePeriodFilterConfirmed(
                viewModel = viewModel,
                hideBottomSheet = hideBottomSheet
            ),
            onDismissClick = remember(hideBottomSheet) { CloseDatePickerAction(hideBottomSheet) },
        )
    }

}
