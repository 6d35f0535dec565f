/*
 * Compose screen for adding a new truck or editing an existing one: registration number with
 * region, truck brand and a list of phone numbers. All form state lives in
 * AddTruckScreenViewModel, built from the passed TruckInfoData. The screen collects
 * screenStateFlow to re-render and sends every user input to a model method. Brand picking goes
 * through navigation: the current selection is written to the current back stack entry's
 * savedStateHandle before leaving, and a "TruckBrandSelected" entry is read back from that same
 * handle once when composition starts. One-off events from screenEventFlow trigger navigation to
 * the truck details or a scroll to the end of the form, and region choices open bottom sheets
 * through the caller's showBottomSheet and hideBottomSheet callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.ChooseField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.RegionNumberBottomSheet
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.RegistrationNumberField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.CancellationDialog
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data.TruckInfoData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.views.RegionPhoneBottomSheet
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.DetailTabs
import su.galrivex.cargoes.hansolofranchise.ui.views.PhoneField

import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Uses Color.Unspecified as the tint, so the drawable keeps its own colours instead of being
 * recoloured.
 */
private val deleteIcon: @Composable () -> Unit = {

    Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null, tint = Color.Unspecified)
}

// Content of the button that adds a phone field
private val plusIcon: @Composable RowScope.() -> Unit = {

    Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null, tint = Color.Unspecified)
}

/**
 * Cap on phone entries from the UI: the add-phone button is shown only while the list holds fewer
 * than this, so the user can reach exactly five fields.
 */
private const val MAX_PHONES = 5

/**
 * When data is null or its resourceId is empty, the screen is in adding mode; a non-empty
 * resourceId switches the title and the button text to the edit variants. showBottomSheet receives
 * composable content to display in a sheet owned by the caller, and hideBottomSheet closes it.
 */
@Composable
fun AddTruckScreen(
    navController: NavHostController,
    data: TruckInfoData?,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) {
    // Each event is handled in its own coroutine launched from this scope, so a running scroll
    // animation does not hold up collection of the next event.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The flag uses remember and not rememberSaveable, so an open cancellation dialog is not
    // restored after a configuration change.
    var openCancellationDialog by remember { mutableStateOf(false) }

    // viewModel returns the same instance for this owner across recompositions, so the factory and
    // its data matter only when the model is first created.
    val model = viewModel<AddTruckScreenViewModel>(factory = AddTruckScreenViewModel.Factory(data))
    // May be null when there is no current entry; every get, set and remove below then does
    // nothing because of the safe calls.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val screenState by model.screenStateFlow.collectAsState()

    // Passes the current selection under "TruckBrandData" so the brand screen can start from it;
    // with no selection, nothing is written before navigating.
    fun onTruckBrandClicked() {
        screenState.truckBrandSelected?.let {
            savedStateHandle?.set("TruckBrandData", it)
        }
        navController.navigate("ADD_TRUCK_BRAND")
    }

    // Fills the keys read by the detail screen, including NeedReload=true, and then opens it.
    fun onNavigateToTruckDetails(truckId: String) {
        savedStateHandle?.set("ResourceId", truckId)
        savedStateHandle?.set("TabItem", TabItem.Trucks)
        savedStateHandle?.set("NeedReload", true)

        // Only a newly created truck, which has no resourceId, is sent straight to the document
        // tab; when editing, no tab is set here.
        if (data?.resourceId.isNullOrEmpty()) {
            savedStateHandle?.set("DetailTab", DetailTabs.DocumentTab)
        }

        // Plain navigate pushes the detail screen on top, so this screen stays on the back stack.
        navController.navigate("USER_RESOURCE_DETAIL")
    }

    val title = if (!data?.resourceId.isNullOrEmpty()) {
        stringResource(R.string.title_truck)
    } else {
        stringResource(R.string.title_adding_truck)
    }

    val saveButtonTitle = if (!data?.resourceId.isNullOrEmpty()) {
        stringResource(R.string.button_save)
    } else {
        stringResource(R.string.button_add)
    }

    // Runs once each time the screen enters composition. The key is removed even when it holds
    // nothing, so a returned brand is applied a single time and not again on a later return.
    LaunchedEffect(Unit) {
        val newTruckBrand = savedStateHandle?.get<TruckBrand?>("TruckBrandSelected")
        if (newTruckBrand != null) model.onTruckBrandSelected(newTruckBrand)
        savedStateHandle?.remove<TruckBrand>("TruckBrandSelected")
    }

    // collect never completes on its own; it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        model.screenEventFlow.collect { event ->
            coroutineScope.launch {
                when (event) {
                    is AddTruckScreenEvent.TruckInfoCreated -> {
                        onNavigateToTruckDetails(event.id)
                    }

                    is AddTruckScreenEvent.ScrollToBottom -> {
                        // maxValue is read when this coroutine runs, so the target is the scroll
                        // limit from the layout at that moment.
                        scrollState.animateScrollTo(scrollState.maxValue)
                    }
                }
            }
        }
    }

    // Back only asks for confirmation; the screen is popped only from the dialog's onConfirm.
    fun onBack() {
        openCancellationDialog = true
    }

    ScreenScaffoldView(
        title = title,
        onBackPressed = ::onBack
    ) {
        // The dialog is emitted inside the scaffold content, before the form column.
        if (openCancellationDialog)
            CancellationDialog(
                message = stringResource(R.string.description_close_trailer_add_screen),
                onDismiss = { openCancellationDialog = false },
                onConfirm = {
                    openCancellationDialog = false
                    navController.popBackStack()
                }
            )

        // weight(1f) gives the scrollable form all height left over after the button, so the
        // button stays pinned below the scrolling area.
        Column(
            Modifiers.modifierFillMaxSize
                .background(colors.base.white)
        ) {
            ScrollableContent(
                modifier = Modifiers.modifierFillMaxWidth
                    .weight(1f)
                    .verticalScroll(scrollState),
                model = model,
                screenState = screenState,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
                onTruckBrandClicked = ::onTruckBrandClicked
            )

            // The same model callback serves both adding and saving, and isLoading follows
            // isCreatingProcess.
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth
                    .padding(16.dp),
                text = saveButtonTitle,
                onClick = model::onAddTruckClicked,
                isLoading = screenState.isCreatingProcess,
                color = MonoButtonColor.Primary
            )
        }
    }
}

