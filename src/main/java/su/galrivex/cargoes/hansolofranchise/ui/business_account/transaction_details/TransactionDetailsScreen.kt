/*
 * Shows the details of one wallet transaction, backed by a view model that a factory builds from
 * the account type, wallet id and transaction id. The screen reads the view model's state flow to
 * choose between a loading indicator, an error placeholder with retry, and the details item. It
 * also collects the view model's channel of one-shot events to show toasts or snackbars, open a
 * file, or leave the screen. The toolbar download button appears only when the transaction's
 * available operations allow an electronic payment order, and it is disabled while that download
 * runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.business_account.TransactionDetailsItem
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.ProgressBar
import ui.theme.colors

/**
 * The default view model comes from viewModel with the factory, so the factory's arguments only
 * take effect when the view model is first created for the current owner.
 */
@Composable
fun TransactionDetailScreen(
    accountType: AccountType,
    walletId: String,
    transactionId: String,
    onBackClicked: () -> Unit,
    viewModel: TransactionDetailsScreenViewModel = viewModel(
        factory = TransactionDetailsViewModelFactory(
            accountType,
            walletId,
            transactionId
        )
    )
) {
    // The context is read here because the effect coroutine below cannot read composition locals
    // itself.
    val context: Context = LocalContext.current
    // remember keeps one snackbar host state across recompositions, so a queued or showing
    // snackbar is not lost.
    val snackbarHostState = remember { SnackbarHostState() }

    // The Unit key starts this effect once when the screen enters composition, and it is cancelled
    // when the screen leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of the previous event when a new one arrives, so a
        // snackbar still suspended in showSnackbar is dropped by the next event.
        viewModel.channel.collectLatest { event ->
            when (event) {
                is ScreenEvent.ShowError -> showErrorToast(event.message)
                // Because the effect is never restarted, this uses the onBackClicked lambda
                // captured at first composition.
                ScreenEvent.CloseScreen -> onBackClicked.invoke()
                is ScreenEvent.OpenFile -> ExternalActions.openFile(context, event.uri, event.mimeType)
                is ScreenEvent.ShowMessage -> snackbarHostState.showSnackbar(message = event.message)
            }
        }
    }

    // Each new state emitted by the view model triggers recomposition of the parts that read it.
    val screenState by viewModel.stateFlow.collectAsState()

    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.title_transaction_details),
                actions = {
                    if (screenState.transaction?.availableOperations?.downloadElectronicPaymentOrder == true) {
                        // Disabling the button during the download stops repeated requests while
                        // one is in progress.
                        IconButton(
                            onClick = viewModel::onDownloadElectronicPaymentOrderClicked,
                            enabled = !screenState.isElectronicPaymentOrderDownLoading
                        ) {
                            // The spinner takes the icon's place at the same 24dp size, so the
                            // toolbar layout does not shift.
                            if (screenState.isElectronicPaymentOrderDownLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = colors.base.white
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_download),
                                    contentDescription = null,
                                    tint = colors.base.white
                                )
                            }
                        }
                    }
                },
                onBackPressed = viewModel::onCloseClicked
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.padding(16.dp)
            )
        }
    ) {
        // Branch order matters: loading wins over error, and error wins over content. If none of
        // the conditions holds, the content area stays empty.
        when {
            screenState.isLoading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ProgressBar()
            }
            screenState.hasError -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The retry callback is passed as a reference, so the placeholder itself holds no
                // state.
                ErrorPlaceholder(viewModel::tryAgain)
            }
            // The whole state is passed along with two callbacks; onDownloadClicked is a different
            // action from the toolbar's electronic payment order download.
            screenState.transaction != null -> TransactionDetailsItem(
                screenState,
                viewModel::onCloseClicked,
                viewModel::onDownloadClicked
            )
        }
    }
}
