/*
 * Renders the bidding form: an editable stake field with minus and plus controls, a summary of
 * current and minimal stake and step, the starting price with its per-kilometre price, a send
 * button, and a full-width VAT hint strip. Values shown in the field and the enabled flags come
 * only from ScreenState, and edits, steps and sending go to AuctionViewModel method references.
 * The field has no local text state, so the view model must place any change in a new state before
 * the typed value appears. The nullable stake figures passed to the constructor only feed display
 * text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.VatRateUtils
import su.galrivex.cargoes.hansolofranchise.ui.business_account.GrayCard

import ui.MonoButton
import ui.theme.colors
import ui.theme.fonts

class AuctionContent(
    private val state: ScreenState,
    private val model: AuctionViewModel,
    private val requester: FocusRequester,
    private val startingStake: Double?,
    private val startingStakeCostPerKilometer: Double?,
    private val currentStake: Double?,
    private val minimalStake: Double?,
    private val minimalStep: Double?
) {

    @Composable
    operator fun invoke() {
        // The outer column has no padding, so the VAT hint below can span the full width while the
        // form above sits in a 16dp padded inner column.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The stake is formatted without grouping separators, and a null formatter result
                // shows as an empty field.
                val stakeString =
                    FormatUtils.formatDoubleToStringWithoutGrouping(state.stake).orEmpty()
                // The whole field is disabled while refreshing or sending, and minus and plus are
                // further gated by their own state flags. The focus requester lets the screen move
                // focus to this field.
                StakeInputField(
                    value = stakeString,
                    error = state.error,
                    onValueChange = model::onStakeChanged,
                    onMinusClicked = model::onMinusClicked,
                    onPlusClicked = model::onPlusClicked,
                    enabled = !state.isRefreshing && !state.isSendingRequest,
                    isMinusEnabled = state.isMinusEnabled,
                    isPlusEnabled = state.isPlusEnabled,
                    textStyle = fonts.h6.copy(
                        textAlign = TextAlign.Center,
                    ),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .focusRequester(requester),
                )
                // Summary of the current stake and its bidding limits
                GrayCard {
                    AuctionPricesContent(
                        currentStake = currentStake,
                        minimalStake = minimalStake,
                        minimalStep = minimalStep
                    )
                }
                val labelPrice = stringResource(R.string.label_auction_start_price)
                val priceString =
                    FormatUtils.formatPrice(startingStake).orEmpty()
                // When the per-kilometre price formats to null, let is skipped and the second
                // trailing text becomes empty instead of a template with no value.
                val pricePerKilometerString =
                    FormatUtils.formatPrice(startingStakeCostPerKilometer)
                        ?.let { stringResource(R.string.price_per_kilometer, it) }
                        .orEmpty()
                PriceView(
                    leadingText = labelPrice,
                    trailingText = priceString,
                    modifier = Modifier.fillMaxWidth(),
                    secondTrailingText = pricePerKilometerString
                )
                val buttonText = stringResource(R.string.button_send)
                // The button uses the same enabled rule as the input and shows a spinner while
                // sending, so makeStake can't be triggered again during a pending request.
                MonoButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonText,
                    onClick = model::makeStake,
                    enabled = !state.isRefreshing && !state.isSendingRequest,
                    isLoading = state.isSendingRequest
                )
            }
            // The hint is derived from the current VAT rate in state on each recomposition, so it
            // follows rate changes without extra wiring.
            val aiHintText = VatRateUtils.getHintPricesWithVatRate(state.currentVatRate)
            Text(
                text = aiHintText,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(color = colors.primary.gray8)
                    .padding(8.dp),
                textAlign = TextAlign.Center,
                style = fonts.tiny.copy(
                    color = colors.semantic.blue,
                    fontWeight = FontWeight.Bold
                ),
            )
        }
    }
}
