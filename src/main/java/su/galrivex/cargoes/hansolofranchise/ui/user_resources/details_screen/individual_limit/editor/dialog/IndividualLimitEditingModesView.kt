/*
 * Shows a bottom sheet with one tappable row per editing mode, each giving the mode's title and
 * description. A tap only passes the chosen mode to onSelectedMode, and nothing here hides the
 * sheet, so closing it after a choice or a close tap is left to the caller's callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R

import ui.RoundedBottomSheet
import ui.theme.fonts

@Composable
fun IndividualLimitEditingModesView(
    onSelectedMode: (IndividualLimitEditingModes) -> Unit,
    onCloseClick: () -> Unit
) {
    // values() builds a new array on every recomposition, and the list keeps enum declaration
    // order.
    val list = IndividualLimitEditingModes.values().toList()

    RoundedBottomSheet(
        title = stringResource(R.string.title_refueling_limit),
        onCloseClick = onCloseClick
    ) {
        Column {
            list.forEach {
                SelectionOfModesItemView(
                    item = it,
                    onSelectedMode = onSelectedMode
                )
            }
        }
    }
}

@Composable
private fun SelectionOfModesItemView(
    item: IndividualLimitEditingModes,
    onSelectedMode: (IndividualLimitEditingModes) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelectedMode(item) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = item.title,
            style = fonts.body1
        )

        Text(
            text = item.description,
            style = fonts.caption
        )
    }
}
