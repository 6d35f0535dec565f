/*
 * Adapts the view model's makeStake call into a no-argument click callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

internal class AuctionStakeClick(private val viewModel: AuctionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.makeStake()
    }
}
