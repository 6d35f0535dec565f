/*
 * Factory functions that turn the fragment, its view model, the screen state and the bottom sheet
 * state into the callbacks and composable slots of the load request screen. The bottom sheet is
 * shared state. A MutableState holds the chooser content: the show callback sets it and opens the
 * sheet, the hide callback closes the sheet and then clears it, and BottomSheetSlot reads it back.
 * The contractor and trailer type openers get both sheet callbacks, and back handling closes an
 * open sheet before leaving the screen. The list item wrappers build their content classes from
 * the fragment and the shared screen state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor
import ui.ScreenScaffoldView

// Callbacks and slots of LoadRequestFragment, each handing on to its class in this package.

internal fun loadRequestShowBottomSheet(
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>,
    bottomSheetState: ModalBottomSheetState
): (@Composable ColumnScope.() -> Unit) -> Unit = { content ->
    keyboardController?.hide()
    bottomSheetContent.value = content
    coroutineScope.launch { bottomSheetState.show() }
}

/**
 * Hiding runs in a coroutine because ModalBottomSheetState.hide suspends until the sheet is
 * hidden.
 */
internal fun loadRequestHideBottomSheet(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>
): () -> Unit = {
    coroutineScope.launch {
        bottomSheetState.hide()
        // The content is cleared only after hide returns, so the sheet does not go blank while it
        // slides away.
        bottomSheetContent.value = null
    }
}

/**
 * Back closes an open chooser first; otherwise it leaves the screen.
 */
internal fun loadRequestOnHandleBackPressed(
    bottomSheetState: ModalBottomSheetState,
    hideBottomSheet: () -> Unit,
    fragment: LoadRequestFragment
): () -> Unit = HandleBackPressedAction {
    // isVisible is read on each back press, so one press closes the sheet and the next press
    // leaves the screen.
    if (bottomSheetState.isVisible) hideBottomSheet() else fragment.viewModel.onBackPressed()
}

/**
 * Wraps the view model in TryAgainAction.
 */
internal fun loadRequestOnTryAgain(viewModel: LoadRequestViewModel): () -> Unit = TryAgainAction(viewModel)

/**
 * Wraps the view model in BackPressedAction.
 */
internal fun loadRequestOnRetry(viewModel: LoadRequestViewModel): () -> Unit = BackPressedAction(viewModel)

/**
 * Slot rendered inside the sheet. BottomSheetSlot reads the content that the show callback stored.
 */
internal fun loadRequestSheetContent(
    bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>
): @Composable ColumnScope.() -> Unit = { BottomSheetSlot(bottomSheetContent) }

internal fun loadRequestContent(
    onBackPressed: () -> Unit,
    fragment: LoadRequestFragment,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    screenState: State<LoadRequestScreenData>
): @Composable ColumnScope.() -> Unit {
    // The body object is built once per call of this function, and each run of the returned slot
    // reuses it.
    val body = LoadRequestContentBody(onBackPressed, fragment, showBottomSheet, hideBottomSheet, screenState)
    // Runs the body with this ColumnScope as its receiver.
    return { body(this) }
}

/**
 * A scaffold titled label_load. The loading, error and updating flags and both callbacks pass
 * through unchanged.
 */
@Composable
internal fun screenLayoutContent(
    isLoading: Boolean,
    isError: Boolean,
    isUpdating: Boolean,
    onTryAgain: () -> Unit,
    onBackPressed: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) = ScreenScaffoldView(
    title = stringResource(R.string.label_load),
    isLoading = isLoading,
    isError = isError,
    isUpdating = isUpdating,
    onTryAgain = onTryAgain,
    onBackPressed = onBackPressed
) {
    // The Column gives the content the ColumnScope receiver that its type requires.
    Column(content = content)
}

/**
 * Opener for the contractor chooser. It gets the full list, the current choice (which may be
 * null), the callback that reports a pick, and both sheet callbacks.
 */
internal fun contractorElementOnClick(
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    contractors: List<CarrierContractor>,
    contractorSelected: CarrierContractor?,
    onContractorSelected: (CarrierContractor) -> Unit
): () -> Unit = ContractorSheetOpener(showBottomSheet, hideBottomSheet, contractors, contractorSelected, onContractorSelected)

