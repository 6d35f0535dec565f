/*
 * Shows the screen that follows a completed business-account transfer: a full-width picture, a
 * scrolling list built from the transaction result, and a close button. Leaving the screen by the
 * button or by system back goes through one lambda. That lambda sends a withdraw-completed
 * analytics event and then calls the caller's onCloseClick.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.success_transfer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ChangeStatusBarColor

import ui.MonoButton
import ui.MonoButtonColor

@Composable
fun SuccessTransferScreen(
    transactionResult: TransactionResult,
    onCloseClick: () -> Unit
) {
    ChangeStatusBarColor()

    // Shared by both exits so each records the event, and records it before onCloseClick runs.
    val transferConfirm = {
        BusinessAccountAnalytics.sendWithdrawCompletedClickEvent()
        onCloseClick()
    }

    // Intercepts system back so that leaving this way still sends the analytics event.
    BackHandler {
        transferConfirm()
    }

    Scaffold { _ ->
        Column {
            // Its height follows the drawable's aspect ratio at full width. The null description
            // marks it as decorative.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.drawable.bg_transaction_done),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            // weight(1f) gives the list the height left by the image and button, so the button
            // stays at the bottom while the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = successTransferItems(transactionResult = transactionResult)
            )
            MonoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(R.string.button_close),
                onClick = transferConfirm,
                color = MonoButtonColor.Secondary
            )
        }
    }
}
