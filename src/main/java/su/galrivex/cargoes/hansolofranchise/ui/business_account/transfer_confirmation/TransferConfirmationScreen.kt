/*
 * Renders the transfer confirmation screen for the given TransferDetailsScreenData, with a view
 * model built by a factory from that data. The screen reads state from the model's stateFlow and
 * passes it to listContent and cardContent. It sends back presses to the model, and reacts to the
 * model's one-off events with navigation or an error toast.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transfer_confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.TransferDetailsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

@Composable
fun TransferConfirmationScreen(
    data: TransferDetailsScreenData,
    model: TransferConfirmationScreenViewModel =
        viewModel(factory = TransferConfirmationScreenViewModel.Factory(data)),
    navController: NavHostController,
) {
    // System back and the toolbar arrow call the same handler, so the model decides whether to
    // leave by emitting GoBack.
    BackHandler(onBack = model::onBackClicked)

    // Keyed on Unit, the collector starts once when the screen enters composition and is not
    // restarted by recompositions.
    LaunchedEffect(Unit) {
        model.eventChannel.collectLatest { event ->
            val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
            when(event) {
                is ScreenEvent.OpenSuccessScreen -> {
                    savedStateHandle?.set("TRANSACTION_RESULT", event.transactionResult)
                    navController.navigate("SUCCESS_TRANSFER")
                }
                is ScreenEvent.ShowError ->
                    showErrorToast(event.message)
                ScreenEvent.GoBack ->
                    navController.navigateUp()
            }
        }
    }

    val state = model.stateFlow.collectAsState().value

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Toolbar(
                    title = stringResource(R.string.title_tranfer_details),
                    onBackPressed = model::onBackClicked
                )
            }
        }
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Giving the list weight 1f makes it take the leftover height, which keeps the card
            // below it at the bottom.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                listContent(state)
            }
            Card(elevation = 24.dp) {
                cardContent(model, state)
            }
        }
    }
}
