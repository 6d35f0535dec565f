/*
 * Shows the reports list screen. It draws one of several views from the view model's screen state
 * and turns the model's one-off events into navigation. User actions (back, retry, swipe refresh,
 * picking a report) all go to the view model. The screen only reacts when the model changes the
 * state flow or emits an event. A picked report is passed on by storing it in the current back
 * stack entry's saved state before navigating to the "REPORT" route.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.reports_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.ReportForbidden
import su.galrivex.cargoes.hansolofranchise.ui.reports.SelectionWithTitle
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import ui.ProgressBar
import ui.theme.colors

@Composable
fun ReportsScreen(
    navController: NavHostController,
    model: ReportsViewModel = viewModel(factory = ReportsViewModel.Factory),
    onBackBtnClick: () -> Unit
) {
    // collectAsState recomposes the screen each time the view model emits a new state, and the
    // delegate reads the latest value.
    val state by model.screenStateFlow.collectAsState()

    // The toolbar's back press goes to the model, not straight to the onBackBtnClick parameter.
    Scaffold(topBar = {
        Toolbar(title = ResourcesUtils.getString(R.string.label_reports), onBackPressed = {
            model.onBackBtnClick()
        })
    }) {
        // Binding the state to s lets the Success branch smart cast to read reports, which a
        // delegated property cannot do.
        when (val s = state) {

            is ReportsScreenState.Error -> {
                // Retry only notifies the model; the view changes once the model emits a new
                // state.
                ErrorPlaceholder(onTryAgain = {model.tryAgainBtnClicked()})
            }

            is ReportsScreenState.Loading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ProgressBar()
                }
            }

            is ReportsScreenState.Empty -> {
                ReportForbidden()
            }

            is ReportsScreenState.Success -> {
                // This is remembered inside this branch, so it is dropped whenever another state
                // replaces Success and starts again as not refreshing when Success returns.
                val swipeRefreshState = rememberSwipeRefreshState(false)
                // Pulling to refresh shows the indicator at once, then asks the model to reload.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {
                        swipeRefreshState.isRefreshing = true
                        model.onRefreshSwiped()
                    },
                    modifier = Modifier.fillMaxSize()
                ) {
                    LazyColumn(
                        Modifier
                            .fillMaxSize()
                            .background(colors.primary.Gray8), verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each report gets one row, in list order; a click hands that report
                        // object to the model rather than navigating here.
                        items(s.reports) { report ->
                            SelectionWithTitle(label = report.name, onClick = {
                                model.onReportSelected(report)
                            })
                        }
                    }
                }
            }

            else -> {}
        }

        // Keyed on Unit, collection starts once when this content enters composition and isn't
        // restarted by state changes; it is cancelled when the content leaves.
        LaunchedEffect(Unit) {
            model.eventChannel.collect {
                event ->
                when (event) {
                    is ReportsScreenEvent.ReportSelected -> {
                        // The report screen reads the selected report from the current back stack entry
                        navController.currentBackStackEntry?.savedStateHandle?.set("REPORT", event.report)
                        // The key above must match what the report screen reads from its back
                        // stack entry.
                        navController.navigate("REPORT")
                    }
                    ReportsScreenEvent.BackBtnClicked -> {
                        // The outer callback runs only here, so a toolbar back press reaches the
                        // caller only if the model emits BackBtnClicked.
                        onBackBtnClick()
                    }
                }
            }
        }

    }

}
