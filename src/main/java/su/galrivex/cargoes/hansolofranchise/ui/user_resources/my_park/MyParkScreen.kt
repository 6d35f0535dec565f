/*
 * Shows the user's park screen: it collects the view model's state and one-off events and picks
 * one of three bodies, which are a prompt for anonymous users, a centred loader, or a
 * pull-to-refresh list. Events are collected once for the screen's lifetime and turned into
 * navigation, toasts, a clipboard copy or external app launches. A remembered boolean drives the
 * confirm dialog. Its MutableState is shared with the list content, and confirming forwards to the
 * view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.copyToClipboard
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.profile.management.views.AnonymousItemView
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast
import ui.ProgressBar
import ui.theme.colors

/**
 * The default view model comes from its own Factory and is scoped to the current
 * ViewModelStoreOwner, so recompositions reuse one instance.
 */
@Composable
fun MyParkScreen(
    navController: NavController,
    viewModel: MyParkScreenViewModel = viewModel(factory = MyParkScreenViewModel.Factory)
) {
    val context = LocalView.current.context
    // Reading value here subscribes the composable, so each new state emission recomposes the
    // whole screen.
    val state = viewModel.state.collectAsState().value

    // The Unit key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves, so recompositions never add a second collector.
    LaunchedEffect(Unit) {
        // collectLatest cancels a handler that is still running when a newer event arrives.
        viewModel.events.collectLatest { event ->
            when (event) {
                ScreenEvent.OpenRepairRequest ->
                    navController.navigate(MainNavigationDirections.actionToRepairRequest())

                is ScreenEvent.ShowMessage -> showMessageToast(event.message)
                is ScreenEvent.ShowErrorMessage -> showErrorToast(event.message)
                is ScreenEvent.CopyToClipboard -> {
                    // The text is resolved through ResourcesUtils rather than the local context,
                    // and the toast is shown only after the copy call returns.
                    val string = ResourcesUtils.getString(R.string.coordinates_copied)
                    context.copyToClipboard(event.coordinates)
                    showMessageToast(string)
                }

                is ScreenEvent.OpenNavigator -> ExternalActions.openCoordinatesOnMap(
                    context,
                    event.address,
                    null
                )

                is ScreenEvent.ShowRegistryScreen -> ExternalActions.openExternalApp(
                    context,
                    event.registryUrl
                )
            }
        }
    }

    // The state object is kept separately from the delegated var so that the same instance can be
    // handed to MyParkColumnContent. Because it uses remember, the flag resets to false after the
    // activity is recreated.
    val openDialogState = remember { mutableStateOf(false) }
    var openDialog by openDialogState

    Scaffold(
        topBar = { NavigationIconToolbarWithTitle(R.string.my_park) },
        backgroundColor = colors.primary.gray8
    ) {

        // Both callbacks close the dialog. Only confirming also notifies the view model, and it
        // closes the dialog before making that call.
        if (openDialog) {
            ConfirmDialog(
                onDismiss = { openDialog = false },
                onConfirmed = {
                    openDialog = false
                    viewModel.onConfirmClicked()
                }
            )
        }

        // The anonymous check comes first, so an anonymous user sees only the registry prompt,
        // whatever the loading state or appointments.
        if (state.isAnonymous) {
            AnonymousItemView(
                modifier = Modifier
                    .padding(8.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.base.white),
                clicked = { viewModel.onRegistryBtnClicked() }
            )
        } else if (state.isLoading && state.appointments.isEmpty()) {
            // The full-screen loader appears only for a load with nothing to show. For example,
            // with isLoading true and 3 appointments, the list stays visible instead.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ProgressBar()
            }
        } else {
            // The indicator is created with isRefreshing false, and pull handling goes to
            // RefreshSwipedAction with the view model.
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = RefreshSwipedAction(swipeRefreshState, viewModel),
                modifier = Modifier.fillMaxSize(),
            ) {
                // The rows (resource tabs, repair requests, appointments) stay inside SwipeRefresh,
                // so pull-to-refresh still works when there are no appointments.
                MyParkColumnContent(state, navController, viewModel, openDialogState)()
            }
        }
    }
}
