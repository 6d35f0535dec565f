/*
 * Compose pieces for an auction screen: a stake entry field flanked by minus and plus buttons, two
 * layouts of price text, and a countdown label. The stake field holds no state of its own. The
 * caller owns the text and the step logic, and the field only cleans up and filters what the user
 * types before handing it back. The price views just lay out the strings they are given. TimerView
 * keeps its own display state, fed by a Timer listener that is started once when the view enters
 * composition and stopped when it leaves.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer
import su.galrivex.cargoes.hansolofranchise.utils.TransactionSumTransformation

import ui.CustomOutlinedTextField
import ui.theme.colors
import ui.theme.fonts

/**
 * Controlled text field: the caller must feed each accepted value back through value, or typing
 * has no visible effect. Rejected edits are never reported, so the field keeps showing the
 * caller's last value.
 */
@Composable
fun StakeInputField(
    value: String,
    error: String?,
    onValueChange: (String) -> Unit,
    onMinusClicked: () -> Unit,
    onPlusClicked: () -> Unit,
    enabled: Boolean = true,
    isMinusEnabled: Boolean = true,
    isPlusEnabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    textStyle: TextStyle = fonts.body1,
    modifier: Modifier = Modifier
) {
    // A non-null error drives three things: the field's error state, the red indicator colour, and
    // the caption shown under the row.
    val isError = error != null
    // One remembered source is shared by both side buttons' border lookups, so both buttons always
    // resolve the same border colour.
    val interactionSource = remember { MutableInteractionSource() }
    // In disabledIndicatorColor, an error still shows as red while the field is disabled, so a
    // rejected stake stays visible even with input locked.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colors.primary.gray,
        disabledTextColor = colors.primary.gray80,
        backgroundColor = if (enabled) colors.base.white else colors.primary.gray16,
        focusedIndicatorColor = colors.primary.gray40,
        unfocusedIndicatorColor = colors.primary.gray40,
        disabledIndicatorColor = if (error == null) colors.primary.gray40 else colors.semantic.red,
        errorIndicatorColor = colors.semantic.red,
        leadingIconColor = colors.primary.gray,
        disabledLeadingIconColor = colors.primary.gray80,
        disabledLabelColor = colors.primary.gray40
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row {
            // Clipping comes before clickable so the ripple follows the rounded left corners. The
            // button reacts only when the whole field is enabled and isMinusEnabled is true.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
                    .clickable(enabled = enabled && isMinusEnabled, onClick = onMinusClicked)
                    .border(
                        width = 1.dp,
                        color = textFieldColors.indicatorColor(enabled, isError, interactionSource).value,
                        shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
                    )
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The tint follows only isMinusEnabled. With enabled false but isMinusEnabled
                // true, the icon stays dark even though clicks are ignored.
                Icon(
                    painter = painterResource(id = R.drawable.ic_minus),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isMinusEnabled) colors.primary.gray else colors.primary.gray40
                )
            }
            // weight(1f) gives the field all the width left between the two buttons.
            // RectangleShape keeps its edges square so the buttons supply the rounded outer
            // corners.
            CustomOutlinedTextField(
                value = value,
                onValueChange = {
                    // Comma is the decimal separator; at most two fraction digits are allowed
                    val inputValue = it.replace('.', ',')
                    if (inputValue.matches("^\\d+(,\\d{0,2})?\$".toRegex()) || inputValue.isEmpty()) {
                        // Reached for input such as "12.5" (sent as "12,5"), "12," or an empty
                        // string. Input such as "12,345", ",5" or "1a" is dropped.
                        onValueChange(inputValue)
                    }
                },
                modifier = Modifier.weight(1f),
                readOnly = readOnly,
                textStyle = textStyle,
                isError = isError,
                visualTransformation = TransactionSumTransformation(),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                maxLines = 1,
                minLines = 1,
                shape = RectangleShape,
                colors = textFieldColors
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp))
                    .clickable(enabled = enabled && isPlusEnabled, onClick = onPlusClicked)
                    .border(
                        width = 1.dp,
                        color = textFieldColors.indicatorColor(enabled, isError, interactionSource).value,
                        shape = RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp)
                    )
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_plus),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isPlusEnabled) colors.primary.gray else colors.primary.gray40
                )
            }
        }
        // The error caption sits under the row, 8dp below it, because of the column's spacedBy.
        if (error != null) Text(text = error, style = fonts.caption.copy(color = colors.semantic.red))
    }
}

