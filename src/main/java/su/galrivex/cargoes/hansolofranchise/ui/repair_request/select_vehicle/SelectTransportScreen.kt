/*
 * Shows a searchable, paged list of resources and sends the one the user picks back to the
 * previous screen. A view model built from the given tab item and resource owns the list state,
 * the search query and the paging. The screen only renders that state and forwards user input to
 * the model. One-off events from the model's channel either hand back the chosen resource and go
 * back, or show an error toast.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.ui.reports.EmptyPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.SearchField
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

/**
 * The default model comes from viewModel with a factory, so the tab item and resource passed on
 * later recompositions do not replace it.
 */
@Composable
fun SelectTransportScreen(
    navController: NavHostController,
    tabItem: TabItem,
    resource: UserResource?,
    model: SelectTransportScreenViewModel = viewModel(
        factory = SelectTransportScreenViewModel.Factory(tabItem, resource)
    )
) {
    // The Unit key starts this collector once per entry into composition. collectLatest cancels an
    // unfinished handler when a newer event arrives.
    LaunchedEffect(Unit) {
        model.eventChannel.collectLatest {
            when (it) {
                is ScreenEvent.ResourceSelected -> {
                    // The resource is stored in the previous entry's saved state under
                    // "SelectedResource" before navigating up, so the caller can read it there. If
                    // there is no previous entry, nothing is stored but navigation still happens.
                    navController.previousBackStackEntry?.savedStateHandle?.set("SelectedResource", it.selectedResource)
                    navController.navigateUp()
                }

                is ScreenEvent.ShowErrorMessage -> {
                    showErrorToast(it.message)
                }
            }
        }
    }
    // Each new state emission recomposes the screen.
    val state by model.state.collectAsState()
    Scaffold(
        topBar = {
            Toolbar(
                title = state.title,
                onBackPressed = {
                    navController.navigateUp()
                }
            )
        }
    ) {
        Column() {
            // The field starts from the model's query, and edits and clears go straight to the
            // model.
            SearchField(
                initialText = state.query,
                onClearFieldClicked = model::onClearClicked,
                onTextChanged = model::onQueryChanged
            )
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Branch order sets priority: loading hides everything else, and an error shows
                // even if items are empty.
                when {
                    state.isLoading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            ProgressBar()
                        }
                    }

                    state.hasError -> {
                        // The retry button goes back to the model; the screen itself does not
                        // reload anything.
                        ErrorPlaceholder(onTryAgain = model::tryAgainClicked)
                    }

                    // The empty placeholder appears only when nothing is loading and there is no
                    // error.
                    state.items.isEmpty() -> {
                        EmptyPlaceholder()
                    }

                    else -> {
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            contentPadding = PaddingValues(vertical = 8.dp),
                            content = {
                                itemsIndexed(state.items) { index, resource ->
                                    val backgroundColor = if (resource == state.selectedResource) {
                                        // Rows are highlighted by equality with the selected
                                        // resource, so an equal but distinct instance also shows
                                        // as selected.
                                        colors.primary.gray16
                                    } else {
                                        colors.base.white
                                    }
                                    // Request the next page once the last item is composed
                                    if (index >= state.items.size - 1 && !state.isEndReached && !state.isLoadingNext) {
                                        // With 20 items, composing index 19 asks for the next
                                        // page. This repeats on each recomposition of that row
                                        // until state reports isLoadingNext or isEndReached.
                                        model.onEndScrolled()
                                    }
                                    // The whole padded row is clickable and passes its resource to
                                    // the model.
                                    Column(
                                        modifier = Modifier.fillMaxSize()
                                            .background(backgroundColor)
                                            .clickable { model.onTransportSelected(resource) }
                                            .padding(16.dp, 12.dp),
                                        verticalArrangement = Arrangement.spacedBy(2.dp)
                                    ) {
                                        // A null display name shows as empty text, which keeps
                                        // every row the same height.
                                        Text(resource.displayName ?: "", style = fonts.body1)
                                        resource.valueName
                                            ?.takeIf { !it.isNullOrEmpty() }
                                            ?.let {
                                                // The caption appears only when valueName is
                                                // non-empty.
                                                Text(it, style = fonts.caption)
                                            }
                                    }
                                }
                                if (!state.isEndReached && state.isLoadingNext) {
                                    // A loading row is added at the end while the next page loads.
                                    item { LoadingItem() }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
