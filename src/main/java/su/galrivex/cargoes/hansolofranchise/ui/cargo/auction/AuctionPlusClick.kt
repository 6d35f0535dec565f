/*
 * Adapts the view model's plus handler into a no-argument click callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

internal class AuctionPlusClick(private val viewModel: AuctionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onPlusClicked()
    }
}
