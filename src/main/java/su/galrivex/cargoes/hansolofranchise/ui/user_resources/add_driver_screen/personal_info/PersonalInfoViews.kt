/*
 * Entry points for the driver's personal info step. Each one builds a helper object and calls it
 * at once, so the behaviour lives in PersonalInfoLazyContent, PersonalInfoSubmitButton,
 * BackButtonContent, PersonalInfoEventHandler and the dialog action classes. The remaining
 * composables are the pieces of the personal info list. handleScreenState scrolls to the error
 * row, and RegionSelectorSheet links the phone region sheet to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.views.RegionPhoneBottomSheet
import ui.theme.fonts

/**
 * The content helper is invoked with the caller's BoxScope as its receiver.
 */
@Composable
fun PersonalInfoContent(
    scope: BoxScope,
    listState: LazyListState,
    screenState: ScreenState,
    model: PersonalInfoViewModel,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) = PersonalInfoLazyContent(listState, screenState, model, showBottomSheet, hideBottomSheet).invoke(scope)

@Composable
fun PersonalInfoCard(screenState: ScreenState, model: PersonalInfoViewModel) =
    PersonalInfoSubmitButton(screenState, model).invoke()

@Composable
fun TopBarNavigationIcon(model: PersonalInfoViewModel) = BackButtonContent(model).invoke()

/** The form error is the list's second item, after the heading. */
suspend fun handleScreenState(screenState: ScreenState, listState: LazyListState) {
    // Index 1 is where PersonalInfoListContent puts the error row, right after the heading. The
    // scroll runs on every call with a non-null error, even if the list is already there.
    if (screenState.error != null) listState.animateScrollToItem(1)
}

/**
 * Every control a handler may need (navigation, sheet, dialog flag, view model) goes into one
 * PersonalInfoEventHandler, which is built anew for each event.
 */
suspend fun handleEvent(
    event: PersonalInfoEvent,
    navController: NavHostController,
    id: String?,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    openDialog: MutableState<Boolean>,
    hideBottomSheet: () -> Unit,
    model: PersonalInfoViewModel
) = PersonalInfoEventHandler(navController, id, showBottomSheet, openDialog, hideBottomSheet, model).invoke(event)

/**
 * Builds a new action object for each call and invokes it.
 */
fun onCancelDialogDismiss(openDialog: MutableState<Boolean>) = CloseDialogAction(openDialog).invoke()

fun onCancelDialogConfirm(navController: NavHostController, openDialog: MutableState<Boolean>) =
    CloseDialogAndPopAction(navController, openDialog).invoke()

@Composable
fun PersonalInfoScreenImageWithText() {
    // This heading is item 0 of the list, which is what gives the error row index 1.
    Text(stringResource(R.string.title_driver), Modifier.padding(16.dp), style = fonts.h6)
}

/**
 * Only forwards to PersonalNameFields; it is kept as a LazyItemScope extension so list content can
 * call it as an item.
 */
@Composable
internal fun LazyItemScope.PersonalInfoScreenForm(screenState: ScreenState, viewModel: PersonalInfoViewModel) =
    PersonalNameFields(screenState, viewModel)

@Composable
fun LabelViewItems() {
    Text(stringResource(R.string.label_inn), Modifier.padding(horizontal = 16.dp), style = fonts.subtitle1)
}

@Composable
internal fun LazyItemScope.BottomSheetItems(
    screenState: ScreenState,
    viewModel: PersonalInfoViewModel,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) = NumberAndInnItem(screenState, viewModel, showBottomSheet, hideBottomSheet)

@Composable
fun RegionSelectorSheet(closeSheet: () -> Unit, event: PersonalInfoEvent.OpenRegionSelector, viewModel: PersonalInfoViewModel) =
    RegionPhoneBottomSheet(event.phoneType, event.region, closeSheet) { phoneType, region ->
        viewModel.onRegionSelected(region, phoneType)
    }
