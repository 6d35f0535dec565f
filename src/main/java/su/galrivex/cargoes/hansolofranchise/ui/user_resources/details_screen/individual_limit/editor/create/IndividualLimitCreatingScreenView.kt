/*
 * Renders the screen for creating an individual limit on a resource. It has a back-navigating top
 * bar, then a progress bar, an error view with retry, or a form for choosing a contract and
 * entering a litre count, with a Save button pinned below the form. State moves one way: the view
 * model's screenStateFlow is collected here and passed down to CreationContent as plain values,
 * and user actions go back as view-model calls. One-off events from screenEventFlow are collected
 * in a LaunchedEffect. They either open the contract-selection bottom sheet through the caller's
 * showBottomSheet/hideBottomSheet, or hand a result back to the detail screen and pop.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.create

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog.IndividualSelectionOfContractsView
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

import ui.AlertBannerView
import ui.ChooseItemView
import ui.EditTextView
import ui.MonoButton
import ui.MonoButtonColor
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

@Composable
fun IndividualLimitCreatingScreenView(
    navController: NavHostController,
    resourceId: String,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    // The factory receives resourceId, and viewModel() returns the same instance on every
    // recomposition within the current ViewModelStoreOwner, so the loaded contracts and the
    // entered value survive recomposition.
    val viewModel: IndividualLimitCreatingScreenViewModel =
        viewModel(factory = IndividualLimitCreatingScreenViewModel.Factory(resourceId))
    // Reading .value subscribes this composable, so each new state from the flow recomposes the
    // whole screen.
    val screenState = viewModel.screenStateFlow.collectAsState().value

    // The chooser shows the name of the contract whose id equals selectedContractId. If nothing
    // matches or no id is selected, the name is empty. For example, with contracts [a→"X", b→"Y"]
    // and a selected id of "b", it shows "Y".
    val selectedContractName =
        screenState.contracts.firstOrNull { it.id == screenState.selectedContractId }?.name
            .orEmpty()
    // True only for exactly one contract. With zero contracts this is false, so the chooser stays
    // enabled and uses the normal colours.
    val isSingleContractMode = screenState.contracts.size == 1

    // Keyed on the contracts list, the collection is cancelled and relaunched whenever that list
    // changes. The bottom-sheet content built below therefore reads the screenState captured at
    // the latest launch, not the list from the first composition.
    LaunchedEffect(screenState.contracts) {
        viewModel.screenEventFlow.collectLatest { event ->
            when (event) {
                UserResourceDetailScreenEvent.LimitHasBeenChanged -> {
                    // The marker goes into the detail entry's savedStateHandle before popping, so
                    // the value is already there when that screen becomes current again.
                    // Navigation's getBackStackEntry throws if no entry with this route is on the
                    // back stack.
                    navController.getBackStackEntry("USER_RESOURCE_DETAIL").savedStateHandle["LimitUpdated"] =
                        "LimitHasBeenChanged"
                    navController.popBackStack()
                }

                // Picking a contract first forwards its id to the view model and then closes the
                // sheet. Closing the sheet through its close action changes nothing in the view
                // model.
                UserResourceDetailScreenEvent.ShowSelectionOfContracts -> {
                    showBottomSheet {
                        IndividualSelectionOfContractsView(
                            contracts = screenState.contracts,
                            onSelectedContractId = {
                                viewModel.onSelectedContractId(it)
                                hideBottomSheet()
                            },
                            onCloseClick = { hideBottomSheet() },
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    Scaffold(topBar = { TopAppBarView(navController) }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.base.white),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The branches are checked in order, so isLoading wins over isError. The form appears
            // only when neither flag is set.
            when {
                screenState.isLoading -> ProgressBar()
                screenState.isError -> LoadingErrorView(
                    modifier = modifierForContentViews.padding(horizontal = 16.dp),
                    clicked = { viewModel.onTryAgainLoadAccountContracts() },
                )

                else -> {
                    // weight(1f) gives the scrolling form all the height left over after the Save
                    // box. This keeps the button at the bottom of the screen while the form
                    // scrolls above it.
                    CreationContent(
                        modifier = modifierForContentViews
                            .verticalScroll(rememberScrollState())
                            .weight(1f),
                        selectedContractName = selectedContractName,
                        isSavingProcess = screenState.isSavingProcess,
                        validationErrorText = screenState.validationErrorText.orEmpty(),
                        isSingleContractMode = isSingleContractMode,
                        onSelectContractClicked = { viewModel.onSelectContractClicked() },
                        onCreateIndividualLimit = { viewModel.onCreateIndividualLimit() },
                        onValueChange = { viewModel.onValueChange(it) },
                    )

                    Box(
                        modifier = modifierForContentViews
                            .shadow(8.dp, ambientColor = colors.primary.gray)
                            .background(colors.base.white)
                            .padding(16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The button is enabled only while hasValidEnterLimitValue holds. It shows
                        // its loading state during saving and calls the same
                        // onCreateIndividualLimit as the keyboard's Done action.
                        MonoButton(
                            modifier = modifierForContentViews,
                            text = stringResource(R.string.button_save),
                            onClick = { viewModel.onCreateIndividualLimit() },
                            isLoading = screenState.isSavingProcess,
                            color = MonoButtonColor.Primary,
                            enabled = screenState.hasValidEnterLimitValue,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TopAppBarView(navController: NavHostController) {
    // The back icon pops without writing LimitUpdated, so the detail screen gets no result marker
    // on this path.
    TopAppBar(
        title = { Text(text = " ", overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(painterResource(id = R.drawable.ic_back_vector), "")
            }
        },
        backgroundColor = colors.base.darkBlue,
        contentColor = colors.base.white,
        elevation = 0.dp,
    )
}

/**
 * Stateless form: everything it shows comes from its parameters, and every input is reported back
 * through the three callbacks.
 */
