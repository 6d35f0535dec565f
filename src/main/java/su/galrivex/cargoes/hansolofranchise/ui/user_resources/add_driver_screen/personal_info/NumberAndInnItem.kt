/*
 * Renders the number input and the isInnEmpty checkbox as one lazy-list item, padded 16dp with 8dp
 * between them. Edits go straight to PersonalInfoViewModel handlers, so the composable holds no
 * state of its own. A hint click pushes a HintBottomSheet into the caller's sheet through
 * showBottomSheet, and the sheet's close button calls hideBottomSheet, so the caller controls
 * sheet visibility.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.CheckListItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputFieldWithHint
import ui.HintBottomSheet

@Composable
internal fun LazyItemScope.NumberAndInnItem(
    screenState: ScreenState,
    viewModel: PersonalInfoViewModel,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        InputFieldWithHint(
            field = screenState.number,
            onHintClick = {
                showBottomSheet {
                    // A null title or hint falls back to an empty string, so the sheet always gets
                    // non-null text.
                    HintBottomSheet(
                        title = screenState.number.title.orEmpty(),
                        description = screenState.number.hint.orEmpty(),
                        onCloseClick = hideBottomSheet
                    )
                }
            },
            onChange = viewModel::onNumberChanged
        )
        // Toggling only reports to onIsInnEmptyChanged; nothing in this composable disables or
        // clears the number field.
        CheckListItem(
            field = screenState.isInnEmpty,
            onChange = viewModel::onIsInnEmptyChanged
        )
    }
}
