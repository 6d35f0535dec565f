/*
 * Builds the auction screen body inside a Box as a vertically scrolling column of two borderless
 * rectangular cards: the auction header first, then the bidding form. The header gets only the
 * screen state and view model. The bidding form receives every constructor argument unchanged.
 * Callers create an instance and call it inside a Box's content, so any new bid value must be
 * added both here and in AuctionContent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class AuctionBoxContent(
    private val state: ScreenState,
    private val model: AuctionViewModel,
    private val requester: FocusRequester,
    private val startingStake: Double?,
    private val startingStakeCostPerKilometer: Double?,
    private val currentStake: Double?,
    private val minimalStake: Double?,
    private val minimalStep: Double?
) {

    /**
     * Declared as an extension on BoxScope, so it can only be called from inside a Box content
     * lambda.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // rememberScrollState keeps the scroll offset across recompositions, and spacedBy puts an
        // 8dp gap between the two cards.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                shape = RectangleShape
            ) {
                // A fresh header instance is built on each recomposition and called at once
                // through its invoke operator.
                AuctionHeaderContent(state, model)()
            }
            Card(
                shape = RectangleShape
            ) {
                AuctionContent(
                    state,
                    model,
                    requester,
                    startingStake,
                    startingStakeCostPerKilometer,
                    currentStake,
                    minimalStake,
                    minimalStep
                )()
            }
        }
    }
}
