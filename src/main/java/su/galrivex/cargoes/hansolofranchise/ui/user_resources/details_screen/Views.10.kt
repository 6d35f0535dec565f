package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult
import ui.MonoButtonColor
import ui.MonoButton
import ui.theme.colors
import ui.theme.fonts

/**
 * Shows one check result: service name, contract name, an optional status badge, and an action
 * button only for statuses that need user action. Null names render as empty text.
 */
@Composable
fun CheckResultItem(
    result: ResourceCheckResult,
    isLoading: Boolean,
    isEnabled: Boolean,
    onStatusClicked: (ResourceCheckResult) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
    ) {
        Text(
            text = result.serviceName.orEmpty(),
            style = fonts.caption,
            modifier = Modifier.padding(bottom = 4.dp),
        )
        Text(
            text = result.contractDisplayName.orEmpty(),
            style = fonts.body2,
            modifier = Modifier.padding(bottom = 4.dp),
        )

        // With no status neither the badge nor the button appears, because the button lookup below
        // also yields null.
        result.status?.let { status ->
            CheckStatusItem(status = status)
        }

        // Only some statuses offer an action button
        val stringRes = when (result.status?.status) {
            SecurityCheckStatus.UNFILLED -> R.string.button_fill
            SecurityCheckStatus.BAD_QUALITY -> R.string.button_eliminate_comments
            SecurityCheckStatus.FILLED -> R.string.button_send_to_review
            else -> null
        }

        // The click hands back the whole result rather than only its status; loading and enabled
        // state pass straight to the button.
        stringRes?.let { res ->
            MonoButton(
                text = stringResource(res),
                onClick = { onStatusClicked(result) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                buttonHeight = 32.dp,
                textStyle = fonts.body2.copy(
                    fontWeight = FontWeight.Bold,
                ),
                color = MonoButtonColor.Secondary,
                contentPadding = PaddingValues(6.dp),
                isLoading = isLoading,
                isEnabled = isEnabled,
            )
        }
    }
}

@Composable
fun CheckStatusItem(
    status: SecurityCheck,
) {
    // Each status maps to a tinted background paired with its matching text colour. FILLED and any
    // unlisted status fall through to gray.
    val (backColor, textColor) = when (status.status) {
        SecurityCheckStatus.BAD_QUALITY -> colors.semantic.red16 to colors.semantic.red
        SecurityCheckStatus.UNFILLED -> colors.semantic.blue16 to colors.semantic.blue
        SecurityCheckStatus.APPROVED -> colors.semantic.green16 to colors.semantic.green
        SecurityCheckStatus.CHECKING -> colors.semantic.blue16 to colors.semantic.blue
        SecurityCheckStatus.BLOCKED -> colors.semantic.red16 to colors.semantic.red
        else -> colors.primary.gray16 to colors.primary.gray80
    }

    Card(
        modifier = Modifier.padding(top = 4.dp),
        elevation = 0.dp,
    ) {
        // Background comes before padding in the modifier chain, so the tint also fills the
        // horizontal padding.
        Text(
            text = status.displayName.orEmpty(),
            modifier = Modifier
                .background(backColor)
                .padding(horizontal = 4.dp),
            style = fonts.caption.copy(
                color = textColor,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
