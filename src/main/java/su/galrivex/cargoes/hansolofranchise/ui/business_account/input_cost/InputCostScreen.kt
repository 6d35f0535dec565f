/*
 * Shows a screen for entering a transfer amount, driven by InputCostViewModel. The view model's
 * state flow supplies the text, error and loading flag. Typing goes to onValueChanged and the
 * submit button to onSubmitClicked. The view model answers through its event channel: either an
 * error toast, or a withdrawal that is stored in the previous back stack entry's savedStateHandle
 * under "INPUT_TRANSACTION_RESULT" before this screen is popped. The system back press and the
 * toolbar arrow share one handler, which sends an analytics event and pops.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import kotlinx.coroutines.flow.collectLatest

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics
import su.galrivex.cargoes.hansolofranchise.ui.business_account.AmountOfChargeInputField
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.InputTransferData
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

import ui.MonoButton
import ui.theme.colors
import ui.theme.fonts

/**
 * viewModel() returns the instance already held by the current ViewModelStoreOwner if one exists,
 * so the factory, and the inputTransferData given to it, is only used when the model is first
 * created.
 */
@Composable
fun InputCostScreen(
    navController: NavController,
    inputTransferData: InputTransferData,
    model: InputCostViewModel = viewModel(factory = InputCostViewModelFactory(inputTransferData))
) {
    // Each new value in stateFlow triggers recomposition of the readers of state.
    val state by model.stateFlow.collectAsState()
    val requester = remember { FocusRequester() }
    // Kept in one lambda so the back press and the toolbar arrow send the same analytics event
    // before popping.
    val onBack: () -> Unit = {
        BusinessAccountAnalytics.sendWithdrawBackClickEvent()
        navController.popBackStack()
    }
    BackHandler(onBack = onBack)
    // Keyed on Unit, so collection starts once and lasts as long as this composable stays in the
    // composition.
    LaunchedEffect(Unit) {
        model.eventChannel.collectLatest {
            when (it) {
                is ScreenEvent.SendResultEvent -> {
                    // Hand the withdrawal back to the previous screen before leaving
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "INPUT_TRANSACTION_RESULT",
                        it.withdrawal
                    )
                    // The result must be set before popping: after the pop, previousBackStackEntry
                    // would point to a different entry.
                    navController.popBackStack()
                }
                is ScreenEvent.ShowError -> showErrorToast(it.message)
            }
        }
    }
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(id = R.string.title_transaction_sum),
                onBackPressed = onBack
            )
        },
        content = {
            Column {
                // weight(1f) gives this column all height left over, which pushes the submit
                // button to the bottom.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null amount is shown as an empty field.
                    AmountOfChargeInputField(
                        value = state.amount ?: "",
                        error = state.error,
                        onValueChange = { model.onValueChanged(it) },
                        textStyle = fonts.h6.copy(textAlign = TextAlign.Center),
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(requester)
                            .onFocusChanged {
                                // Only gaining focus counts. Because of the focus request below,
                                // this also fires when the screen first appears.
                                if (it.isFocused) {
                                    BusinessAccountAnalytics.sendSumAmountEnterEvent()
                                }
                            }
                    )
                    // SideEffect runs after every successful recomposition of this scope, so focus
                    // is requested again whenever it recomposes, for example on a state change.
                    SideEffect {
                        requester.requestFocus()
                    }
                    // The row appears only when withoutCommission is present. A null name or value
                    // inside it is shown as empty text.
                    with(inputTransferData.withoutCommission) {
                        if (this != null) {
                            Row(
                                modifier = Modifier.height(24.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = this@with.displayName ?: "",
                                    modifier = Modifier.weight(1f),
                                    style = fonts.body2.copy(color = colors.primary.gray80)
                                )
                                Text(
                                    text = this@with.value ?: "",
                                    modifier = Modifier.weight(1f),
                                    style = fonts.body1.copy(
                                        color = colors.primary.gray,
                                        textAlign = TextAlign.End
                                    )
                                )
                            }
                        }
                    }
                }
                // The button's loading look follows state.isLoading; every click sends the confirm
                // analytics event before calling the view model.
                MonoButton(
                    text = stringResource(id = R.string.button_submit),
                    onClick = {
                        BusinessAccountAnalytics.sendSumConfirmClickEvent()
                        model.onSubmitClicked()
                    },
                    isLoading = state.isLoading,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                )
            }
        }
    )
}
