/*
 * Draws a business account block in Compose. It shows either an error placeholder, or the
 * account's title, balance and transfer button, followed by a blocked-funds tag, a wallet-options
 * row and alert banners. The public composable holds no state: the caller passes in every value
 * and callback. isError takes precedence over isLoading, and while loading only shimmer
 * placeholders of the header appear. Private helpers turn alert notification enums into banner
 * types, button labels and help-dialog data, which an alert's click passes upward through
 * onShowHelpDialog.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.business_account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.AlertNotification
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Amount
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletOptions
import su.galrivex.cargoes.hansolofranchise.core.enums.AlertNotificationMessageType
import su.galrivex.cargoes.hansolofranchise.core.enums.AlertNotificationType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.views.BlockErrorView

import ui.AlertBannerType
import ui.AlertWithButton
import ui.MonoButton
import ui.MonoButtonColor
import ui.ShimmerView
import ui.TagText
import ui.clickableWithoutEffect
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * accountId is not displayed. It is only copied into the help-dialog data built when an alert's
 * button is clicked.
 */
@Composable
fun BusinessAccountContentView(
    isLoading: Boolean,
    isError: Boolean,
    title: String,
    accountId: String?,
    currentBalance: Amount?,
    blockedFunds: Amount?,
    availableWithoutCommission: WalletOptions?,
    alertNotifications: List<AlertNotification>,
    isTransferEnabled: Boolean,
    onBusinessAccountClick: (() -> Unit)?,
    onTransferClick: () -> Unit,
    onPaymentScheduleClicked: () -> Unit,
    onShowHelpDialog: (HelpHintData) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifiers.modifierFillMaxWidth,
    ) {
        // The error check comes first, so an error that arrives while isLoading is still true
        // shows only BlockErrorView, with no shimmer.
        if (isError) {
            BlockErrorView(
                modifier = Modifiers.modifierFillMaxWidth.heightIn(min = 80.dp),
            )
        } else {
            // This inner column uses 4dp spacing so the blocked-funds tag sits closer to the
            // balance row than the 16dp used between the outer sections.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier,
            ) {
                BusinessAccountItemView(
                    isLoading = isLoading,
                    title = title,
                    currentBalance = currentBalance,
                    isTransferEnabled = isTransferEnabled,
                    onBusinessAccountClick = onBusinessAccountClick,
                    onTransferClick = onTransferClick,
                )

                // The tag is hidden while loading, and a null blockedFunds draws nothing.
                if (!isLoading) {
                    blockedFunds?.let {
                        TagText(
                            text = it.displayName,
                            textColor = colors.semantic.red,
                            backgroundColor = colors.semantic.red16,
                        )
                    }
                }
            }

            // The wallet-options row and alert banners appear only after loading ends. An empty
            // alertNotifications list draws no banners.
            if (!isLoading) {
                availableWithoutCommission?.let {
                    AvailableWithoutCommissionItemView(
                        options = it,
                        onPaymentScheduleClicked = onPaymentScheduleClicked,
                    )
                }

                alertNotifications.forEach { item ->
                    AlertWithButton(
                        modifier = Modifiers.modifierFillMaxWidth,
                        type = item.getAlertNotificationType().toAlertBannerType(),
                        label = item.header ?: "",
                        description = item.message ?: "",
                        buttonLabel = item.getAlertNotificationMessageType().toButtonLabel(),
                        onClick = {
                            val helpHintData = createHelpHintData(
                                accountId = accountId,
                                item.getAlertNotificationMessageType(),
                            ) ?: return@AlertWithButton
                            onShowHelpDialog(helpHintData)
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun BusinessAccountItemView(
    isLoading: Boolean,
    title: String,
    currentBalance: Amount?,
    isTransferEnabled: Boolean,
    onBusinessAccountClick: (() -> Unit)?,
    onTransferClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifiers.modifierFillMaxWidth
            .then(onBusinessAccountClick
                ?.let { Modifier.clickableWithoutEffect { it() } }
                ?: Modifier),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            ShimmerView(
                minSize = DpSize(76.dp, 10.dp),
                color = colors.primary.gray8,
                shape = RoundedCornerShape(14.dp),
                isLoading = isLoading,
            ) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = fonts.caption.copy(fontWeight = FontWeight.Bold),
                )
            }

            ShimmerView(
                minSize = DpSize(132.dp, 10.dp),
                color = colors.primary.gray8,
                shape = RoundedCornerShape(14.dp),
                isLoading = isLoading,
            ) {
                Text(
                    text = currentBalance?.displayName.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = fonts.h6,
                )
            }
        }

        ShimmerView(
            minSize = DpSize(116.dp, 48.dp),
            color = colors.primary.gray8,
            shape = RoundedCornerShape(6.dp),
            isLoading = isLoading,
        ) {
            MonoButton(
                text = stringResource(R.string.button_transfer),
                onClick = onTransferClick,
                color = MonoButtonColor.Blue,
                enabled = isTransferEnabled,
            )
        }
    }
}

@Composable
private fun AvailableWithoutCommissionItemView(
    options: WalletOptions,
    onPaymentScheduleClicked: () -> Unit,
) {
    // Modifier order matters: clip comes before clickable and background, so the press feedback
    // and the fill follow the 4dp rounded shape. Padding comes last, so it sits inside both the
    // clickable and coloured area.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifiers.modifierFillMaxWidth
            .heightIn(min = 54.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onPaymentScheduleClicked)
            .background(colors.primary.gray8)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = options.value.orEmpty(),
                style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            )
            Text(
                text = options.displayName.orEmpty(),
                style = fonts.caption,
            )
        }

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = colors.primary.gray80,
        )
    }
}

