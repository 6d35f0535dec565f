/*
 * Shows the individual limit tab as a white, full-size, centred box holding one of three states
 * from DetailScreenState: a progress bar while details load, a retry view on error, or
 * IndividualLimitContent. onShowLimitEditingModes is only passed on to the content.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.DetailScreenState
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

import ui.ProgressBar
import ui.theme.colors

@Composable
fun IndividualLimitTab(
    state: DetailScreenState,
    onShowLimitEditingModes: () -> Unit,
    onTryAgainLimitsClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.base.white),
        contentAlignment = Alignment.Center
    ) {
        // Loading is checked before error, so if both flags are set the progress bar is shown and
        // the error view is not.
        when {
            state.hasLoadingForDetails -> {
                ProgressBar()
            }

            state.hasErrorForDetails -> {
                // Its click calls onTryAgainLimitsClicked; reloading is left to the caller.
                LoadingErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    clicked = onTryAgainLimitsClicked
                )
            }

            else -> {
                // Reached only when neither loading nor error is set.
                IndividualLimitContent(
                    state = state,
                    onShowLimitEditingModes = onShowLimitEditingModes
                )
            }
        }
    }
}
