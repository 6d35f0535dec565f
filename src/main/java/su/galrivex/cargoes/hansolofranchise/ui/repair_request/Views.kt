/*
 * Jetpack Compose pieces for the repair-request screens: selectable filter chips, a vehicle picker
 * with a comment box, chat-style comment bubbles, summary cards for requests, a cancellation
 * dialog and a multi-line comment field. None of them keep their own state. Each one draws from
 * the values passed in and reports taps and typing through callbacks, so the caller owns the data
 * and must recompose with new values. Colors and text styles come from the shared colors and fonts
 * theme objects. Timestamps are moved into the device's default time zone before
 * JodaFormatPatterns formats them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.RepairRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.RepairRequestStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.Direction
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ColoredSpan
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request.RepairRequestCommentData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputField
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

import ui.InputFieldData
import ui.LeftBubbleShape
import ui.MonoButton
import ui.MonoButtonColor
import ui.RightBubbleShape
import ui.SelectionElement
import ui.theme.colors
import ui.theme.fonts

/**
 * Draws the chips in a lazy horizontal row. Whether a chip is selected comes only from its
 * ChipsData.isSelected, and a tap sends the whole ChipsData back so the caller can change the
 * selection.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipsItem(
    items: List<ChipsData>,
    onItemClicked: (ChipsData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One color set is shared by every chip. An unselected chip has a light blue fill with blue
    // text, and a selected one swaps to a solid blue fill with white text.
    val chipColors = ChipDefaults.filterChipColors(
        backgroundColor = colors.semantic.blue16,
        contentColor = colors.semantic.blue,
        selectedBackgroundColor = colors.semantic.blue,
        selectedContentColor = colors.base.white,
    )
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = 8.dp,
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items) {
            // Inside run, value and isSelected read from the current chip. The this in onClick is
            // that ChipsData, because run's receiver is the nearest one.
            it.run {
                chipComponent(
                    title = value.displayName,
                    isChecked = isSelected,
                    colors = chipColors,
                    onClick = { onItemClicked(this) },
                )
            }
        }
    }
}

/**
 * Thin wrapper around FilterChip that the caller controls. isChecked is only displayed, and a tap
 * calls onClick without toggling anything here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun chipComponent(
    title: String,
    isChecked: Boolean,
    colors: SelectableChipColors,
    onClick: () -> Unit,
) = FilterChip(selected = isChecked, onClick = onClick, colors = colors) {
    Text(text = title, style = fonts.body2)
}

/**
 * Pairs a picker row with a free-text comment. The picker shows resource as given, and
 * onSelectionClicked only tells the caller to open a chooser, so the shown value changes only when
 * the caller passes a new resource.
 */
@Composable
fun TransportContainer(
    resource: InputFieldData,
    comment: InputFieldData,
    onCommentChanged: (String) -> Unit,
    onSelectionClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SelectionElement(
            title = resource.title,
            value = resource.value,
            trailingIconRes = R.drawable.ic_chevron_down,
            hint = resource.hint,
            error = resource.error,
            enabled = resource.enabled,
            onClick = onSelectionClicked,
        )
        // The 132dp minimum height keeps the comment box tall even when it is empty.
        InputField(
            field = comment,
            modifier = Modifier.defaultMinSize(minHeight = 132.dp),
            onChange = onCommentChanged,
        )
    }
}

/**
 * Draws one comment as a chat bubble. Outgoing comments sit at the end edge with a blue tint and
 * right-hand bubble shape, and every other direction sits at the start edge in gray.
 */
