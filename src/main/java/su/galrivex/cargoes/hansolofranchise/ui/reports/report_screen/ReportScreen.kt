/*
 * Shows one report: it collects the view model's screen state, and a single launched effect first
 * passes any transport stored in the current back stack entry's saved state to the model, then
 * handles model events by opening a period-selector bottom sheet or by storing the transport and
 * transportation type in that saved state and navigating to the selector route. The body shows
 * either a forbidden view or a lazy column that starts with the filters. The measured sizes of the
 * column and the filters give the remaining area, which a loading or empty placeholder fills;
 * otherwise each dashboard becomes a container that can open a hint sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Report
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport
import su.galrivex.cargoes.hansolofranchise.ui.reports.BottomSheetSelector
import su.galrivex.cargoes.hansolofranchise.ui.reports.ReportForbidden
import su.galrivex.cargoes.hansolofranchise.ui.reports.ReportsContainer
import su.galrivex.cargoes.hansolofranchise.ui.reports.ReportsFilters
import ui.HintBottomSheet
import ui.ScreenScaffoldView
import ui.fullContentItem
import ui.theme.colors

@Composable
fun ReportScreen(
    navController: NavHostController,
    report: Report,
    model: ReportViewModel = viewModel(factory = ReportViewModel.Factory(report)),
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Reading value here subscribes the composable, so each new state from the model triggers
    // recomposition.
    val screenState = model.getScreenStateFlow().collectAsState().value
    // Keyed on Unit, so the effect is not restarted by state changes; its event collection lasts
    // until the composable leaves composition.
    LaunchedEffect(Unit) {
        // This is the same handle written at 71, so a transport stored there before navigating is
        // read again at 50 whenever this effect starts anew.
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        savedStateHandle?.let { handle ->
            if (handle.contains("TRANSPORT")) {
                // The contains check only proves the key exists, so the value stored under it has
                // to be a non-null Transport for this cast to pass.
                val value = handle.get<Transport>("TRANSPORT") as Transport
                model.onTransportSelected(value)
            }
        }
        // collectLatest cancels the handling of an earlier event when a newer one arrives; both
        // branches below return without suspending.
        model.getEventChannel().collectLatest { command ->
            when (command) {
                is ReportScreenEvent.OnShowTimePriodSelectorClicked -> {
                    // The lambda becomes the sheet's content, so the period values are read from
                    // the captured command each time the sheet composes.
                    showBottomSheet {
                        val timePeriod = command.timePeriod
                        val availableTimePeriods = command.availableTimePeriods
                        BottomSheetSelector(
                            timePeriod = timePeriod,
                            availableTimePeriods = availableTimePeriods,
                            setPeriod = { model.onTimePeriodChanged(it); hideBottomSheet() },
                            hideBottomSheet = { hideBottomSheet() }
                        )
                    }
                }

                is ReportScreenEvent.OnShowTruckSelectionScreen -> {
                    // Both values are put on this screen's back stack entry before the route
                    // change at 79.
                    savedStateHandle?.set(
                        "TRANSPORT",
                        command.transport
                    )
                    savedStateHandle?.set(
                        "TRANSPORT_TYPE",
                        command.transportationType
                    )
                    navController.navigate("TRANSPORT_SELECTOR")
                }
            }
        }
    }
    ScreenScaffoldView(
        title = screenState.report.name,
        isLoading = screenState.isLoading,
        isError = screenState.isError,
        swipeEnabled = true,
        onRefresh = model::onRefreshSwiped,
        onTryAgain = model::onTryAgainBtnClicked,
        onBackPressed = onBackClick,
    ) {
        // The forbidden view replaces all content, filters included.
        if (screenState.isForbidden)
            ReportForbidden()
        else {
            // The filters start expanded, and remember keeps this flag across recompositions.
            var isExpanded by remember { mutableStateOf(true) }
            var lazyColumnSize by remember { mutableStateOf(IntSize.Zero) }
            var filtersSize by remember { mutableStateOf(IntSize.Zero) }
            var bottomContainerSize by remember { mutableStateOf(Size.Zero) }
            val density = LocalDensity.current
            // Space left below the filters, converted from pixels by the screen density
            LaunchedEffect(filtersSize, lazyColumnSize) {
                // The pixel sizes are divided by density. For example, a column of 1080×2000 px
                // with filters 600 px high at density 2.75 gives about 392.7 × 509.1.
                bottomContainerSize = Size(
                    lazyColumnSize.width / density.density,
                    (lazyColumnSize.height - filtersSize.height) / density.density,
                )
            }
            val verticalArrangement = Arrangement.spacedBy(8.dp)
            val modifier = Modifier
                .fillMaxSize()
                .background(colors.primary.gray8)
            // Each layout pass reports the column size, which changes a key of the effect above
            // and so recomputes the leftover area.
            LazyColumn(
                modifier = modifier.onGloballyPositioned { coordinates ->
                    lazyColumnSize = coordinates.size
                },
                verticalArrangement = verticalArrangement,
            ) {
                item {
                    ReportsFilters(
                        screenState = screenState,
                        model = model,
                        isExpanded = isExpanded,
                        onExpandedClicked = { isExpanded = !isExpanded },
                        modifier = Modifier.onGloballyPositioned { filtersSize = it.size }
                    )
                }
                when {
                    // The loading check comes first, so the empty placeholder shows only once the
                    // reports have finished loading.
                    screenState.isReportsLoading -> {
                        fullContentItem(
                            bottomContainerSize,
                            content = { LoadingScreen() },
                        )
                    }

                    screenState.dashboards.isEmpty() -> {
                        fullContentItem(
                            bottomContainerSize,
                            content = { DetailCaption() },
                        )
                    }

                    else -> {
                        // Items carry no key, so they are tracked by position in the list.
                        items(
                            items = screenState.dashboards,
                        ) { item ->
                            ReportsContainer(
                                dashboard = item,
                                onExpandedClicked = { model.onExpandedClick(item) },
                                showHint = { hintTitle, hintBody ->
                                    showBottomSheet {
                                        // Each hint opens in the shared bottom sheet, and its
                                        // close button calls the same hide callback used by the
                                        // period selector.
                                        HintBottomSheet(
                                            title = hintTitle,
                                            description = hintBody,
                                            onCloseClick = { hideBottomSheet() },
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
