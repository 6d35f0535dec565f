/*
 * Shows the fund transfer screen, drawing its contents from the view model's state flow and
 * passing the view model's one-off events to fundTransferEventHandler. The view model is created
 * with a factory built from the wallet id, account type and types arguments. A withdrawal left in
 * the saved state of the current back stack entry is handed to the view model. The system back
 * button and the toolbar arrow share one action that sends an analytics event before calling
 * onBack. The body shows an error placeholder with retry, a progress bar, or a list above a card.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import ui.ProgressBar

@Composable
fun FunTransferScreen(
    walletId: String? = null,
    accountType: AccountType? = null,
    types: Array<String>? = null,
    viewModel: FundTransferScreenViewModel = viewModel(
        factory = FundTransferScreenViewModel.Factory(walletId, accountType, types)
    ),
    navController: NavController,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onBack: () -> Unit,
) {
    val state by viewModel.stateFlow.collectAsState()

    // Picks up a withdrawal handed back through the current back stack entry and consumes it.
    LaunchedEffect(Unit) {
        // With the Unit key this runs once when the screen enters composition; a missing entry or
        // handle skips it.
        navController.currentBackStackEntry?.savedStateHandle?.run {
            if (contains("INPUT_TRANSACTION_RESULT")) {
                val result = get<Withdrawal>("INPUT_TRANSACTION_RESULT")
                result?.let {
                    viewModel.onWithdrawalChanged(it)
                    // The key is cleared only after a non-null withdrawal was passed on, so the
                    // same result is not applied twice.
                    remove<Withdrawal>("INPUT_TRANSACTION_RESULT")
                }
            }
        }
    }

    // Shared by BackHandler and the toolbar, so either way of going back sends the same analytics
    // event before onBack.
    val goBack = {
        BusinessAccountAnalytics.sendBackBtnClickEvent()
        onBack()
    }

    BackHandler(onBack = goBack)

    LaunchedEffect(Unit) {
        // collectLatest cancels handling of an event that is still running when a newer one
        // arrives.
        viewModel.eventChannel.collectLatest { event ->
            fundTransferEventHandler(
                navController = navController,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
                viewModel = viewModel,
                event = event
            )
        }
    }

    Scaffold(
        topBar = {
            Column {
                Toolbar(
                    title = stringResource(id = R.string.title_transfer),
                    onBackPressed = goBack
                )
            }
        },
        content = { paddingValues ->
            if (state.hasError) {
                // Error is checked before loading, so if both flags are set only the placeholder
                // with its retry action is shown.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ErrorPlaceholder { fundTransferRetry(viewModel) }
                }
            } else if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ProgressBar()
                }
            } else {
                Column {
                    // weight(1f) gives the list the leftover height, which keeps the card below it
                    // at the bottom of the screen.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        fundTransferItems(state, viewModel)
                    }
                    Card(elevation = 24.dp) {
                        fundTransferCard(state, viewModel)
                    }
                }
            }
        }
    )
}