@Composable
fun CommentItem(
    item: RepairRequestCommentData,
    trySend: () -> Unit,
) {
    val colorBackground = when(item.direction) {
        Direction.Outgoing -> colors.semantic.blue16
        else -> colors.primary.gray16
    }
    val messageShape = when(item.direction) {
        Direction.Outgoing -> RightBubbleShape()
        else -> LeftBubbleShape()
    }
    // Adds 12dp on one side on top of the 16dp horizontal padding below. An outgoing bubble gets
    // 16dp at the start and 28dp at the end, and any other bubble gets the mirror of that.
    val innerPadding = when(item.direction) {
        Direction.Outgoing -> PaddingValues(end = 12.dp)
        else -> PaddingValues(start = 12.dp)
    }
    val commentAlignment = when(item.direction) {
        Direction.Outgoing -> Alignment.CenterEnd
        else -> Alignment.CenterStart
    }
    // A null createdAt gives a null time, and then the whole footer with the status icon and clock
    // time is left out.
    val time = item.createdAt?.withZone(DateTimeZone.getDefault())
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = commentAlignment,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A comment marked hasError gets a retry button and a red alert icon. They come before
            // the card in the row, so they sit at its start side.
            if (item.hasError) {
                // Resend button and error mark for a comment that failed to send
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Retrying only calls trySend. Clearing hasError or setting isLoading is up to
                    // the caller.
                    IconButton(
                        onClick = trySend,
                        modifier = Modifier.size(24.dp),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = null,
                        )
                    }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_alert_circle),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colors.semantic.red,
                    )
                }
            }
            Card(
                shape = messageShape,
                elevation = 0.dp,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .background(colorBackground)
                        .padding(innerPadding)
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        )
                ) {
                    Text(
                        text = item.author ?: "",
                        style = fonts.body2.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                    Text(
                        text = item.comment ?: "",
                        style = fonts.body2,
                    )

                    // The footer only appears when a timestamp exists, so a comment without
                    // createdAt shows neither the spinner nor the check mark.
                    time?.let {
                        Row(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .align(Alignment.End),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // A small spinner shows while the comment is loading, and a check mark
                            // replaces it once loading is false.
                            if (item.isLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    color = colors.semantic.blue,
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_drop_down_check),
                                    contentDescription = null,
                                    tint = colors.semantic.blue,
                                )
                            }
                            Text(
                                text = JodaFormatPatterns.hoursMinutes(it),
                                style = fonts.caption.copy(
                                    color = colors.primary.gray80,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Summary card for one repair request: the creation time and a colored status label, the vehicle
 * registration numbers, then optional truck and trailer descriptions. The whole card reports taps
 * through onClick.
 */
@Composable
fun RepairRequestItem(
    repairRequest: RepairRequest,
    onClick: () -> Unit,
) {
    val time = repairRequest.createdAt?.withZone(DateTimeZone.getDefault())
    // Status is nested inside repairRequest.status, so either level can be null. A null status
    // falls into the gray else branch below.
    val status = repairRequest.status?.status
    // New is blue, OnSto is green, Cancelled is red, and any other or missing status is gray. The
    // label's fill and text color come from matching branches.
    val statusBackground = when(status) {
        RepairRequestStatus.New -> colors.semantic.blue16
        RepairRequestStatus.OnSto -> colors.semantic.green16
        RepairRequestStatus.Cancelled -> colors.semantic.red16
        else -> colors.primary.gray16
    }
    val statusColor = when(status) {
        RepairRequestStatus.New -> colors.semantic.blue
        RepairRequestStatus.OnSto -> colors.semantic.green
        RepairRequestStatus.Cancelled -> colors.semantic.red
        else -> colors.primary.gray80
    }
    Card(
        backgroundColor = colors.base.white,
        elevation = 0.dp,
    ) {
        // clickable comes before padding in the chain, so the padded area is tappable too, not
        // just the text.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // With no creation time, the date text is empty but still takes its place in the
                // row, so the status label stays at the end.
                Text(
                    text = time?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) } ?: "",
                    style = fonts.caption.copy(
                        color = colors.primary.gray80,
                        fontWeight = FontWeight.Bold,
                    )
                )

                ColoredSpan(
                    text = repairRequest.status?.displayName ?: "",
                    color = statusBackground,
                    textColor = statusColor,
                )
            }
            // Null numbers are dropped before joining. A truck number "A1" with no trailer shows
            // "A1", both numbers show "A1 / B2", and neither shows an empty line.
            Text(
                text = listOfNotNull(
                    repairRequest.truckRegNumber,
                    repairRequest.trailerRegNumber
                ).joinToString(" / "),
                style = fonts.body1.copy(fontWeight = FontWeight.Bold)
            )

            // Each description row is only added when its text is not null. An empty string still
            // draws a row with just the icon.
            repairRequest.truckDescription?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_empty_truck),
                        modifier = Modifier.size(24.dp),
                        tint = colors.primary.gray64,
                        contentDescription = null
                    )
                    // weight(1f) gives the text the space left after the icon, and one line with
                    // an ellipsis cuts off long descriptions.
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = fonts.body2,
                    )
                }
            }
            // Same layout as the truck row, with the trailer icon and trailerDescription.
            repairRequest.trailerDescription?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_trailer),
                        modifier = Modifier.size(24.dp),
                        tint = colors.primary.gray64,
                        contentDescription = null
                    )
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = fonts.body2,
                    )
                }
            }
        }
    }
}

