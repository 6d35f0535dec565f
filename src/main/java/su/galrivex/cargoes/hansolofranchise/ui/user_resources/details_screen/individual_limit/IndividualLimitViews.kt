/*
 * Builds the Compose views for a limit section of a details screen: title headers with edit or
 * chooser controls, selector rows, read-only cards with an optional status tag, plain rows that
 * can be marked as errors, and wrapping tag lists. No view keeps any state. Each view draws from
 * an IndividualLimitItemData or IndividualLimitTagsData value and from the enabled flags and click
 * callbacks the caller passes in. The private modifiers at the end of the file give every item the
 * same 16dp top and horizontal insets, so views stacked in a column line up. Callers add bottom
 * padding where they need it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitItemData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitTagsData

import ui.ChooseItemView
import ui.theme.colors
import ui.theme.fonts

/**
 * Shows the section title above a chooser whose text is a fixed resource string rather than item
 * data. The caller's flag and click callback pass straight to the chooser, so clicks do nothing
 * extra here.
 */
@Composable
fun EditLimitHeaderView(enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = modifierItem.padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(text = stringResource(id = R.string.title_refueling_limit), style = fonts.h6)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ChooseItemView(
                value = stringResource(id = R.string.title_existing_limit),
                endHintIconRes = R.drawable.ic_chevron_down,
                enabled = enabled,
                onClick = onClick
            )
            Text(text = stringResource(id = R.string.description_existing_limit), style = fonts.caption)
        }
    }
}

@Composable
fun EditLimitWhenUndefinedView(enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = modifierItem.padding(bottom = 8.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.label_limits),
            style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Uses positional arguments, with an empty string first and the select-limit label second,
        // unlike the other ChooseItemView calls, which name value.
        ChooseItemView(
            "",
            stringResource(id = R.string.label_select_limit),
            endHintIconRes = R.drawable.ic_chevron_down,
            enabled = enabled,
            onClick = onClick
        )
    }
}

@Composable
fun SelectLimitItemView(data: IndividualLimitItemData, enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = modifierItem.padding(bottom = 8.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The title is limited to one line and ends with an ellipsis when it is too long, so a
        // long title cannot push the chooser down.
        Text(
            text = data.title,
            style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        ChooseItemView(
            value = data.displayName,
            endHintIconRes = R.drawable.ic_chevron_down,
            enabled = enabled,
            onClick = onClick
        )
    }
}

@Composable
fun LimitHeaderView(onEditClicked: () -> Unit) {
    Row(
        modifier = modifierItem,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A weight of 1f gives the title all the width the 24dp edit button does not need, which
        // keeps the button at the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.title_refueling_limit),
            style = fonts.h6
        )
        IconButton(
            modifier = Modifier.size(24.dp),
            onClick = onEditClicked
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = ""
            )
        }
    }
}

@Composable
fun LimitUndefinedView() {
    // Clip comes before background so the gray fill follows the 4dp rounded corners. Padding comes
    // after background so the 16dp inset falls inside the filled card.
    Column(
        modifier = modifierItem
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(colors.primary.gray8)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = stringResource(id = R.string.label_limits), style = fonts.caption)
        Text(text = stringResource(id = R.string.not_assigned), style = fonts.body2)
    }
}

@Composable
fun LimitView(data: IndividualLimitItemData) {
    val isError = data.isError
    // A null status name becomes an empty string, and the check below then hides the tag
    // completely.
    val tagName = data.statusName.orEmpty()
    // Error items get a red tag and all other items get a green one. The 16 variants are used as
    // the tag background and the full colors as its text.
    val tagBackColor = if (isError) colors.semantic.red16 else colors.semantic.green16
    val tagTextColor = if (isError) colors.semantic.red else colors.semantic.green
    Column(
        modifier = modifierItem
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(colors.primary.gray8)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The title takes the remaining width, so the tag stays at the right edge and the
            // title wraps before it.
            Text(
                modifier = Modifier.weight(1f),
                text = data.title,
                style = fonts.caption
            )
            if (tagName.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(tagBackColor)
                        .padding(horizontal = 4.dp),
                    text = tagName,
                    color = tagTextColor,
                    style = fonts.caption.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        Text(
            text = data.displayName,
            style = fonts.h6
        )
    }
}

@Composable
fun LimitItemView(data: IndividualLimitItemData) {
    val isError = data.isError
    // Error items use a modifier that also draws the red left bar, with the same insets as
    // non-error items.
    val modifier = if (isError) modifierItemByError else modifierItem
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(text = data.title, style = fonts.caption)
        Text(text = data.displayName, style = fonts.body2)
        if (isError) {
            // Shown only for errors. A null errorText still renders an empty Text, which keeps the
            // 4dp spacing below the display name.
            Text(
                text = data.errorText.orEmpty(),
                style = fonts.body2.copy(
                    color = colors.semantic.red
                )
            )
        }
    }
}

@Composable
fun LimitTagsView(data: IndividualLimitTagsData) {
    Column(
        modifier = modifierItem,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = data.title, style = fonts.caption)
        FuelTypeTagsView(data.tags)
    }
}

@Composable
private fun FuelTypeTagsView(tags: List<String>) {
    // FlowRow moves tags to a new line when the width runs out, with 8dp gaps between tags and
    // between lines. An empty list draws nothing under the title.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
    ) {
        for (tag in tags) {
            Text(
                modifier = modifierTags,
                text = tag,
                style = fonts.caption.copy(
                    color = colors.primary.gray,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * Two padding calls give 16dp at the top and 16dp on each side, with no bottom padding.
 */
private val modifierItem = Modifier
    .padding(top = 16.dp)
    .padding(horizontal = 16.dp)

// Draws a red vertical bar along the left edge of an item with an error
private val modifierItemByError = Modifier
    .padding(top = 16.dp)
    .drawBehind {
        // The bar is drawn after the top padding but before the horizontal padding, so it spans
        // the item's height below the 16dp top gap. It sits at x=0 inside the 16dp left inset,
        // left of the text.
        drawLine(
            color = colors.semantic.red,
            start = Offset.Zero,
            end = Offset.Zero.copy(y = size.height),
            strokeWidth = 4.dp.toPx()
        )
    }
    .padding(horizontal = 16.dp)

/**
 * Clip before background gives each tag chip rounded 4dp corners, and the 4dp horizontal padding
 * keeps the text off the chip edges.
 */
private val modifierTags = Modifier
    .clip(RoundedCornerShape(4.dp))
    .background(colors.semantic.blue16)
    .padding(horizontal = 4.dp)
