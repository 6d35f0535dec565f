/*
 * Shows a bottom sheet that lists every Region constant as a tappable row with its icon, title and
 * code, and shades the row equal to regionNumber. Tapping a row sends index and that region to
 * onRegionChanged, then closes the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.R

import ui.RoundedBottomSheet
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun RegionPhoneBottomSheet(
    index: Int,
    regionNumber: Region,
    hideBottomSheet: () -> Unit,
    onRegionChanged: (Int, Region) -> Unit,
) {
    RoundedBottomSheet(
        stringResource(R.string.title_region),
        hideBottomSheet
    ) {
        // Rows follow the enum's declaration order, and values() makes a fresh array on each
        // recomposition.
        Region.values().forEach { region ->
            Row(
                modifier = Modifiers.modifierFillMaxWidth
                    .clickable {
                        // The code never reads index; it only passes it back, so its meaning
                        // belongs to the caller.
                        onRegionChanged(index, region)
                        // The selection is reported before the sheet is asked to close.
                        hideBottomSheet()
                    }
                    .background(color = if (region == regionNumber) colors.primary.gray16 else colors.base.white)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null content description, accessibility services announce only the text
                // beside the icon.
                Image(painterResource(region.iconRes), null)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The code text is greyed and sits in a tighter 4 dp row next to the title.
                    Text(text = region.title, style = fonts.body1)
                    Text(
                        text = region.code,
                        style = fonts.body1.copy(color = colors.primary.gray64)
                    )
                }
            }
        }
    }

}
