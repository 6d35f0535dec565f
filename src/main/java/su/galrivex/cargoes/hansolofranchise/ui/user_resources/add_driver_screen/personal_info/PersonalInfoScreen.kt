/*
 * Renders the personal-info step of adding a driver from a view model built with the given id and
 * info. The view model's screen state drives the layout and error handling, and its one-shot
 * events are passed to handleEvent. The screen is a scaffold with a top bar, a content area inside
 * a loading wrapper, and a card pinned underneath. openDialog is shared by handleEvent and the
 * cancellation dialog callbacks, so both read and write the same flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.CancellationDialog
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.LoadingContainer
import ui.theme.colors

/**
 * The default model is created only when none is passed; viewModel returns the cached instance for
 * its owner, so id and info reach the factory only on first creation.
 */
@Composable
fun PersonalInfoScreen(
    navController: NavHostController,
    id: String?,
    info: DriverPersonalInfo?,
    model: PersonalInfoViewModel = viewModel(
        factory = PersonalInfoViewModel.Factory(
            id,
            info
        )
    ),
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) {
    val openDialog = remember { mutableStateOf(false) }
    val screenState = model.screenStateFlow.collectAsState().value
    // Hoisted here so handleScreenState and the content work on the same list position.
    val listState: LazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Re-run whenever the screen state reports a different error
    LaunchedEffect(key1 = screenState.error) {
        // This runs in the composition scope, not the effect's own, so a new error key does not
        // cancel a handler that is still running.
        coroutineScope.launch {
            handleScreenState(screenState, listState)
        }
    }
    // System back is handed to the model instead of popping the navigation stack directly.
    BackHandler {
        model.onBackBtnClicked()
    }

    // The Unit key starts collection once per entry into composition; collectLatest cancels the
    // handling of an event if a newer one arrives.
    LaunchedEffect(key1 = Unit) {
        model.eventChannel.collectLatest { event ->
            handleEvent(
                event = event,
                navController = navController,
                id = id,
                showBottomSheet = showBottomSheet,
                openDialog = openDialog,
                hideBottomSheet = hideBottomSheet,
                model = model
            )
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { TopBarNavigationIcon(model) },
                backgroundColor = colors.base.darkBlue,
                contentColor = colors.base.white
            )
        }
    ) {
        if (openDialog.value) {
            CancellationDialog(
                message = stringResource(R.string.description_close_driver_add_screen),
                onDismiss = { onCancelDialogDismiss(openDialog) },
                onConfirm = { onCancelDialogConfirm(navController, openDialog) }
            )
        }

        Column {
            // weight(1f) gives the content the remaining height, which keeps the card at the
            // bottom.
            LoadingContainer(
                isLoading = screenState.isLoading,
                modifier = Modifier.weight(1f)
            ) {
                // this is the loading container's receiver scope, passed on explicitly.
                PersonalInfoContent(
                    this,
                    listState,
                    screenState,
                    model,
                    showBottomSheet,
                    hideBottomSheet
                )
            }

            Card(
                shape = RectangleShape,
                elevation = 8.dp
            ) {
                PersonalInfoCard(
                    screenState = screenState,
                    model = model,
                )
            }
        }
    }
}
