/*
 * Cargo auction screen: a fragment whose whole view is a ComposeView running AuctionScreenContent
 * with the fragment itself. The top-level functions are what that content calls. loadAuction turns
 * view model events into fragment navigation. AuctionRetry and AuctionRefresh forward to the view
 * model. AuctionSwipeContentBody and AuctionHeaderContent draw parts of the form from ScreenState.
 * The stake values reach AuctionBoxContent as nullable doubles.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavArgsLazy
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import ui.theme.FuelTheme
import ui.theme.fonts

/**
 * Auction screen: the stake form of one auction, drawn by AuctionScreenContent.
 */
class AuctionFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * The arguments are parsed on first access and then kept, so the fragment's arguments must be
     * present by then.
     */
    val navArgs: AuctionFragmentArgs by NavArgsLazy(AuctionFragmentArgs::class, NavArgsBundleProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The action bar is shown every time the view is created, before the content is set.
        showActionBar()
        // The fragment's view is this ComposeView, built in code rather than inflated from the
        // layout id passed to the base class.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    // AuctionScreenContent gets the fragment so it can read navArgs and call the
                    // helpers below.
                    AuctionScreenContent(this@AuctionFragment)()
                }
            }
        }
    }

    companion object {
        /**
         * This exposes the same refreshProgressContent lambda, not a copy.
         */
        val progressContent: @Composable () -> Unit = refreshProgressContent
    }
}

/**
 * Handles the view model's one-off events while the screen is composed: the cargo screen is
 * reloaded on return, a cargo status error opens the error screen.
 */
internal suspend fun loadAuction(viewModel: AuctionViewModel, fragment: AuctionFragment) {
    // collect never finishes on its own. This call only returns when the coroutine that runs it is
    // cancelled.
    viewModel.eventFlow.collect { event ->
        when (event) {
            is ScreenEvent.OpenCargoScreen -> {
                // The result is set before going back so it is already waiting when the earlier
                // screen resumes. The bundle is empty, and the key alone carries the signal.
                fragment.setFragmentResult("UPDATE_CARGO", bundleOf())
                fragment.onBackPressed()
            }
            is ScreenEvent.ShowCargoStatusError -> fragment.navigate(
                AuctionFragmentDirections.actionAuctionToCargoError(event.statusError.errorType)
            )
        }
    }
}

/**
 * This only forwards to the view model; retry and refresh have no logic here.
 */
internal fun AuctionRetry(viewModel: AuctionViewModel) = viewModel.tryAgain()

internal fun AuctionRefresh(viewModel: AuctionViewModel) = viewModel.onRefreshSwiped()

/**
 * AuctionBoxContent is built with every stake value and invoked inside this BoxScope through with.
 * Any of the values may be null.
 */
@Composable
internal fun BoxScope.AuctionSwipeContentBody(
    state: ScreenState,
    model: AuctionViewModel,
    requester: FocusRequester,
    startingStake: Double?,
    startingStakeCostPerKilometer: Double?,
    currentStake: Double?,
    minimalStake: Double?,
    minimalStep: Double?,
) = with(
    AuctionBoxContent(
        state, model, requester, startingStake, startingStakeCostPerKilometer,
        currentStake, minimalStake, minimalStep
    )
) { invoke() }

/**
 * Title row of the auction with the time left until it ends; the end returns to the cargo.
 */
internal class AuctionHeaderContent(
    private val state: ScreenState,
    private val model: AuctionViewModel,
) {
    /**
     * SpaceBetween puts the title at the start and the timer at the end of a padded full-width
     * row.
     */
    @Composable
    operator fun invoke() = Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.title_onboarding_auction), style = fonts.h6)
        // The end date is null when there is no auction info or summary. The timer then gets null,
        // and onTimerEnd is passed as a reference.
        TimerView(time = state.auctionInfo?.summary?.endDate, onTimerEnd = model::onTimerEnd)
    }
}
