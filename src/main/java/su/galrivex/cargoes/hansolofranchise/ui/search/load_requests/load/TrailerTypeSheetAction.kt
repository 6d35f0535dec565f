/*
 * Opens a bottom sheet of trailer types when invoked, so an instance can serve as a click handler.
 * invoke hands showBottomSheet a composable that builds a rounded sheet, titled with the
 * trailer-type label, with one full-width row per type in list order. Tapping a row reports that
 * type through onTrailerTypeSelected and then closes the sheet; the same hide callback is also
 * given to the sheet itself. The highlighted row comes from the selection captured at
 * construction, so it changes only when a new action is built.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class TrailerTypeSheetAction(
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val trailerTypes: List<TrailerType>,
    private val trailerTypeSelected: TrailerType?,
    private val onTrailerTypeSelected: (TrailerType) -> Unit
) : () -> Unit {
    override fun invoke() {
        showBottomSheet {
            RoundedBottomSheet(
                stringResource(R.string.label_trailer_type),
                hideBottomSheet,
                content = {
                    trailerTypes.forEach {
                        // clickable and background come before padding, so the whole padded row is
                        // tappable and tinted. Rows are matched by id, and a null selection
                        // highlights none.
                        Row(
                            modifier = Modifiers.modifierFillMaxWidth
                                .clickable {
                                    // The choice is reported first, then the sheet is closed.
                                    onTrailerTypeSelected(it)
                                    hideBottomSheet()
                                }
                                .background(
                                    if (trailerTypeSelected?.id == it.id)
                                        colors.primary.gray16
                                    else colors.base.white
                                )
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A type with a null name shows an empty label but stays selectable.
                            Text(
                                text = it.name ?: "",
                                style = fonts.body1
                            )
                        }
                    }
                },
                contentPadding = PaddingValues(top = 8.dp),
            )
        }
    }
}
