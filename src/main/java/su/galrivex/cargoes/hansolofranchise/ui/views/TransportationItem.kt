/*
 * Renders one cargo transportation as a clickable list card in Jetpack Compose. Each card has a
 * header with the number, flag icons, price with VAT and optional bonuses. Below that come a
 * status badge with the price without VAT, the route and an optional countdown. The regular card
 * also shows an optional question banner. Both public cards are built from the same private
 * pieces, and every status-dependent choice compares the status name to the literal strings
 * "Obligatory", "Canceled", "PaymentTo" and "Paid". The countdown keeps its own remembered text,
 * color and visibility, which a Timer listener updates. Lifecycle events start and stop the timer,
 * and leaving composition also stops it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTransportationStatusColorResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTransportationStatusTextColorResource
import ui.LifecycleEventHandler
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Regular card. clickable comes before the vertical padding in the modifier chain, so the 16dp
 * padding is part of the touch area, and a tap passes the same transportation back to the caller.
 */
@Composable
fun TransportationItem(
    transportation: Transportation,
    onTransportationClicked: (transportation: Transportation) -> Unit,
) {
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .clickable {
                onTransportationClicked(transportation)
            }
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TransportationHeaderView(transportation)

        // Cities get the darker text color and dates the lighter one. Both helpers return greyer
        // shades when the status name is "Canceled", so a canceled card looks faded.
        RouteView(
            cityLoading = transportation.cityLoading,
            cityUnloading = transportation.cityUnloading,
            dateLoading = transportation.dateLoading,
            dateUnloading = transportation.dateUnloading,
            loadingDisplayDate = transportation.loadingDisplayDate,
            unloadingDisplayDate = transportation.unloadingDisplayDate,
            routeNodesCount = transportation.routeNodesCount,
            cityLoadingColor = getColorResourceForDarkText(transportation),
            cityUnloadingColor = getColorResourceForDarkText(transportation),
            loadingDateColor = getColorResourceForLightText(transportation),
            unloadingDateColor = getColorResourceForLightText(transportation),
        )

        // The countdown is only composed when timeLeftToEnd is non-null. CountDownTimer sets its
        // initial visibility from the same check.
        if (transportation.timeLeftToEnd != null) {
            CountDownTimer(transportation)
        }

        // The banner appears only when both question and its title are non-null. The padding,
        // background, padding chain gives a 16dp outer side margin, a blue tinted rounded fill and
        // 12dp of inner space around the icon and text.
        transportation.question?.title?.let { title ->
            Divider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = colors.semantic.blue16,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_alert_triangle),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.semantic.blue
                )
                Text(
                    text = title,
                    style = fonts.body2.copy(
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
        }
    }
}

/**
 * Card variant with no question banner. The outer padding acts as a margin, and clip then gives an
 * 8dp rounded outline that the tinted background and click area stay inside. The inner 16dp
 * padding sits inside the tinted area.
 */
@Composable
fun ObligatoryTransportationItem(
    transportation: Transportation,
    onTransportationClicked: (transportation: Transportation) -> Unit,
) {
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable { onTransportationClicked(transportation) }
            .background(colors.semantic.blue16)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TransportationHeaderView(transportation)

        RouteView(
            cityLoading = transportation.cityLoading,
            cityUnloading = transportation.cityUnloading,
            dateLoading = transportation.dateLoading,
            dateUnloading = transportation.dateUnloading,
            loadingDisplayDate = transportation.loadingDisplayDate,
            unloadingDisplayDate = transportation.unloadingDisplayDate,
            routeNodesCount = transportation.routeNodesCount,
            cityLoadingColor = getColorResourceForDarkText(transportation),
            cityUnloadingColor = getColorResourceForDarkText(transportation),
            loadingDateColor = getColorResourceForLightText(transportation),
            unloadingDateColor = getColorResourceForLightText(transportation),
        )
        
        if (transportation.timeLeftToEnd != null) {
            CountDownTimer(transportation)
        }
    }
}

