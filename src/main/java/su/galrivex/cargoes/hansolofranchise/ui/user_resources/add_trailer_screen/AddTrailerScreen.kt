/*
 * Compose screen for adding a trailer, or for editing one when the passed data has a non-empty
 * resourceId. AddTrailerScreen creates the view model from that data, collects its state and
 * events, and passes values to and from other routes through the current back stack entry's
 * savedStateHandle. It reads a brand selection once on entry, stores the current brand before
 * opening the brand route, and stores detail keys before navigating after creation.
 * ScrollableContent draws the three input fields and opens the region and trailer-type sheets
 * through the host's showBottomSheet and hideBottomSheet callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.ChooseField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.RegionNumberBottomSheet
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.RegistrationNumberField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.CancellationDialog
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.data.TrailerInfoData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.views.TrailerTypeBottomSheet
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.DetailTabs
import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors

@Composable
fun AddTrailerScreen(
    navController: NavHostController,
    data: TrailerInfoData?,
    showBottomSheet: (content: @Composable (ColumnScope.() -> Unit)) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    var openCancellationDialog by remember { mutableStateOf(false) }
    // The factory gets data, so the view model starts from the existing trailer when editing;
    // viewModel() reuses the stored instance on recomposition, so a later change to data does not
    // reach it.
    val addTrailerScreenViewModel: AddTrailerScreenViewModel = viewModel(
        factory = AddTrailerScreenViewModel.Factory(data),
    )
    // May be null; every use below is null-safe, so navigation still happens but no values are
    // written or read.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val screenState by addTrailerScreenViewModel.screenStateFlow.collectAsState()
    // Stores the current brand under "TrailerBrandData" before navigating to "ADD_TRAILER_BRAND".
    // With no brand selected, nothing is stored and an older value under that key is left as it
    // was.
    val onTrailerBrandClicked = {
        screenState.trailerBrandSelected?.let { selectedBrand ->
            savedStateHandle?.set("TrailerBrandData", selectedBrand)
        }
        navController.navigate("ADD_TRAILER_BRAND")
    }
    // Writes the detail keys, then navigates. DetailTab is forced to DocumentTab only when adding
    // (resourceId null or empty). When editing, no tab is set.
    val onNavigateToTrailerDetails: (String) -> Unit = { trailerId ->
        savedStateHandle?.let {
            it.set("ResourceId", trailerId)
            it.set("TabItem", TabItem.Trailers)
            it.set("NeedReload", true)
            if (data?.resourceId.isNullOrEmpty()) {
                it.set("DetailTab", DetailTabs.DocumentTab)
            }
        }
        navController.navigate("USER_RESOURCE_DETAIL")
    }
    // Edit mode means resourceId is non-null and non-empty. For example, resourceId "" counts as
    // adding and gives the adding title and the Add button.
    val addScreenTitle = if (!data?.resourceId.isNullOrEmpty()) {
        stringResource(R.string.title_trailer)
    } else {
        stringResource(R.string.title_adding_trailer)
    }
    val buttonTitle = if (!data?.resourceId.isNullOrEmpty()) {
        stringResource(R.string.button_save)
    } else {
        stringResource(R.string.button_add)
    }

    // Runs once when the screen enters composition. It forwards any brand stored under
    // "TrailerBrandSelected" to the view model, then removes the key so the same brand is not
    // applied again on a later entry.
    LaunchedEffect(Unit) {
        savedStateHandle?.run {
            get<TrailerBrand>("TrailerBrandSelected")?.let { addTrailerScreenViewModel.onTrailerBrandChanged(it) }
        }
        savedStateHandle?.remove<TrailerBrand>("TrailerBrandSelected")
    }
    // Collects events for as long as this composition lives. Only TrailerInfoCreated is handled,
    // and its id is passed to onNavigateToTrailerDetails; each event is handled in a separate
    // coroutine in the remembered scope.
    LaunchedEffect(Unit) {
        addTrailerScreenViewModel.screenEventFlow.collect { event ->
            coroutineScope.launch {
                if (event is AddTrailerScreenEvent.TrailerInfoCreated) {
                    onNavigateToTrailerDetails(event.id)
                }
            }
        }
    }
    // Back press only opens the confirmation dialog. The screen is left only through the dialog's
    // confirm path.
    ScreenScaffoldView(
        title = addScreenTitle,
        isLoading = screenState.isLoading,
        isError = screenState.isError,
        onTryAgain = addTrailerScreenViewModel::onTryAgain,
        onBackPressed = { openCancellationDialog = true },
    ) {
        // Dismiss just closes the dialog. Confirm closes it and pops the back stack.
        if (openCancellationDialog) {
            CancellationDialog(
                message = stringResource(R.string.description_close_trailer_add_screen),
                onDismiss = { openCancellationDialog = false },
                onConfirm = {
                    openCancellationDialog = false
                    navController.popBackStack()
                },
            )
        }
        Column(
            modifier = Modifiers.modifierFillMaxSize
                .background(colors.base.white),
        ) {
            // weight(1f) gives the scrolling fields the height left over, which keeps the button
            // below them at the bottom of the column.
            val contentModifier = Modifiers.modifierFillMaxWidth
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
            ScrollableContent(
                contentModifier,
                addTrailerScreenViewModel,
                screenState,
                showBottomSheet,
                hideBottomSheet,
                onTrailerBrandClicked,
            )
            // Add and save share one handler. isCreatingProcess shows loading here and also
            // disables the fields.
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                text = buttonTitle,
                onClick = addTrailerScreenViewModel::onAddTrailerClicked,
                isLoading = screenState.isCreatingProcess,
                color = MonoButtonColor.Primary,
            )
        }
    }
}

@Composable
private fun ScrollableContent(
    modifier: Modifier,
    viewModel: AddTrailerScreenViewModel,
    data: AddTrailerScreenData,
    showBottomSheet: (content: @Composable (ColumnScope.() -> Unit)) -> Unit,
    hideBottomSheet: () -> Unit,
    onTrailerBrandClicked: () -> Unit,
) {
    // Both sheet openers hide the soft keyboard before showing their sheet.
    val keyboardController = LocalSoftwareKeyboardController.current
    val onRegionClicked = {
        keyboardController?.hide()
        showBottomSheet {
            // The sheet receives the region from the state captured when the lambda was built, and
            // reports a new choice through onRegionChanged.
            RegionNumberBottomSheet(
                forTruck = false,
                regionNumber = data.regionNumber,
                hideBottomSheet = hideBottomSheet,
                onRegionChanged = viewModel::onRegionChanged,
            )
        }
    }
    // Offers data.trailerTypes with the current selection marked; the choice goes back through
    // onTrailerTypeChanged.
    val invokeTrailerBottomSheet = {
        keyboardController?.hide()
        showBottomSheet {
            TrailerTypeBottomSheet(
                trailerTypes = data.trailerTypes,
                type = data.trailerTypeSelected,
                hideBottomSheet = hideBottomSheet,
                onTrailerTypeChanged = viewModel::onTrailerTypeChanged,
            )
        }
    }
    Column(
        modifier = modifier,
    ) {
        // The hint comes from regionNumber.getHint(false) and the mask from state, so both follow
        // the chosen region. Input is disabled while creation runs.
        RegistrationNumberField(
            modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp),
            title = stringResource(R.string.label_reg_number),
            regionNumber = data.regionNumber,
            registrationNumberValue = data.registrationNumberValue,
            hint = data.regionNumber.getHint(false),
            mask = data.regionNumberMask,
            error = data.registrationNumberError,
            enabled = !data.isCreatingProcess,
            onRegionClicked = onRegionClicked,
            onRegistrationNumberChanged = viewModel::onRegistrationNumberChanged,
        )
        // Shows an empty string when no brand is selected. A click goes through
        // onTrailerBrandClicked, which writes the current brand before navigating.
        ChooseField(
            modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp),
            title = stringResource(R.string.label_trailer_brand),
            value = data.trailerBrandSelected?.displayName.orEmpty(),
            error = data.trailerBrandError,
            enabled = !data.isCreatingProcess,
            onClick = onTrailerBrandClicked,
        )
        // Shows the selected type's name, or an empty string when none is selected. A click opens
        // the trailer-type bottom sheet.
        ChooseField(
            modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp),
            title = stringResource(R.string.label_trailer_type),
            value = data.trailerTypeSelected?.name.orEmpty(),
            error = data.trailerTypeError,
            enabled = !data.isCreatingProcess,
            onClick = invokeTrailerBottomSheet,
        )
    }
}
