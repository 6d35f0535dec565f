/*
 * Compose building blocks for a business-account card. BusinessAccountItem draws a white rounded
 * card whose upper area becomes one of three things: an error placeholder, a shimmering loading
 * skeleton, or the balance row with an optional blocked-funds tag. The caller-supplied options row
 * is drawn below in every one of those states. OptionsItemView, LoadingPlaceholder,
 * ErrorPlaceholder and Header are public and can also be used on their own. Nothing is remembered
 * between recompositions; every visual choice comes from the parameters and the shared theme
 * objects colors, fonts and Modifiers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.business_account

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Amount

import ui.MonoButton
import ui.MonoButtonColor
import ui.TagText
import ui.shimmerEffect
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Builds the account card from its parameters alone. isLoading defaults to true, so a caller that
 * omits it always sees the skeleton and never the balance; isEnabled defaults to false, so the
 * balance button stays disabled unless it is turned on explicitly.
 */
@Composable
fun BusinessAccountItem(
    modifier: Modifier = Modifier,
    optionsContent: @Composable RowScope.() -> Unit = {},
    title: String,
    sum: String,
    blockedFunds: Amount?,
    buttonText: String,
    isLoading: Boolean = true,
    isError: Boolean = false,
    isEnabled: Boolean = false,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colors.base.white,
        elevation = 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The branches are checked in order, so an error wins over loading: with isError =
            // true and isLoading = true the error placeholder is shown. The balance appears only
            // when both flags are false.
            when {
                // ErrorPlaceholder's default tints are translucent white, and this card's
                // background is colors.base.white, so gray tints and a red alert icon are passed
                // in. Color.Unspecified leaves the drawable's own colours untinted.
                isError -> ErrorPlaceholder(
                    iconRes = R.drawable.ic_alert_triangle_accent_red_32,
                    tintIcon = Color.Unspecified,
                    tintTitle = colors.primary.gray80,
                    tintDescription = colors.primary.gray80
                )
                // Overrides the placeholder's default translucent-white fill with gray8 so the
                // shimmer bars are visible against the white card.
                isLoading -> LoadingPlaceholder(color = colors.primary.gray8)
                else -> Column(
                    modifier = Modifiers.modifierFillMaxWidth
                        .padding(all = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    BalanceItemView(
                        title = title,
                        sum = sum,
                        buttonText = buttonText,
                        isEnabled = isEnabled,
                        onClick = onClick
                    )
                    // The tag is added only when blockedFunds is non-null. It shows the amount's
                    // displayName in red on a light red background, 4dp below the balance row.
                    blockedFunds?.let {
                        TagText(
                            it.displayName,
                            colors.semantic.red,
                            colors.semantic.red16
                        )
                    }
                }
            }

            // This row sits outside the when, so optionsContent is rendered in the error, loading
            // and loaded states alike. It has horizontal padding only, so any space below the
            // options must come from the content itself.
            Row(
                modifier = Modifiers.modifierFillMaxWidth.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                optionsContent()
            }
        }
    }
}

/**
 * Lays out the title and sum as a column on the left and the action button on the right,
 * vertically centred against each other.
 */
@Composable
private fun BalanceItemView(
    title: String,
    sum: String,
    buttonText: String,
    isEnabled: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifiers.modifierFillMaxWidth,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the button does not need, so the button
        // keeps its natural size and long titles wrap instead of pushing it off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = fonts.caption.copy(
                    fontWeight = FontWeight.Medium,
                )
            )
            Text(
                text = sum,
                style = fonts.h6
            )
        }
        MonoButton(
            text = buttonText,
            enabled = isEnabled,
            color = MonoButtonColor.Primary,
            onClick = onClick
        )
    }
}

/**
 * Draws a rounded gray tile with a bold value above a caption. It can be tapped only when it is
 * enabled and not loading, and it shows a chevron only in that same case. While loading, both
 * texts become shimmer bars.
 */
