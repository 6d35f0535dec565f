/*
 * Shows a rounded bottom sheet listing trailer types as full-width tappable rows, and shades the
 * row whose id matches the current selection. Tapping a row closes the sheet, then reports the
 * chosen type; the caller keeps the selection and passes it back as type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * type may be null; then a row is shaded only if its own id is also null, because null == null
 * holds.
 */
@Composable
fun TrailerTypeBottomSheet(
    trailerTypes: List<TrailerType>,
    type: TrailerType?,
    hideBottomSheet: () -> Unit,
    onTrailerTypeChanged: (TrailerType) -> Unit
) {
    // The close control only hides the sheet and leaves the selection unchanged.
    RoundedBottomSheet(
        title = stringResource(R.string.label_trailer_type),
        onCloseClick = hideBottomSheet,
    ) {
        // Rows follow list order; an empty list leaves only the title.
        trailerTypes.forEach { trailerType ->
            Row(
                modifier = Modifiers.modifierFillMaxWidth
                    .clickable {
                        // The sheet is hidden before the selection is reported.
                        hideBottomSheet()
                        onTrailerTypeChanged(trailerType)
                    }
                    .background(
                        if (trailerType.id == type?.id) colors.primary.gray16
                        else colors.base.white
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null name renders as an empty row.
                Text(
                    text = trailerType.name ?: "",
                    style = fonts.body1,
                )
            }
        }
    }
}
