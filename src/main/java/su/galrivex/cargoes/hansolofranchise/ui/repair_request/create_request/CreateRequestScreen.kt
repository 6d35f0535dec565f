/*
 * Renders the screen for creating a repair request from the view model's state flow and its
 * one-off events. On entry it hands any resource and tab type saved on the current back stack
 * entry to the view model, then collects the view model's event channel and passes each event to
 * handleEvent along with the nav controller and the dialog flag. System back and toolbar back both
 * call onBackClicked, so the view model decides what leaving does. The form body switches on the
 * current transport type key.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.collectLatest

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.CancellationDialog
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.TransportContainer
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.SwitchValueItem

@Composable
fun CreateRequestScreen(
    navController: NavHostController,
    viewModel: CreateRepairRequestViewModel = viewModel(factory = CreateRepairRequestViewModel.Factory),
) {
    // Passed to handleEvent so an event can open the cancellation dialog; only the dialog's own
    // callbacks reset it to false.
    val openDialog = remember { mutableStateOf(false) }
    val state = viewModel.state.collectAsState().value
    // Intercepts system back so the screen is not popped directly and the same view model path as
    // the toolbar runs.
    BackHandler { viewModel.onBackClicked() }

    // Keyed on Unit, so it runs each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        // Takes over the resource picked on the selection screen, then clears it from the handle
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        val oldValue = savedStateHandle?.get<UserResource>("SelectedResource")
        val ResourceType = savedStateHandle?.get<TabItem>("ResourceType")
        // Either value is null when nothing was saved or there is no back stack entry, and both
        // are passed on as they are.
        viewModel.onResourceSelected(oldValue, ResourceType)
        // Removing the keys stops the same selection from being applied again the next time this
        // effect runs.
        savedStateHandle?.remove<UserResource>("SelectedResource")
        savedStateHandle?.remove<TabItem>("ResourceType")
    }

    LaunchedEffect(key1 = Unit) {
        // collectLatest cancels handling of an earlier event if a newer one arrives before it
        // finishes.
        viewModel.eventChannel.collectLatest {
            handleEvent(navController, openDialog, it)
        }
    }
    if (openDialog.value) {
        CancellationDialog(
            stringResource(id = R.string.title_are_you_sure_to_close),
            stringResource(id = R.string.description_repair_request_cancellation),
            onDismiss = { openDialog.value = false },
            onConfirm = {
                openDialog.value = false
                navController.navigateUp()
            }
        )
    }

    Scaffold(topBar = { Toolbar(stringResource(id = R.string.title_new_repair_request), onBackPressed = viewModel::onBackClicked) },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives this column the leftover height, which keeps the Card below it
                // at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(all = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    SwitchValueItem(
                        state.currentType,
                        state.availableTypes,
                        onChange = viewModel::onTransportTypeChanged
                    )
                    // Keys are matched as literal strings, and any other key falls into the
                    // default list branch.
                    when (state.currentType.key) {
                        "Truck" -> {
                            // Truck and trailer each keep their own selection and comment in
                            // state, so switching type does not lose the other's input.
                            TransportContainer(
                                state.selectedTruck,
                                state.truckComment,
                                viewModel::onTruckCommentChanged,
                                viewModel::onTruckSelectionClicked
                            )
                        }

                        "Trailer" -> {
                            TransportContainer(
                                state.selectedTrailer,
                                state.trailerComment,
                                viewModel::onTrailerCommentChanged,
                                viewModel::onTrailerSelectionClicked
                            )
                        }

                        else -> {
                            // buildDefaultList gets this LazyListScope and adds its items to it.
                            LazyColumn(
                                verticalArrangement = Arrangement.spacedBy(
                                    16.dp
                                ), content = {
                                    buildDefaultList(state, viewModel, this)
                                })
                        }
                    }


                }
                Card(shape = RectangleShape, elevation = 8.dp) {
                    CardContent(state, viewModel)
                }

            }
        })
}
