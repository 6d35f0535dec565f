/*
 * Draws two full-width, clickable, padded text rows, one with the driver label and one with the
 * carrier label. Each row's click handler combines the shared hideBottomSheet callback with that
 * row's own callback. A tap therefore closes the sheet and then reports which row was chosen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.Modifiers
import ui.theme.fonts

internal class SelectRoleBottomSheetContent(
    private val hideBottomSheet: () -> Unit,
    private val onForDriverClicked: () -> Unit,
    private val onForCarrierClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            text = stringResource(R.string.button_for_driver),
            modifier = Modifiers.modifierFillMaxWidth
                .clickable(
                    onClick = remember(hideBottomSheet, onForDriverClicked) {
                        // Remembered with both callbacks as keys, so the handler object is rebuilt
                        // only when one of them changes, and recompositions otherwise reuse the
                        // same click callback.
                        SelectDriverClick(
                            hideBottomSheet = hideBottomSheet,
                            onForDriverClicked = onForDriverClicked,
                        )
                    },
                )
                .padding(16.dp),
            style = fonts.body1,
        )
        Text(
            text = stringResource(R.string.button_for_carrier),
            modifier = Modifiers.modifierFillMaxWidth
                .clickable(
                    onClick = remember(hideBottomSheet, onForCarrierClicked) {
                        // Same pattern as the driver row: it is keyed on hideBottomSheet and
                        // onForCarrierClicked, so passing a new carrier callback yields a new
                        // handler.
                        SelectCarrierClick(
                            hideBottomSheet = hideBottomSheet,
                            onForCarrierClicked = onForCarrierClicked,
                        )
                    },
                )
                .padding(16.dp),
            style = fonts.body1,
        )
    }
}