/**
 * Two stacked rows. The first holds the leading label, an optional icon in the weighted left part,
 * and the trailing value right-aligned. The second holds the optional extra caption on the left
 * and the optional second trailing caption, which takes the remaining width and aligns to the end.
 */
@Composable
fun PriceView(
    leadingText: String,
    trailingText: String,
    modifier: Modifier = Modifier,
    secondTrailingText: String? = null,
    extraText: String? = null,
    icon: Painter? = null
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(2.dp)
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(text = leadingText, style = fonts.body2)
            // The icon is drawn after the label inside the weighted row, 8dp away, as a 16dp grey
            // glyph.
            if (icon != null) Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colors.primary.gray40
            )
        }
        Text(text = trailingText, style = fonts.h6, textAlign = TextAlign.End)
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (extraText != null) {
            Text(text = extraText, style = fonts.caption, textAlign = TextAlign.Start)
        }
        if (secondTrailingText != null) {
            Text(
                text = secondTrailingText, modifier = Modifier.weight(1f),
                style = fonts.caption, textAlign = TextAlign.End
            )
        }
    }
}

/**
 * The label and value each get weight 1f, so they split the row width evenly. A long label wraps
 * at half the width rather than pushing the value aside.
 */
@Composable
fun AuctionPriceView(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = label,
        modifier = Modifier.weight(1f),
        style = fonts.body2.copy(
            color = colors.primary.gray80
        )
    )
    Text(
        text = value,
        modifier = Modifier.weight(1f),
        style = fonts.subtitle1,
        textAlign = TextAlign.End
    )
}

/**
 * Shows the remaining time from the Timer's ticks and calls onTimerEnd once the listener's
 * onTimerFinished fires.
 */
@Composable
fun TimerView(
    time: DateTime?,
    onTimerEnd: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The text stays null, shown as an empty string, until the first tick arrives.
    var leftTime: String? by remember { mutableStateOf(null) }
    var color by remember { mutableStateOf(colors.primary.gray40) }
    var textColor by remember { mutableStateOf(colors.primary.gray80) }
    // The listener writes only into the remembered state above, so each tick causes a
    // recomposition with the new text and colours.
    val timer = Timer(listener = object : Timer.TimerListener {
        override fun onTimerTick(
            formattedTime: String,
            isTimerThreshold: Boolean,
            isAlertZone: Boolean
        ) {
            leftTime = formattedTime
            // In the alert zone both the icon and the text turn red. Leaving the alert zone
            // restores the grey pair.
            if (isAlertZone) {
                color = colors.semantic.red
                textColor = colors.semantic.red
            } else {
                color = colors.primary.gray40
                textColor = colors.primary.gray80
            }
        }

        override fun onTimerFinished(finishedTime: String) {
            onTimerEnd()
        }
    })

    // The Unit key makes this run once per entry into composition. A later change to time does not
    // restart the countdown, and a null time means startTimer is never called.
    LaunchedEffect(Unit) {
        time?.let { timer.startTimer(it) }
    }
    // Also keyed on Unit, so the timer stopped here is the one captured when the effect was first
    // set up. It is stopped when the view leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            timer.stopTimer()
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clock icon is 14dp and tinted with the colour the listener last set.
        Icon(
            painter = painterResource(id = R.drawable.ic_clock_16),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = color
        )
        Text(
            text = leftTime ?: "",
            style = fonts.caption.copy(color = textColor)
        )
    }
}
