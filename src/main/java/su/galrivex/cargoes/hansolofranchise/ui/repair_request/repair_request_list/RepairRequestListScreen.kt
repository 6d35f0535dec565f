/*
 * Shows a searchable, chip-filtered, paged list of repair requests, drawn entirely from the view
 * model's state and one-shot events. Each recomposition reads the current state and picks one
 * branch from its flags: error, loading, empty or list. User actions such as search text, chip
 * taps, pull to refresh, retry, item clicks and create are passed back to the view model.
 * Navigation happens only in the event collector, never directly in a click handler. The next page
 * is requested from inside the list's item lambda when the last row is composed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.repair_request_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.reports.EmptyPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.ChipsItem
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.RepairRequestItem
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.Screens
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.SearchField
import ui.ProgressBar
import ui.theme.colors

@Composable
fun RepairRequestListScreen(
    onBackPressed: () -> Unit,
    navController: NavHostController,
    viewModel: RepairRequestListViewModel = viewModel(factory = RepairRequestListViewModel.Factory)
) {

    // collectAsState recomposes the screen on every new state, and .value reads the current
    // snapshot, so every branch below is chosen from one consistent state.
    val screenState = viewModel.state.collectAsState().value
    // The pull-to-refresh spinner follows isRefresh, so it stops only when the view model clears
    // that flag.
    val refreshState = rememberSwipeRefreshState(isRefreshing = screenState.isRefresh)

    // Keying on Unit starts the collector once, when the screen enters composition, and cancels it
    // when the screen leaves, so events are not collected twice after recompositions.
    LaunchedEffect(Unit) {
        viewModel.eventChannel.collectLatest { event ->
            when(event) {
                ScreenEvent.OpenCreateRepairRequest -> {
                    // The create screen is reached by a fixed route string, while details routes
                    // are built from the request id below.
                    navController.navigate("NEW")
                }
                is ScreenEvent.OpenRepairRequest -> {
                    navController.navigate(Screens.getDetailsRoute(event.id))
                }
            }
        }
    }

    Scaffold(
        topBar = { Toolbar(stringResource(R.string.title_repair_requests), onBackPressed = onBackPressed) },
        floatingActionButton = {
            if (screenState.isSetRepairRequest) FloatingActionButton(
                onClick = viewModel::onCreateRepairRequestClicked,
                backgroundColor = colors.base.yellow
            ) { Icon(Icons.Filled.Add, Icons.Filled.Add.name, tint = colors.base.white) }
        }
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.primary.gray8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The error branch replaces the search field and chips as well, so retry is the only
            // action left on screen.
            if(screenState.hasError) {
                ErrorPlaceholder(onTryAgain = viewModel::onTryAgain)
            } else {
                SearchField(
                    initialText = screenState.query,
                    placeholder = stringResource(R.string.hint_search_by_reg_number),
                    onClearFieldClicked = viewModel::onClearQueryClicked,
                    onTextChanged = viewModel::onSearchQueryChanged
                )
                ChipsItem(
                    items = screenState.chips,
                    onItemClicked = viewModel::onChipSelected,
                    modifier = Modifier.background(colors.base.white)
                )
                // Loading is checked before emptiness, so an empty list that is still loading
                // shows the progress bar rather than the empty placeholder.
                if (screenState.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        ProgressBar()
                    }
                } else if (screenState.requests.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        EmptyPlaceholder(
                            description = stringResource(R.string.description_try_another_parameter)
                        )
                    }
                } else {
                    // weight(1f) gives the refresh container the Column's remaining height below
                    // the search field and chips, which the LazyColumn's fillMaxSize then fills.
                    SwipeRefresh(
                        state = refreshState,
                        onRefresh = viewModel::onRefresh,
                        modifier = Modifier.weight(1f)
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colors.primary.gray8),
                            contentPadding = PaddingValues(bottom = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // When the last row is composed, for example index 19 of 20 (19 >= 20
                            // - 1), onEndScrolled is called. The call is skipped if the end is
                            // reached or a next page is already loading, so it fires only while
                            // both flags are false.
                            itemsIndexed(
                                items = screenState.requests,
                            ) { idx, item ->
                                if (
                                    idx >= screenState.requests.size - 1 &&
                                    !screenState.isEndReached &&
                                    !screenState.isLoadingNext
                                ) viewModel.onEndScrolled()
                                // Clicks go to the view model, and any navigation comes back
                                // through the event collector above.
                                RepairRequestItem(item) { viewModel.onItemClicked(item) }
                            }
                            // A footer spinner row is appended only while a next page is loading
                            // and the end has not been reached.
                            if (screenState.isLoadingNext && !screenState.isEndReached) {
                                item { LoadingListItem() }
                            }
                        }
                    }
                }
            }
        }
    }
}
