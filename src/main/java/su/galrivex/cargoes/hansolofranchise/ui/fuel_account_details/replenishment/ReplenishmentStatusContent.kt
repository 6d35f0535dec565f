/*
 * Shows the outcome of a fuel account replenishment payment as a full-height view. A centred block
 * shows the status icon, label and description, and a shadowed footer below it holds the action
 * buttons. The caller supplies the status and two flags. The view keeps no state of its own and
 * only forwards button taps to the two callbacks, so the host handles the status refresh and the
 * navigation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentPayStatusType

import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ReplenishmentStatusContent(
    status: ReplenishmentPayStatusType,
    showStatusRequestButton: Boolean,
    isCheckingStatus: Boolean,
    onReplenishmentStatusClicked: () -> Unit,
    onNavigateToFuelAccountClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight(1f) modifier gives this block all height left after the footer is measured,
        // which keeps the footer pinned to the bottom and centres the status content in the space
        // above it.
        Column(
            modifier = Modifiers.modifierFillMaxWidth
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(
                24.dp,
                Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is optional; when the status has none, no Icon is emitted.
            // Color.Unspecified draws the drawable in its own colours rather than tinting it.
            status.icon?.let { icon ->
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null label or description becomes an empty Text rather than being dropped, so
                // both lines stay in this column and keep the 8.dp spacing between them.
                Text(
                    text = status.label ?: "",
                    style = fonts.h6,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = status.description ?: "",
                    style = fonts.body2.copy(colors.primary.gray80),
                    textAlign = TextAlign.Center,
                )
            }
        }
        Column(
            modifier = Modifiers.modifierFillMaxWidth
                .shadow(8.dp, ambientColor = colors.primary.gray)
                .background(colors.base.white)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The refresh button appears only when the caller asks for it. isCheckingStatus is
            // passed through as its loading flag while a check runs.
            if (showStatusRequestButton) {
                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth,
                    text = stringResource(R.string.button_refresh_status),
                    isLoading = isCheckingStatus,
                    color = MonoButtonColor.Ghost,
                    onClick = onReplenishmentStatusClicked,
                )
            }
            // The return button is always shown, whatever the status.
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth,
                text = stringResource(R.string.button_return_to_fuel_account),
                color = MonoButtonColor.Secondary,
                onClick = onNavigateToFuelAccountClicked,
            )
        }
    }
}
