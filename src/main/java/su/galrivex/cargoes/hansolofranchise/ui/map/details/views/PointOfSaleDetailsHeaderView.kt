/*
 * Draws the header of a point-of-sale details panel: the name with a close button, then the
 * address, optional service tags and an optional coordinates row. PointOfSaleDetailsHeaderView
 * reads everything from screenData and sends the two user actions, dismiss and copy coordinates,
 * to the optional listener, so with a null listener taps do nothing. Tags are laid out by
 * ServiceMethodTagsView as wrapping chips that share modifierTags, and coordinates are shown by
 * CoordinatesView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsContentListener
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenData

import ui.theme.colors
import ui.theme.fonts

@Composable
fun PointOfSaleDetailsHeaderView(
    screenData: PointOfSaleDetailsScreenData,
    listener: PointOfSaleDetailsContentListener?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight makes the name take the width left over, so the 24dp close button stays
            // at the right edge; a long name is cut after two lines with an ellipsis.
            Text(
                text = screenData.name,
                modifier = Modifier.weight(1.0f),
                style = fonts.h6,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The safe call makes the button inert when no listener is given.
            IconButton(
                onClick = { listener?.onDismissClicked() },
                modifier = Modifier.size(24.dp),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                },
            )
        }

        Text(
            text = screenData.address,
            modifier = Modifier.padding(top = 4.dp),
            style = fonts.body2.copy(color = colors.primary.gray80),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
        )

        // Skipping an empty tag list also skips its 8dp top padding, so no blank gap appears.
        if (screenData.serviceMethodTags.isNotEmpty()) {
            ServiceMethodTagsView(
                tags = screenData.serviceMethodTags,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        // orEmpty turns a null into an empty string, so one isNotEmpty check covers both cases:
        // null becomes "" and the row is left out.
        val coordinates = screenData.coordinates.orEmpty()
        if (coordinates.isNotEmpty()) {
            // The whole row is the tap target, with no ripple because indication is null; remember
            // keeps one interaction source across recompositions, and the listener gets the same
            // string that is displayed.
            CoordinatesView(
                coordinates = coordinates,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            listener?.onCopyCoordinatesClicked(coordinates)
                        },
                    ),
            )
        }
    }
}

/**
 * spacing sets both the gap between chips on a line and the gap between wrapped lines; the only
 * caller keeps the 8dp default.
 */
@Composable
private fun ServiceMethodTagsView(
    tags: List<String>,
    spacing: Dp = 8.dp,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(spacing, Alignment.Top),
    ) {
        tags.forEach { tag ->
            Text(
                text = tag,
                modifier = modifierTags,
                style = fonts.caption.copy(
                    color = colors.base.white,
                    fontWeight = FontWeight.Bold,
                )
            )
        }
    }
}

@Composable
private fun CoordinatesView(
    coordinates: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified draws the drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_copy),
            contentDescription = null,
            tint = Color.Unspecified,
        )

        Text(
            text = coordinates,
            style = fonts.body2.copy(
                color = colors.primary.gray,
                fontWeight = FontWeight.Bold,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Built once at file level and shared by every tag; clipping before background makes the gray fill
 * follow the 4dp rounded corners, and padding after background keeps the text inside the gray
 * area.
 */
private val modifierTags = Modifier
    .clip(RoundedCornerShape(4.dp))
    .background(colors.primary.gray)
    .padding(horizontal = 4.dp, vertical = 0.dp)