@Composable
fun OptionsItemView(
    modifier: Modifier,
    value: String,
    description: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The same 4dp value is used both as the corner radius and as the vertical gap between the two
    // text lines.
    val itemCornerRadius = 4.dp
    // clip comes before clickable and background, so both the ripple and the gray fill follow the
    // rounded corners. The padding is applied last, inside the fill. The enabled check means taps
    // are ignored while loading even if isEnabled is true.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(itemCornerRadius))
            .clickable(enabled = isEnabled && !isLoading) { onClick() }
            .background(color = colors.primary.gray8)
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                itemCornerRadius,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // While loading, the text is emptied and the Text itself is styled as a 50dp-wide
            // rounded shimmer bar, so the row keeps roughly its loaded height. Otherwise the value
            // is wrapped and cut with an ellipsis after one line.
            Text(
                text = if (isLoading) "" else value,
                modifier = if (isLoading) Modifier
                    .width(50.dp)
                    .wrapContentHeight()
                    .clip(shape = RoundedCornerShape(itemCornerRadius))
                    .background(color = colors.primary.gray16)
                    .shimmerEffect()
                else Modifiers.modifierWrapContentSize,
                style = fonts.body2.copy(
                    fontWeight = FontWeight.Bold,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Same loading treatment as the value, with a wider 70dp bar so the two skeleton lines
            // differ in length.
            Text(
                text = if (isLoading) "" else description,
                modifier = if (isLoading) Modifier
                    .width(70.dp)
                    .wrapContentHeight()
                    .clip(shape = RoundedCornerShape(itemCornerRadius))
                    .background(color = colors.primary.gray16)
                    .shimmerEffect()
                else Modifiers.modifierWrapContentSize,
                style = fonts.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Uses the same condition as clickable, so the chevron appears exactly when a tap will
        // call onClick.
        if (isEnabled && !isLoading)
            Icon(
                painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = colors.primary.gray
            )
    }
}

/**
 * Shimmering skeleton that mirrors the balance layout: two stacked bars on the left (76x16 and
 * 133x24 dp) for the title and sum, and a 115x48 block on the right for the button. All three
 * share one fill colour, which defaults to white at 10% alpha.
 */
@Composable
fun LoadingPlaceholder(
    color: Color = colors.base.white.copy(alpha = 0.1f)
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            all = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because this column is weighted, it takes all the remaining width, so the button block
        // is pushed to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(space = 6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .size(width = 76.dp, height = 16.dp)
                    .clip(shape = RoundedCornerShape(6.dp))
                    .background(color = color)
                    .shimmerEffect()
            )
            Spacer(
                modifier = Modifier
                    .size(width = 133.dp, height = 24.dp)
                    .clip(shape = RoundedCornerShape(6.dp))
                    .background(color = color)
                    .shimmerEffect()
            )
        }
        Spacer(
            modifier = Modifier
                .size(width = 115.dp, height = 48.dp)
                .clip(shape = RoundedCornerShape(6.dp))
                .background(color = color)
                .shimmerEffect()
        )
    }
}

/**
 * Shows an icon next to two fixed resource strings, a title and a hint to try again later. Only
 * the icon and the three tints can be changed; the defaults are translucent white.
 */
@Composable
fun ErrorPlaceholder(
    @DrawableRes iconRes: Int = R.drawable.ic_alert_triangle,
    tintIcon: Color = colors.base.white.copy(alpha = 0.6f),
    tintTitle: Color = colors.base.white.copy(alpha = 0.8f),
    tintDescription: Color = colors.base.white.copy(alpha = 0.6f)
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            all = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = tintIcon
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.error_failed_load_data),
                style = fonts.subtitle1.copy(
                    color = tintTitle,
                    fontWeight = FontWeight.SemiBold
                ),
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(R.string.error_try_again_later),
                style = fonts.caption.copy(
                    color = tintDescription
                ),
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Section header with a title, an optional help icon and an optional description placed 16dp below
 * the title.
 */
@Composable
fun Header(
    title: String,
    description: String? = null,
    hint: String? = null,
    onHintClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = fonts.h6
            )
            // Only whether hint is null matters: its text is never displayed, it just decides
            // whether the help icon appears. If onHintClick is null, the icon still shows but
            // tapping it does nothing.
            hint?.let {
                // The padding is applied outside the size, so the 16dp button sits inside an 8dp
                // margin plus 2dp more on the start side. That gives it a footprint of 34x32 dp
                // next to the title.
                IconButton(modifier = Modifier
                    .padding(8.dp)
                    .padding(start = 2.dp)
                    .size(16.dp),
                    onClick = {
                        onHintClick?.invoke()
                    }) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = R.drawable.ic_help_circle),
                        contentDescription = null,
                        tint = colors.primary.gray40
                    )
                }
            }
        }
        // The description is drawn only when it is non-null, in gray80 body text.
        description?.let {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = it,
                style = fonts.body2.copy(
                    color = colors.primary.gray80
                )
            )
        }
    }
}