/**
 * Same shape as the contractor opener, for trailer types.
 */
internal fun trailerTypeElementOnClick(
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    trailerTypes: List<TrailerType>,
    trailerTypeSelected: TrailerType?,
    onTrailerTypeSelected: (TrailerType) -> Unit
): () -> Unit = TrailerTypeSheetAction(showBottomSheet, hideBottomSheet, trailerTypes, trailerTypeSelected, onTrailerTypeSelected)

/**
 * Takes the current value first and the callback second. The next two helpers take them in the
 * opposite order.
 */
internal fun directionsOnClick(checked: Boolean, onCheckedChange: (Boolean) -> Unit): () -> Unit =
    UnloadingAllDirectionsToggle(checked, onCheckedChange)

internal fun plusOneDayOnClick(onPlusOneDayChecked: (Boolean) -> Unit, plusOneDay: Boolean): () -> Unit =
    PlusOneDayToggleAction(onPlusOneDayChecked, plusOneDay)

internal fun timeIntervalOnClick(onAnyTimeIntervalChecked: (Boolean) -> Unit, anyTimeInterval: Boolean): () -> Unit =
    AnyTimeIntervalToggle(onAnyTimeIntervalChecked, anyTimeInterval)

/**
 * Binds one chip's date to the change callback, so each chip gets its own action.
 */
internal fun dateChipOnClick(onChipLoadingDateChanged: (ChipLoadingDate) -> Unit, date: ChipLoadingDate): () -> Unit =
    ChipLoadingDateSelectAction(onChipLoadingDateChanged, date)

/**
 * The checkbox icon of the "all directions", "plus one day" and "any time" rows.
 */
@Composable
internal fun directionsCheckIcon(checked: Boolean) = UnloadingAllDirectionsIcon(checked)

/**
 * Suspends for as long as the fragment's observeEventsRepeatOnViewLifecycleStart does. The
 * fragment is passed as both the receiver and the argument.
 */
internal suspend fun loadRequestEvents(fragment: LoadRequestFragment) =
    fragment.observeEventsRepeatOnViewLifecycleStart(fragment)

/**
 * Extension form of collectScreenEvents, for callers that have a LoadRequestFragment receiver.
 */
internal suspend fun LoadRequestFragment.collectEvents() = collectScreenEvents()

/**
 * The contractor row gets the sheet callbacks because its click opens a chooser; the trailer type
 * row below does the same.
 */
@Composable
internal fun LazyItemScope.LoadRequestContractorItem(
    fragment: LoadRequestFragment,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    screenState: State<LoadRequestScreenData>
) = ContractorItem(fragment, showBottomSheet, hideBottomSheet, screenState)

@Composable
internal fun LazyItemScope.LoadRequestTrailerTypeItem(
    fragment: LoadRequestFragment,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    screenState: State<LoadRequestScreenData>
) = TrailerTypeItem(fragment, showBottomSheet, hideBottomSheet, screenState)

/**
 * with makes the new content object the receiver of invoke(), which is called within this
 * LazyItemScope. The date, time interval and cost rows follow the same pattern.
 */
@Composable
internal fun LazyItemScope.LoadRequestDirectionsItem(fragment: LoadRequestFragment, screenState: State<LoadRequestScreenData>) =
    with(DirectionsItemContent(fragment, screenState)) { invoke() }

@Composable
internal fun LazyItemScope.LoadRequestDateItem(fragment: LoadRequestFragment, screenState: State<LoadRequestScreenData>) =
    with(DateItemContent(fragment, screenState)) { invoke() }

@Composable
internal fun LazyItemScope.LoadRequestTimeIntervalItem(fragment: LoadRequestFragment, screenState: State<LoadRequestScreenData>) =
    with(TimeIntervalItemContent(fragment, screenState)) { invoke() }

@Composable
internal fun LazyItemScope.LoadRequestCostItem(fragment: LoadRequestFragment, screenState: State<LoadRequestScreenData>) =
    with(CostItemContent(fragment, screenState)) { invoke() }
