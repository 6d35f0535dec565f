/*
 * Renders the transportation reject screen, as an extension of TransportationRejectFragment, from
 * the view model's screen state. Loading shows a centred progress bar. An error shows a
 * placeholder that retries through TryAgainAction. Otherwise a scrolling form sits above a submit
 * button, and RejectFormItems builds the form rows from the fragment and the current state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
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

/**
 * Reject form of the fragment it is called in: loading, error with retry, or the form rows
 * (the fine description comes first) with the submit button below.
 */
@Composable
internal fun TransportationRejectFragment.TransportationRejectScreen(
    viewModel: TransportationRejectViewModel,
    fineOfDescription: String,
    modifier: Modifier
) {
    // Recomposes on every new state from screenStateFlow.
    val state by viewModel.screenStateFlow.collectAsState()
    // Loading wins over an error. The form shows only when neither is set.
    when {
        state.isLoading -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ProgressBar()
        }
        // The modifier passed in is not applied in the error case.
        state.hasError -> ErrorPlaceholder(TryAgainAction(viewModel))
        else -> Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // weight(1f) gives the list whatever height the button leaves, so the button stays at
            // the bottom while the rows scroll.
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = RejectFormItems(this@TransportationRejectScreen, state)
            )
            // Shows its loading look while isSending is true, and clicks go to
            // ConfirmButtonAction.
            MonoButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.button_submit),
                onClick = ConfirmButtonAction(viewModel),
                isLoading = state.isSending
            )
        }
    }
}