@Composable
private fun TransportationHeaderView(transportation: Transportation) {
    Column(
        modifier = Modifiers.modifierWrapContentSize
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) lets the number row take the width left after the price and bonuses.
            // Those stay at the end, and the single-line number is what gets squeezed.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The alert icon marks only transportations whose status name is "Obligatory".
                if (isObligatoryTransportation(transportation)) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_alert_circle_fill),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
                Text(
                    text = transportation.number,
                    maxLines = 1,
                    style = fonts.caption.copy(
                        color = getColorResourceForDarkText(transportation),
                    ),
                )
            }
            PriceView(transportation)
            // Bonuses are shown only when the value is non-null.
            transportation.bonuses?.let { BonusesView(it) }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The label can carry a payment date, see getTransportationLabel. For "Obligatory"
                // the text turns blue and the badge fill becomes Color.Unspecified instead of a
                // status-mapped color.
                val label = getTransportationLabel(transportation)
                val textColorResource = getTransportationStatusTextColor(transportation)
                val colorResource = getTransportationStatusColor(transportation)

                Text(
                    text = label,
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(
                            shape = RoundedCornerShape(4.dp),
                        )
                        .background(colorResource)
                        .padding(horizontal = 4.dp)
                        .padding(vertical = 0.5.dp),
                    maxLines = 1,
                    style = fonts.caption.copy(
                        color = textColorResource,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }

            // formatPrice returns a nullable string, and orEmpty makes null count as empty. The
            // no-VAT price line is skipped whenever the result is empty. A non-empty price is
            // placed into the price_without_vat string resource.
            val price = FormatUtils.formatPrice(transportation.tariff)
                .orEmpty()
            if (price.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.price_without_vat, price),
                    style = fonts.caption.copy(
                        color = getColorResourceForLightText(transportation),
                    ),
                )
            }
        }
    }
}


/**
 * Holds countdown state across recompositions and shows TimerView until the timer reports it has
 * finished.
 */
@Composable
private fun CountDownTimer(
    transportation: Transportation,
) {
    // This placeholder text stays until the first tick replaces it.
    var ticks by remember { mutableStateOf("00:00:00") }
    // Starts gray and switches to red on the first tick reported in the alert zone. Nothing here
    // switches it back, so the red persists for the life of this composition.
    var ticksColor by remember { mutableStateOf(colors.primary.gray80) }
    var ticksVisible by remember { mutableStateOf(transportation.timeLeftToEnd != null) }

    // remember without keys creates one Timer per composition of this item. Because the listener
    // writes to the state variables above, each tick causes a recomposition.
    val timer = remember {
        Timer(
            listener = object : Timer.TimerListener {
                // Only isAlertZone affects the color, and formattedTime replaces the displayed
                // text on every tick.
                override fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean) {
                    if (isAlertZone) {
                        ticksColor = colors.semantic.red
                    }

                    ticks = formattedTime
                }

                // Finishing hides the whole timer row rather than leaving the last time visible.
                override fun onTimerFinished(finishedTime: String) {
                    ticksVisible = false
                }
            },
        )
    }
    // On ON_RESUME the timer starts from finishTimeInNanoseconds, or from 0L when timeLeftToEnd is
    // null. On ON_PAUSE it stops, so ticks halt while the screen is not resumed. Other events are
    // ignored.
    LifecycleEventHandler { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                timer.startTimer(
                    transportation.timeLeftToEnd?.finishTimeInNanoseconds ?: 0L
                )
            }

            Lifecycle.Event.ON_PAUSE -> {
                timer.stopTimer()
            }

            else -> {}
        }
    }

    // Stops the timer when the item leaves composition, so no further ticks write into a disposed
    // item's state.
    DisposableEffect(timer) {
        onDispose { timer.stopTimer() }
    }

    // Once ticksVisible is false, nothing here sets it true again.
    if (ticksVisible) {
        TimerView(ticks, ticksColor, transportation)
    }
}

/**
 * One row holding an explanatory label that takes the remaining width, a clock icon and the
 * ticking time. The icon and time share the same color, so both turn red together.
 */
@Composable
private fun TimerView(ticks: String, ticksColor: Color, transportation: Transportation) {
    Row(
        modifier = Modifiers.modifierWrapContentSize
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label text depends on the status name. "Obligatory" asks the user to sign, and any
        // other status announces automatic acceptance.
        Text(
            text = stringResource(
                if (isObligatoryTransportation(transportation)) {
                    R.string.label_required_to_sign
                } else {
                    R.string.label_auto_accept_request_via
                }
            ),
            modifier = Modifier.weight(1f),
            style = fonts.caption,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_clock_16),
            contentDescription = null,
            tint = ticksColor
        )
        Text(
            text = ticks,
            style = fonts.caption.copy(
                color = ticksColor,
            )
        )
    }
}

/**
 * Shows up to four flag icons in a fixed order, followed by the bold price with VAT. Each flag is
 * nullable and its icon appears only when the flag is exactly true, so null behaves like false.
 */
