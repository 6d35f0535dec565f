/*
 * Lays out the refreshable auction body. AuctionSwipeContentBody receives the screen state, view
 * model, focus requester and converted amounts inside a top-aligned LoadingContainer driven by
 * state.isRefreshing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.LoadingContainer

internal class AuctionSwipeContent(
    val state: ScreenState,
    val model: AuctionViewModel,
    val requester: FocusRequester,
    val startingStake: Double?,
    val startingStakeCostPerKilometer: Double?,
    val currentStake: Double?,
    val minimalStake: Double?,
    val minimalStep: Double?,
) {

    @Composable
    operator fun invoke() {
        // Centre alignment here places the refresh card in the middle, while the LoadingContainer
        // sets its own top alignment.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingContainer(
                isLoading = state.isRefreshing,
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The amounts arrive already converted by AuctionScaffoldContent and are forwarded
                // unchanged, in the same order.
                AuctionSwipeContentBody(
                    state,
                    model,
                    requester,
                    startingStake,
                    startingStakeCostPerKilometer,
                    currentStake,
                    minimalStake,
                    minimalStep
                )
            }
            // Declared after the LoadingContainer, so while refreshing the circular progress card
            // is drawn above the body.
            if (state.isRefreshing) {
                Card(
                    shape = CircleShape,
                    content = AuctionFragment.progressContent,
                )
            }
        }
    }
}
