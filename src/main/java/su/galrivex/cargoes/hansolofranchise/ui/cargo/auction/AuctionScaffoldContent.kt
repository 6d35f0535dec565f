/*
 * Renders the auction scaffold body as one of three views: a centred progress bar while loading,
 * an error placeholder that retries through AuctionRetry, or the auction content under
 * pull-to-refresh that calls AuctionRefresh. Each raw amount from state.auctionInfo is converted
 * by VatRateUtils.getCostByVatRate with state.currentVatRate and passed by position to
 * AuctionSwipeContent, so the argument order must follow that constructor.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import su.galrivex.cargoes.hansolofranchise.core.utils.VatRateUtils
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ErrorPlaceholder
import ui.ProgressBar

internal class AuctionScaffoldContent(
    val state: ScreenState,
    val viewModel: AuctionViewModel,
    val swipeState: SwipeRefreshState,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Loading is checked first, so a state that is both loading and in error shows only the
        // progress bar.
        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ProgressBar()
            }
        } else if (state.hasError) {
            ErrorPlaceholder { AuctionRetry(viewModel) }
        } else {
            // When nothing is loading, there is no error and auctionInfo is null, the composable
            // returns early and the scaffold body stays empty.
            val info = state.auctionInfo ?: return
            val currentStake = VatRateUtils
                .getCostByVatRate(info.stake?.current, state.currentVatRate)
            val minimalStep = VatRateUtils
                .getCostByVatRate(info.summary?.minimalStakeStep, state.currentVatRate)

            val startingStake = VatRateUtils
                .getCostByVatRate(info.summary?.startingStake, state.currentVatRate)
            val startingStakeCostPerKilometer = VatRateUtils
                .getCostByVatRate(info.summary?.costPerKilometer?.startingStake, state.currentVatRate)

            val minimalStake = VatRateUtils
                .getCostByVatRate(info.summary?.minimalStake, state.currentVatRate)

            // Remembered so focus survives recomposition; leaving this branch for loading or error
            // discards it, and a new one is created on return.
            val requester = remember { FocusRequester() }

            SwipeRefresh(
                state = swipeState,
                onRefresh = { AuctionRefresh(viewModel) },
            ) {
                AuctionSwipeContent(
                    state,
                    viewModel,
                    requester,
                    startingStake,
                    startingStakeCostPerKilometer,
                    currentStake,
                    minimalStake,
                    minimalStep,
                ).invoke()
            }
        }
    }

}