/**
 * Confirmation dialog with two buttons, aligned together at the end edge with an 8dp gap. Tapping
 * outside or pressing back also calls onDismiss.
 */
@Composable
fun CancellationDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.Top,
            ) {
                // The secondary-styled button labeled button_canceling dismisses. The primary
                // button labeled button_close calls onConfirm.
                MonoButton(
                    text = stringResource(id = R.string.button_canceling),
                    onClick = onDismiss,
                    color = MonoButtonColor.Secondary,
                )
                MonoButton(
                    text = stringResource(id = R.string.button_close),
                    onClick = onConfirm,
                )
            }
        },
        title = {
            Text(
                text = title,
                style = fonts.h6,
            )
        },
        text = {
            Text(
                text = text,
                style = fonts.body2.copy(
                    color = colors.primary.gray80,
                )
            )
        },
    )
}

/**
 * Outlined text field for typing a comment. Typing sends each new string to onChange, and the
 * field only shows the change once the caller passes it back as value. A null value shows as empty
 * text.
 */
@Composable
fun CommentInput(
    value: String?,
    modifier: Modifier = Modifier,
    hint: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    onChange: (String) -> Unit,
) {
    // The fill is white when enabled and gray when disabled. A disabled field with an error keeps
    // a red outline instead of the usual gray one.
    val defaultColors = TextFieldDefaults.textFieldColors(
        textColor = colors.primary.gray,
        disabledTextColor = colors.primary.gray80,
        backgroundColor = if (enabled) colors.base.white else colors.primary.gray16,
        focusedIndicatorColor = colors.semantic.blue,
        unfocusedIndicatorColor = colors.primary.gray40,
        disabledIndicatorColor = if (error == null) colors.primary.gray40 else colors.semantic.red,
        errorIndicatorColor = colors.semantic.red,
        leadingIconColor = colors.primary.gray,
        disabledLeadingIconColor = colors.primary.gray80,
        disabledLabelColor = colors.primary.gray40,
    )
    // The text color is read from the same color set for the current enabled state, so the text
    // style matches the disabled color. maxLines caps growth at four lines, and with singleLine
    // true Compose keeps it to one line. Only whether error is null matters here: it sets isError,
    // and the error text itself is never shown.
    OutlinedTextField(
        value = value ?: "",
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        textStyle = fonts.body1.copy(color = defaultColors.textColor(enabled).value),
        singleLine = singleLine,
        maxLines = 4,
        shape = RoundedCornerShape(4.dp),
        colors = defaultColors,
        placeholder = {
            if (hint != null) {
                // The placeholder is drawn only when a hint is given. Otherwise the empty field
                // shows nothing.
                Text(text = hint, style = fonts.body1.copy(color = colors.primary.gray40))
            }
        },
        isError = error != null,
    )
}
