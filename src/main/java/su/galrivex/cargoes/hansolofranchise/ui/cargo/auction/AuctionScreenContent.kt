/*
 * Builds the auction screen. It obtains an AuctionViewModel from the composition's
 * ViewModelStoreOwner through a factory fed by the fragment's nav arguments, and starts
 * loadAuction once. It then collects the view model's state and renders it inside a gray Scaffold
 * through AuctionScaffoldContent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.theme.colors

internal class AuctionScreenContent(
    val fragment: AuctionFragment,
) {

    @Composable
    operator fun invoke() {
        // Throws IllegalStateException when no owner is provided to this composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current)

        // Rebuilt on every recomposition, but the factory is only used when the owner's store
        // holds no AuctionViewModel yet.
        val factory = AuctionViewModel.Factory(
            fragment.navArgs.cargoId,
            fragment.navArgs.contractId,
            fragment.navArgs.auctionId,
            fragment.navArgs.versionStamp,
        )

        val viewModel = viewModel<AuctionViewModel>(
            viewModelStoreOwner = owner,
            factory = factory,
            extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )

        // Keyed on Unit, so it runs once on entering composition and not on recomposition.
        LaunchedEffect(Unit) { loadAuction(viewModel, fragment) }
        val state = viewModel.stateFlow.collectAsState().value
        val swipeState = rememberSwipeRefreshState(false)

        Scaffold(backgroundColor = colors.primary.gray8) {
            AuctionScaffoldContent(state, viewModel, swipeState).invoke(it)
        }
    }

}
