/*
 * Renders the reject screen's content from the view model's screen state. It shows a centered
 * progress bar while loading and an error placeholder with a retry action on failure. Otherwise it
 * shows a scrollable form with a submit button below it. A one-time effect collects screen events
 * so they can open or close the bottom sheet through the callbacks passed down. Loading is checked
 * before error, so a state with both flags set shows the spinner.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ErrorPlaceholder
import ui.MonoButton
import ui.ProgressBar

internal class ScreenBody {
    @Composable
    operator fun invoke(
        fragment: TransportationRejectFragment,
        paddingValues: PaddingValues,
        showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
        hideBottomSheet: () -> Unit,
    ) {
        // Keyed on Unit, the collector starts once when this body enters composition and is
        // cancelled when it leaves; it is not restarted on recomposition.
        LaunchedEffect(Unit) {
            ScreenEventsCollector(fragment, showBottomSheet, hideBottomSheet)(this)
        }

        // Each new state value emitted by the flow recomposes this body.
        val state by fragment.viewModel.screenStateFlow.collectAsState()

        when {
            state.isLoading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ProgressBar()
            }
            state.hasError -> {
                ErrorPlaceholder(TryAgainAction(fragment.viewModel))
            }
            else -> {
                Column(
                    modifier = Modifier.padding(paddingValues).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) lets the list take only the height left after the button, so the
                    // button stays visible at the bottom.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        content = RejectFormItems(fragment, state)
                    )

                    // The button shows its loading state while state.isSending is true.
                    MonoButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.button_submit),
                        onClick = ConfirmButtonAction(fragment.viewModel),
                        isLoading = state.isSending
                    )
                }
            }
        }
    }
}