@Composable
private fun PriceView(transportation: Transportation) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (transportation.isObligatoryOrderPlacement == true) {
            Icon(
                painter = painterResource(R.drawable.ic_obligatory_cargo),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        if (transportation.isExpressPayment == true) {
            Icon(
                painter = painterResource(R.drawable.ic_express_payment),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        if (transportation.afterLoadingPayment == true) {
            Icon(
                painter = painterResource(R.drawable.ic_payment_after_loading),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        if (transportation.isFuelAfterLoading == true) {
            Icon(
                painter = painterResource(R.drawable.ic_fuel_after_loading),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        // A null formatted price becomes an empty string, so the text slot is still composed but
        // shows nothing.
        Text(
            text = FormatUtils.formatPrice(transportation.tariffWithVat)
                .orEmpty(),
            maxLines = 1,
            style = fonts.body1.copy(
                color = getColorResourceForDarkText(transportation),
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/**
 * Bonus chip with a gray background. Its padding is uneven, 2dp at the start and 6dp at the end,
 * so the icon sits close to the left edge.
 */
@Composable
private fun BonusesView(bonuses: Int) {
    Row(
        modifier = Modifiers.modifierWrapContentSize
            .background(colors.primary.gray16)
            .padding(vertical = 2.dp)
            .padding(start = 2.dp, end = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_bonuses),
            null,
            tint = Color.Unspecified,
        )
        // The bonus count is passed as the argument of the bonuses string resource.
        Text(
            text = stringResource(R.string.bonuses, bonuses),
            style = fonts.caption.copy(
                color = colors.primary.gray,
            ),
        )
    }
}

/**
 * Compares only the status name. A null status, or any name other than "Obligatory", gives false.
 */
fun isObligatoryTransportation(transportation: Transportation): Boolean =
    transportation.status?.name == "Obligatory"

/**
 * Builds the badge text from the status display name, which becomes an empty string when the
 * status or the name is null. For status names "PaymentTo" and "Paid", if the display name is X
 * and the date formats to D, the result is "X D". For every other status the result is just X.
 */
private fun getTransportationLabel(transportation: Transportation): String {
    val statusDisplayName = transportation.status?.displayName.orEmpty()

    return if (transportation.needShowPaymentDate()) {
        createLabelWithPaymentDate(statusDisplayName, transportation.paymentTo)
    } else {
        statusDisplayName
    }
}

/**
 * True only for the two exact status names "PaymentTo" and "Paid", and false for a null status.
 */
private fun Transportation.needShowPaymentDate(): Boolean {
    val name = status?.name
    val isPaymentTo = name == "PaymentTo"
    val isPaid = name == "Paid"
    return isPaymentTo || isPaid
}

/**
 * listOfNotNull drops a null formatted date. In that case the result is the display name alone,
 * with no trailing space.
 */
private fun createLabelWithPaymentDate(statusDisplayName: String, paymentTo: DateTime?): String =
    listOfNotNull(
        statusDisplayName,
        JodaFormatPatterns.dayShortMonthYearWithDots(paymentTo)
    ).joinToString(separator = " ")

/**
 * Darker text color. It is gray for normal statuses and the lighter gray80 for a canceled status.
 */
private fun getColorResourceForDarkText(transportation: Transportation) =
    if (transportation.isCanceled()) colors.primary.gray80 else colors.primary.gray

/**
 * Lighter text color. It is gray80 for normal statuses and the lighter gray64 for a canceled
 * status.
 */
private fun getColorResourceForLightText(transportation: Transportation) =
    if (transportation.isCanceled()) colors.primary.gray64 else colors.primary.gray80

/**
 * An obligatory status uses blue text. Every other status, including null, is mapped to a color
 * resource by the extension and then resolved with colorResource.
 */
@Composable
private fun getTransportationStatusTextColor(transportation: Transportation): Color =
    if (isObligatoryTransportation(transportation)) {
        colors.semantic.blue
    } else {
        colorResource(transportation.status.toTransportationStatusTextColorResource())
    }

/**
 * An obligatory status gets Color.Unspecified instead of a mapped fill, so its badge differs from
 * the other statuses. Every other status resolves its fill resource through the extension.
 */
@Composable
private fun getTransportationStatusColor(transportation: Transportation): Color =
    if (isObligatoryTransportation(transportation)) {
        Color.Unspecified
    } else {
        colorResource(transportation.status.toTransportationStatusColorResource())
    }

/**
 * True only when the status name is exactly "Canceled". This feeds both text color helpers.
 */
private fun Transportation.isCanceled() = status?.name == "Canceled"
