/*
 * Shows a search screen for issue authority codes, driven by the view model's screen state. The
 * search field reads the current query and sends each change back to the view model as a
 * ChangeQuery action. Below it the screen shows a progress bar, an error placeholder with a reload
 * action, an empty-state hint, or the result list. Picking a result sends SaveResult. Navigation
 * is not done here: events from the view model's eventChannel are collected for as long as the
 * screen is composed, and each one navigates using navController.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.issue_authority_search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.reports.EmptyPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.SearchField

import ui.ProgressBar
import ui.theme.colors

@Composable
fun IssueCodeInputScreen(
    navController: NavHostController,
    viewModel: IssueCodeInputScreenViewModel = viewModel(factory = IssueCodeInputScreenViewModel.Factory())
) {
    // Keying on Unit starts this collector once per time the screen enters composition, not on
    // every recomposition. With collectLatest, a new event cancels the navigation of an earlier
    // one that is still in progress.
    LaunchedEffect(Unit) {
        viewModel.eventChannel.collectLatest { event -> event.navigate(navController) }
    }

    Scaffold(
        topBar = {
            TopAppBar(title = { issueCodeInputTitle() },
                actions = { issueCodeInputActions(navController) },
                backgroundColor = colors.base.darkBlue,
                contentColor = colors.base.white
            )
        },
        content = { padding ->
            val state = viewModel.screenStateFlow.collectAsState().value
            val model = viewModel
            Column {
                SearchField(state.query,
                    stringResource(id = R.string.description_issue_authority), {
                        // The first callback resets the query to an empty string.
                        model.acceptUiAction(IssueCodeInputScreenViewModel.UiAction.ChangeQuery(""))
                    }, {
                    // The second callback forwards the typed text unchanged, so the view model
                    // holds the only copy of the query.
                    model.acceptUiAction(IssueCodeInputScreenViewModel.UiAction.ChangeQuery(it))
                })
                // The checks run in order, so the loading state wins over the error state when
                // both are set.
                if (state.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        ProgressBar()
                    }
                } else if (state.isError) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The placeholder's callback asks the view model to load the code list
                        // again.
                        ErrorPlaceholder { model.acceptUiAction(IssueCodeInputScreenViewModel.UiAction.LoadIssueCodesList) }
                    }
                } else {
                    // An empty list with no loading and no error shows a hint instead of the list.
                    if (state.list.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            EmptyPlaceholder(
                                title = ResourcesUtils.getString(R.string.label_specify_department),
                                description = ResourcesUtils.getString(R.string.description_for_search_input_two_symbols)
                            )
                        }
                    } else {
                        // weight(1f) lets the list take the height left in the Column below the
                        // search field.
                        LazyColumn(
                            Modifier
                                .weight(1f)
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                        ) {
                            items(state.list, itemContent = {
                                SearchItem(it){
                                    // This sends the tapped item back to the view model. Any
                                    // navigation that follows comes through eventChannel.
                                    model.acceptUiAction(IssueCodeInputScreenViewModel.UiAction.SaveResult(it))
                                }
                            })
                        }
                    }
                }
            }
        }
    )
}
