/*
 * Draws two parts of a rating form: a captioned block of selectable chips and a row of five
 * tappable stars. Both composables keep no state of their own. Chip selection comes from each
 * ChipsData's isSelected flag, and the star count comes from points. Each tap is only reported
 * through a callback. The caller must change its data and recompose before the screen shows the
 * new selection or rating.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.views.ChipItemView

import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Lays the caption above the chips, all inset 16dp from both sides. The order of chips on screen
 * is the order of the tags list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsBlock(
    caption: String,
    tags: List<ChipsData>,
    onChipsClicked: (ChipsData) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = caption, style = fonts.body2.copy(fontWeight = FontWeight.Bold))
        // Chips wrap onto new lines with 8dp gaps. A row holds at most four chips even if more
        // would fit, so ten tags take three rows (4, 4, 2).
        FlowRow(
            modifier = Modifiers.modifierFillMaxWidth,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 4
        ) {
            for (data in tags) {
                // Whether a chip looks selected comes only from data.isSelected. The other fixed
                // arguments are the same for every chip.
                ChipItemView(
                    data.value.displayName, false, data.isSelected, null,
                    null
                ) {
                    // Passes the whole ChipsData back without toggling isSelected, so the chip
                    // looks the same until the caller supplies an updated list.
                    onChipsClicked(data)
                }
            }
        }
    }
}

/**
 * Shows two filled stars when points is left at its default. Values are not clamped: zero or less
 * leaves all five outlined, and six or more fills all five.
 */
@Composable
fun StarsBlock(title: String, points: Int = 2, onChangeRating: (Int) -> Unit) {
    Column(
        modifier = Modifiers.modifierFillMaxWidth,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, style = fonts.subtitle1)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // With points = 3, stars 1 to 3 are filled yellow and stars 4 and 5 are outlined
                // gray.
                for (rating in 1..5) {
                    // Stars up to the current rating are filled, the rest are outlined
                    val resourceId: Int
                    val color: Color
                    if (rating <= points) {
                        resourceId = R.drawable.ic_star_fill
                        color = colors.base.yellow
                    } else {
                        resourceId = R.drawable.ic_star_bold
                        color = colors.primary.gray40
                    }
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A tap reports that star's own number, so tapping the fourth star calls
                        // onChangeRating(4). The fill does not change until points is updated.
                        IconButton(
                            onClick = { onChangeRating(rating) },
                            content = {
                                Icon(
                                    painter = painterResource(resourceId),
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp),
                                    tint = color
                                )
                            }
                        )
                        // Only the first and last stars carry a caption, so those two columns are
                        // taller. The Row's top alignment keeps all five icons on one line.
                        if (rating == 1) {
                            Text(
                                text = stringResource(R.string.label_bad),
                                style = fonts.body2.copy(
                                    color = colors.primary.gray64,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                        if (rating == 5) {
                            Text(
                                text = stringResource(R.string.label_great),
                                style = fonts.body2.copy(
                                    color = colors.primary.gray64,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
