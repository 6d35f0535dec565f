/*
 * Renders the last, first and middle name inputs plus the isMiddleNameEmpty checkbox as one
 * lazy-list item, padded 16dp with 8dp between rows. Each control reads its value from ScreenState
 * and sends every change to the matching PersonalInfoViewModel handler, so the composable keeps no
 * state itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.CheckListItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputField

@Composable
internal fun LazyItemScope.PersonalNameFields(
    screenState: ScreenState,
    viewModel: PersonalInfoViewModel
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Rows appear in call order (last, first, then middle name), so reordering these calls
        // reorders the form.
        InputField(
            field = screenState.lastName,
            onChange = viewModel::onLastNameChanged
        )
        InputField(
            field = screenState.firstName,
            onChange = viewModel::onFirstNameChanged
        )
        InputField(
            field = screenState.middleName,
            onChange = viewModel::onMiddleNameChanged
        )
        // Sits right under the middle name field it refers to; toggling only calls
        // onMiddleNameIsEmptyChanged, and nothing here hides or clears that input.
        CheckListItem(
            field = screenState.isMiddleNameEmpty,
            onChange = viewModel::onMiddleNameIsEmptyChanged
        )
    }
}
