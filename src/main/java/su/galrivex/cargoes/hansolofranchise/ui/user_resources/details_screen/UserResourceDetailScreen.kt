/*
 * Shows the detail screen for one driver, trailer or truck resource by connecting a
 * ResourceDetailViewModel to a Scaffold with a top bar, a snackbar host and the content. Results
 * from other screens arrive through SavedStateHandle keys. "DetailTab" is read from the previous
 * back-stack entry, and "DataUpdated" and "LimitUpdated" are read from the current one. Each key
 * is removed once it has been consumed. While the screen is composed, the view model's
 * eventChannel is collected, and each event goes to handleUserResourceDetailEvent along with the
 * navigation and dialog callbacks. Deletion happens only after the user confirms it in
 * DeleteDialog.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

@Composable
fun UserResourceDetailScreen(
    navController: NavHostController,
    tabItem: TabItem,
    resourceId: String,
    needReload: Boolean,
    showBottomSheet: (content: @Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val previousSavedStateHandle = navController.previousBackStackEntry?.savedStateHandle

    // Comes from the previous entry, so the tab chosen there can seed the factory. The isDeleted
    // effect below removes it after the first composition.
    val detailTab: DetailTabs? = previousSavedStateHandle?.get<DetailTabs>("DetailTab")
    val isDeleted: Boolean? = savedStateHandle?.get<Boolean>("DataUpdated")
    val context = LocalContext.current

    // Throws if no owner is provided. The same owner is provided again further down, so nested
    // composables resolve this same view model instance.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    // The factory is used only when no view model exists yet for this owner. Later recompositions
    // with a different detailTab or needReload reuse the existing instance.
    val viewModel: ResourceDetailViewModel =
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = ResourceDetailViewModel.Factory(tabItem, detailTab, resourceId, needReload)
        )
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val topBarTitle = when (tabItem) {
        TabItem.Drivers -> R.string.title_driver
        TabItem.Trailers -> R.string.title_trailer
        TabItem.Trucks -> R.string.title_truck
    }
    // Passed to the event handler and also read below, so it is the one switch that shows or hides
    // DeleteDialog.
    val openDialog = remember { mutableStateOf(false) }

    // Stores the id on this screen's own back-stack entry before navigating.
    val showLimitCreationScreen: () -> Unit = {
        savedStateHandle?.set("ResourceId", resourceId)
        navController.navigate("INDIVIDUAL_LIMIT_CREATING")
    }

    val showLimitEditingScreen: () -> Unit = {
        val limitId = viewModel.currentIndividualLimitId

        savedStateHandle?.set("ResourceId", resourceId)
        savedStateHandle?.set("LimitId", limitId)
        navController.navigate("INDIVIDUAL_LIMIT_EDITING")
    }
    // A non-empty limit id opens editing directly. An empty id hands the choice of editing mode to
    // the view model instead.
    val showLimitEditingModes: () -> Unit = {
        if (viewModel.currentIndividualLimitId.isNotEmpty()) {
            showLimitEditingScreen()
        } else {
            viewModel.onShowLimitEditingModes()
        }
    }

    BackHandler {
        viewModel.onBackClicked()
    }

    // Keyed on isDeleted, so it reruns only when that value changes. On first composition the
    // value is usually null, and the effect still clears both keys. With true, it reloads the data
    // before clearing.
    LaunchedEffect(isDeleted) {
        if (isDeleted == true) {
            viewModel.onTryAgainButtonClicked()
        }
        savedStateHandle?.remove<Boolean>("DataUpdated")
        previousSavedStateHandle?.remove<DetailTabs>("DetailTab")
    }

    // Keyed on Unit, so it runs once each time the screen enters composition and is cancelled when
    // the screen leaves.
    LaunchedEffect(Unit) {
        val isLimitUpdated: String? = savedStateHandle?.get("LimitUpdated")

        isLimitUpdated?.let {
            viewModel.onTryAgainLimitsClicked()
            // Launched in its own coroutine so the event collection below is not held back by the
            // snackbar.
            coroutineScope.launch {
                showLimitSnackbar(it, snackbarHostState)
            }
        }
        // Removed so the snackbar and limits reload do not repeat the next time the screen enters
        // composition.
        savedStateHandle?.remove<String>("LimitUpdated")

        // collectLatest cancels an unfinished handler call when a newer event arrives.
        viewModel.eventChannel.collectLatest {
            handleUserResourceDetailEvent(
                event = it,
                showBottomSheet = showBottomSheet,
                context = context,
                savedStateHandle = savedStateHandle,
                navController = navController,
                hideBottomSheet = hideBottomSheet,
                openDialog = openDialog,
                onShowLimitCreationScreen = showLimitCreationScreen,
                onShowLimitEditingScreen = showLimitEditingScreen
            )
        }
    }

    val showPopupMenu = remember { mutableStateOf(false) }

    val screenState: DetailScreenState = viewModel.screenStateFlow
        .collectAsState()
        .value
    // A null data or availableOperations value counts as false.
    val canEdit = screenState.data?.availableOperations?.edit ?: false
    val canRemove = screenState.data?.availableOperations?.remove ?: false
    // Removal is offered only while data is settled. For example, remove = true with isLoading =
    // true gives false.
    val isCanRemove = canRemove && !screenState.isLoading && !screenState.isError

    if (openDialog.value) {
        DeleteDialog(
            tabItem = tabItem,
            onDismiss = {
                openDialog.value = false
            },
            onConfirmed = {
                openDialog.value = false
                viewModel.onDeleteConfirmed()
            }
        )
    }

    CompositionLocalProvider(
        LocalViewModelStoreOwner provides viewModelStoreOwner
    ) {
        Scaffold(
            topBar = {
                TopAppBarContent(
                    titleRes = topBarTitle,
                    viewModel = viewModel,
                    isCanRemove = isCanRemove,
                    showPopupMenu = showPopupMenu,
                )()
            },
            snackbarHost = {
                SnackbarHostContent(snackbarHostState)(it)
            },
            content = {
                UserResourceDetailContent(
                    screenState = screenState,
                    viewModel = viewModel,
                    canEdit = canEdit,
                    showLimitEditingModes = showLimitEditingModes,
                )
            }
        )
    }
}

/**
 * Stateless: the caller decides when the dialog is shown. An outside tap, the back press and
 * Cancel all go to onDismiss.
 */
@Composable
fun DeleteDialog(
    tabItem: TabItem,
    onDismiss: () -> Unit,
    onConfirmed: () -> Unit,
) {
    // The buttons are right-aligned and spaced 8dp apart, with 24dp padding at the sides and
    // bottom.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp)
            ) {
                MonoButton(
                    text = stringResource(R.string.button_cancel),
                    onClick = onDismiss,
                    color = MonoButtonColor.Secondary
                )
                // The caller's onConfirmed closes the dialog before it asks the view model to
                // delete.
                MonoButton(
                    text = stringResource(R.string.button_delete),
                    onClick = onConfirmed
                )
            }
        },
        title = {
            Text(text = stringResource(R.string.button_delete))
        },
        text = {
            val description = when (tabItem) {
                TabItem.Trucks -> R.string.description_delete_truck
                TabItem.Drivers -> R.string.description_delete_driver
                TabItem.Trailers -> R.string.description_delete_trailer
            }
            Text(
                text = stringResource(description),
                style = fonts.body2.copy(color = colors.primary.gray80)
            )
        }
    )
}
