/*
 * Builds the add-driver passport form as LazyListScope items and scrolls to its first error. Most
 * rows forward input through onEvent, which takes a lambda to run on AddDriverPassportViewModel.
 * The issuing-authority row instead opens ISSUE_CODE_INPUT_SCREEN, which hands its choice back
 * through saved state. scrollToFirstError depends on addDriverPassportItems adding exactly eight
 * items in a fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.Screens
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ClickableInputField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.FormErrorItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputDateWithTitle
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputFieldWithHint
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.SwitchValueItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.UploadFileItem
import ui.MonoButton

@Composable
fun AddDriverPassportNavigationIcon(navController: NavHostController) {
    // navigateUp leaves the step without going through the view model.
    IconButton(onClick = { navController.navigateUp() }) {
        Icon(ImageVector.vectorResource(R.drawable.ic_arrow_left), contentDescription = null)
    }
}

/**
 * Items in order: form error, type, serial, number, issue date, issuing authority, both pages, save.
 */
fun LazyListScope.addDriverPassportItems(
    screenStateData: ScreenStateData,
    onEvent: (AddDriverPassportViewModel.() -> Unit) -> Unit,
    navController: NavHostController,
) {
    // Shared padding for the serial, number and issue date rows; the other rows set their own
    // spacing.
    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    // Always added, even with no error, so index 0 stays reserved and the indexes in
    // scrollToFirstError stay correct.
    item { screenStateData.error?.let { FormErrorItem(it) } }
    item {
        // Index 1: the passport type switch. It has no error field, which is why
        // scrollToFirstError puts a null in this slot.
        SwitchValueItem(screenStateData.currentType, screenStateData.availableTypes) { type ->
            onEvent { onPassportTypeChange(type) }
        }
    }
    item { InputFieldWithHint(screenStateData.serial, modifier) { onEvent { onSerialChanged(it) } } }
    item { InputFieldWithHint(screenStateData.number, modifier) { onEvent { onNumberChanged(it) } } }
    item { InputDateWithTitle(screenStateData.issueDate, modifier = modifier, onSelect = { onEvent { onIssueDateSelected(it) } }) }
    // This row does not use onEvent; its value changes only when the search screen returns a
    // result.
    item { ClickableInputField(screenStateData.issueCode) { navController.navigate(Screens.ISSUE_CODE_INPUT_SCREEN) } }
    item { UploadFileItem(screenStateData.firstPage) { onEvent { onFacePageBtnClicked() } } }
    item { UploadFileItem(screenStateData.secondPage) { onEvent { onBackPageBtnClicked() } } }
    // The save button is the eighth item; scrollToFirstError does not count it.
    item {
        MonoButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = stringResource(R.string.button_save),
            onClick = { onEvent { onSaveBtnClicked() } },
            isLoading = screenStateData.isLoading
        )
    }
}

suspend fun scrollToFirstError(screenStateData: ScreenStateData, listState: LazyListState) {
    val index = with(screenStateData) {
        // The list follows item order: 0 form error, 1 type, 2 serial, 3 number, 4 issue date, 5
        // authority, 6 first page, 7 second page. Example: with only issueDate.error set,
        // indexOfFirst gives 4 and the list scrolls to the date row. Any change to the item order
        // has to be made here too.
        listOf(error, null, serial.error, number.error, issueDate.error, issueCode.error, firstPage.error, secondPage.error)
    }.indexOfFirst { it != null }
    // indexOfFirst returns -1 when every entry is null, so nothing scrolls.
    if (index >= 0) listState.animateScrollToItem(index)
}
