/*
 * Draws a report's filter panel as a column: a control chosen by report type, the date range, an
 * optional transport picker and an Apply button. Values are read from filters and data, and user
 * actions go back to the view model through small callback objects. Its one write is to
 * selectTransportTitle, whose element then titles the transport picker.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportationType
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.LocalFilters
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ScreenStateData
import ui.MonoButton
import ui.theme.Modifiers

@Composable
fun ReportFiltersContent(
    filters: LocalFilters,
    data: ScreenStateData,
    selectTransportTitle: Ref.ObjectRef<String>,
    viewModel: ReportViewModel,
) {
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Null when no periods are available or none matches filters.timePeriod, and the step row
        // then shows an empty string.
        val period = filters.availableTimePeriods?.firstOrNull { it.value == filters.timePeriod }
        when (data.report.type) {
            "ExpenseDashboard" -> {
                // Expense reports get a transport-type chooser, shown only when
                // availableTransports is non-null.
                filters.availableTransports?.let { transports ->
                    OutlineElementSelection(
                        list = transports,
                        selectedAction = filters.transportationType,
                        onClick = TransportTypeSelected(viewModel),
                    )
                }
            }
            "OperationalPerformanceDashboard", "IncomeDashboard" -> {
                // Tapping the step row only calls onTimePeriodClicked, and no period list is drawn
                // here.
                OutlineSelectionWithTitle(stringResource(R.string.label_reporting_step),
                    period?.displayName ?: "",
                    onClick = TimePeriodClicked(viewModel))
                Divider()
            }
            else -> {
                // Only this branch sets the holder's element, so for the other report types the
                // picker title is whatever the caller left in it.
                selectTransportTitle.element = stringResource(R.string.label_select_truck)
            }
        }
        PeriodSelection(from = filters.from,
            to = filters.to,
            onChangeFrom = FromChanged(viewModel),
            onChangeTo = ToChanged(viewModel))
        Divider()
        // A chosen transport shows its registration number and brand joined by " / ". With none
        // chosen, Truck falls back to the any-truck label, Trailer to any-trailer, and every other
        // type to all.
        val selectTruckTitle =
            filters.transport?.let { transport -> transport.registrationNumber + " / " + transport.brandName }
                ?: when (filters.transportationType) {
                    TransportationType.Truck -> stringResource(R.string.label_any_truck)
                    TransportationType.Trailer -> stringResource(R.string.label_any_trailer)
                    else -> stringResource(R.string.label_all)
                }
        if (!filters.availableTransports.isNullOrEmpty()) {
            // Visible except for expense reports whose type is All; the whole row is skipped when
            // availableTransports is null or empty.
            SelectionWithSubtitle(visible = data.report.type != "ExpenseDashboard" || filters.transportationType != TransportationType.All,
                title = selectTransportTitle.element,
                subtitle = selectTruckTitle,
                onClick = ReportTruckSelectClick(viewModel))
        }
        Divider()
        // Apply calls onSubmitClicked with no arguments; isLoading follows data.isReportsLoading.
        MonoButton(text = stringResource(R.string.button_apply),
            modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
            isLoading = data.isReportsLoading,
            onClick = SubmitClicked(viewModel))
    }
}