/**
 * Builds the form fields. Every input and button is disabled while isCreatingProcess is true, so
 * nothing can be changed during a save.
 */
@Composable
private fun ScrollableContent(
    modifier: Modifier,
    model: AddTruckScreenViewModel,
    screenState: AddTruckScreenData,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onTruckBrandClicked: () -> Unit
) {
    // Nullable; when no controller is available, the hide calls are skipped.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the keyboard before the sheet opens. The sheet receives the region from the state at
    // the time of the click and reports the choice to model::onRegionChanged.
    fun onRegionClicked() {
        keyboardController?.hide()
        showBottomSheet {
            RegionNumberBottomSheet(
                forTruck = true,
                regionNumber = screenState.regionNumber,
                hideBottomSheet = hideBottomSheet,
                onRegionChanged = model::onRegionChanged
            )
        }
    }

    // index says which phone entry the chosen region belongs to, and it is handed back through
    // onRegionPhoneChanged.
    fun onRegionPhoneClicked(index: Int, regionNumber: Region) {
        keyboardController?.hide()
        showBottomSheet {
            RegionPhoneBottomSheet(
                index = index,
                regionNumber = regionNumber,
                hideBottomSheet = hideBottomSheet,
                onRegionChanged = model::onRegionPhoneChanged
            )
        }
    }

    Column(
        modifier = modifier
    ) {
        // Field для дохавления гос номера
        RegistrationNumberField(
            modifier = Modifiers.modifierFillMaxWidth
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.label_reg_number),
            regionNumber = screenState.regionNumber,
            registrationNumberValue = screenState.registrationNumberValue,
            hint = screenState.regionNumber.getHint(true),
            mask = screenState.regionNumberMask,
            error = screenState.registrationNumberError,
            enabled = !screenState.isCreatingProcess,
            onRegionClicked = ::onRegionClicked,
            onRegistrationNumberChanged = model::onRegistrationNumberChanged
        )

        // Field для выбора марки машин
        ChooseField(
            modifier = Modifiers
                .modifierFillMaxWidth
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.label_truck_brand),
            value = screenState.truckBrandSelected?.displayName ?: "",
            error = screenState.truckBrandError,
            enabled = !screenState.isCreatingProcess,
            onClick = onTruckBrandClicked
        )
        // Separates the vehicle fields from the phone section.
        Divider(
            modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp)
        )

        // Field для добавления номеров телфонов
        Column(
            modifier = Modifiers
                .modifierFillMaxWidth
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.label_driver_phone_number),
                style = fonts.subtitle1,
            )
            Text(
                text = stringResource(R.string.description_phone_number_for_access_multiservice),
                style = fonts.caption,
            )

            // A zero-height spacer in a spacedBy(8.dp) column adds one more 8dp gap, so the
            // caption and the first phone field end up 16dp apart.
            Spacer(Modifiers.modifierFillMaxWidth)

            // Each title is numbered from one (index 0 shows 1), and it is set only on a copy of
            // the field passed for display. Removal passes the entry object itself, while phone
            // text changes are reported by index.
            screenState.phones.forEachIndexed { index, phoneFieldData ->
                PhoneField(
                    field = phoneFieldData.field.copy(
                        title = stringResource(R.string.phone_number, index.plus(1))
                    ),
                    region = phoneFieldData.region,
                    enabled = !screenState.isCreatingProcess,
                    trailingIcon = {
                        IconButton(
                            onClick = { model.onRemovePhoneNumber(phoneFieldData) },
                            modifier = Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(colors.primary.gray16),
                            enabled = !screenState.isCreatingProcess
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_delete),
                                contentDescription = stringResource(R.string.description_remove_phone),
                            )
                        }
                    },
                    onRegionClicked = { onRegionPhoneClicked(index, phoneFieldData.region) },
                    onPhoneChanged = { model.onPhoneNumberChanged(index, it) }
                )
            }

            // Adds the same extra 8dp gap above the add button only when at least one phone field
            // is shown.
            if (screenState.phones.isNotEmpty())
                Spacer(Modifiers.modifierFillMaxWidth)

            // With four phones the button is shown; after the fifth is added it disappears.
            if (screenState.phones.size < MAX_PHONES) {
                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = "Добавить телефон",
                    onClick = model::onAddPhoneNumberClicked,
                    enabled = !screenState.isCreatingProcess,
                    color = MonoButtonColor.Ghost,
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_add),
                            contentDescription = stringResource(R.string.description_icon)
                        )
                    }
                )
            }
        }
    }
}
