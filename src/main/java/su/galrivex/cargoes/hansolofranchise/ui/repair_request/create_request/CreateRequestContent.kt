/*
 * Turns the create repair request screen's state and events into UI. Events become navigation, the
 * confirm-dialog flag or error toasts. State feeds two vehicle blocks in a lazy list and a send
 * button. Every user action goes back to CreateRepairRequestViewModel through method references.
 * Nothing here holds state of its own; it only writes openDialog and the back stack's saved state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.Arguments
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.Screens
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.TransportContainer
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.MonoButton

/**
 * Back asks for confirmation first. The picker reads its arguments from this entry's saved state
 * and the pick comes back under the same keys; a created request replaces this screen.
 */
internal fun handleEvent(navController: NavHostController, openDialog: MutableState<Boolean>, event: ScreenEvent) {
    when (event) {
        // This only sets the flag; leaving the screen is up to whatever observes openDialog.
        ScreenEvent.GoBack -> openDialog.value = true
        is ScreenEvent.OpenSelectionUserResource -> {
            // The values are written before navigate, while this screen's entry is still current.
            // After navigate, the current entry would be the picker's.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set(Arguments.RESOURCE_TYPE, event.tabItem)
                set(Arguments.SELECTED_RESOURCE, event.selectedResource)
            }
            // This runs even when there was no current entry and nothing got saved.
            navController.navigate(Screens.VEHICLE)
        }
        is ScreenEvent.ShowError -> showErrorToast(event.message)
        is ScreenEvent.OpenRepairRequest -> navController.navigate(Screens.getDetailsRoute(event.id)) {
            // Also removes Screens.NEW from the back stack, so Back from the details screen does
            // not return to the filled form.
            popUpTo(Screens.NEW) { inclusive = true }
        }
    }
}

/**
 * Road train: the truck block, then the trailer block.
 */
internal fun buildDefaultList(state: ScreenState, viewModel: CreateRepairRequestViewModel, scope: LazyListScope) {
    // Each block is its own lazy item, so the truck and trailer are composed and recycled
    // independently.
    scope.item {
        TransportContainer(state.selectedTruck, state.truckComment, viewModel::onTruckCommentChanged, viewModel::onTruckSelectionClicked)
    }
    scope.item {
        TransportContainer(state.selectedTrailer, state.trailerComment, viewModel::onTrailerCommentChanged, viewModel::onTrailerSelectionClicked)
    }
}

/**
 * The send button reflects state.isLoading; how it handles clicks while loading is up to
 * MonoButton.
 */
@Composable
internal fun CardContent(state: ScreenState, viewModel: CreateRepairRequestViewModel) {
    MonoButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = stringResource(R.string.button_send),
        onClick = viewModel::onSendClicked,
        isLoading = state.isLoading,
    )
}