private fun isTransferButtonEnabled(sumValue: Double?) = (sumValue ?: 0.0) > 0.0

/**
 * Only the two lease-payment types get the "more" label. None and null give a null label.
 */
private fun AlertNotificationMessageType?.toButtonLabel(): String? =
    when (this) {
        AlertNotificationMessageType.LeasePaymentOverdue,
        AlertNotificationMessageType.LeasePaymentReminder,
        -> ResourcesUtils.getString(R.string.button_more)

        else -> null
    }

/**
 * Null and every type other than Warning and Information fall back to the Error banner; for
 * example, a notification with no type is drawn as an error.
 */
private fun AlertNotificationType?.toAlertBannerType(): AlertBannerType =
    when (this) {
        AlertNotificationType.Warning -> AlertBannerType.Warning
        AlertNotificationType.Information -> AlertBannerType.Info
        else -> AlertBannerType.Error
    }

private fun createHelpHintData(accountId: String?, type: AlertNotificationMessageType?): HelpHintData? {
    // A null type yields null. None still yields non-null data, because both lookups below give
    // null and orEmpty turns them into empty title and text.
    type ?: return null

    val title =
        when (type) {
            AlertNotificationMessageType.LeasePaymentOverdue ->
                ResourcesUtils.getString(R.string.title_lease_payment_overdue)

            AlertNotificationMessageType.LeasePaymentReminder ->
                ResourcesUtils.getString(R.string.title_lease_payment_reminder)

            AlertNotificationMessageType.None -> null
        }

    val description =
        when (type) {
            AlertNotificationMessageType.LeasePaymentOverdue ->
                ResourcesUtils.getString(R.string.description_lease_payment_overdue)

            AlertNotificationMessageType.LeasePaymentReminder ->
                ResourcesUtils.getString(R.string.description_lease_payment_reminder)

            AlertNotificationMessageType.None -> null
        }

    // The button label resource and sendResultWhenClickedOnButton are the same for every type.
    // Only the title and text vary, and the id may be null when the caller has no account id.
    return HelpHintData(
        title = title.orEmpty(),
        text = description.orEmpty(),
        id = accountId,
        buttonLabelRes = R.string.button_make_a_payment,
        sendResultWhenClickedOnButton = true,
    )
}