@Composable
private fun CreationContent(
    modifier: Modifier,
    selectedContractName: String,
    isSavingProcess: Boolean,
    validationErrorText: String,
    isSingleContractMode: Boolean,
    onSelectContractClicked: () -> Unit,
    onCreateIndividualLimit: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // Any non-empty validation text both turns the field border red and shows the caption under
    // the field. Both depend on the same emptiness test.
    val isShowValidationErrorText = validationErrorText.isNotEmpty()
    val borderColor = if (isShowValidationErrorText) colors.semantic.red else colors.primary.gray40

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlertBannerView(
            modifier = modifierItem.fillMaxWidth(),
            label = stringResource(id = R.string.description_valid_daily),
            description = stringResource(id = R.string.description_it_works_on_all_types_of_fuel),
            iconRes = R.drawable.ic_alert_triangle,
        )

        Text(
            modifier = modifierItem,
            text = stringResource(id = R.string.label_contract),
            style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The chooser cannot be tapped when there is only one contract or while a save is running.
        // Only single-contract mode switches it to the grey text and background.
        ChooseItemView(
            value = selectedContractName,
            onClick = onSelectContractClicked,
            enabled = !isSingleContractMode && !isSavingProcess,
            textColor = if (isSingleContractMode) colors.primary.gray80 else colors.primary.gray,
            backgroundColor = if (isSingleContractMode) colors.primary.gray16 else colors.base.white,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        )

        Text(
            modifier = modifierItem,
            text = stringResource(id = R.string.label_number_of_liters),
            style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The pattern also matches an empty string, so an empty field fits it as well as anything
        // up to 9999999.
        EditTextView(
            value = "",
            onValueChange = { onValueChange(it) },
            // Only digits, at most seven of them
            inputRegex = Regex("^\\d{0,7}$"),
            enabled = !isSavingProcess,
            contentPadding = PaddingValues(12.dp),
            placeholder = { Text(text = "0") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { onCreateIndividualLimit() }),
            singleLine = true,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .border(1.dp, borderColor, RoundedCornerShape(4.dp)),
        )

        // The caption uses the red semantic colour, the same one the field's border switches to.
        if (validationErrorText.isNotEmpty()) {
            Text(
                text = validationErrorText,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                style = fonts.caption.copy(color = colors.semantic.red),
            )
        }
    }
}

/**
 * Shared base modifiers. Modifier chains are immutable, so each call site that appends to these
 * builds a new chain and leaves the shared value unchanged.
 */
private val modifierForContentViews = Modifier.fillMaxWidth()
/**
 * Gives each form item 16.dp of top spacing and side insets, matching the padding applied directly
 * to the litre field and the error caption.
 */
private val modifierItem = Modifier
    .padding(top = 16.dp)
    .padding(horizontal = 16.dp)
