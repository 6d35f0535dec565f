/*
 * Entry points that let the fund transfer screen's host reach the classes doing the work. Event
 * handling, retry, list rows and the bottom card each build an object from the screen state and
 * view model and invoke it at once, so no object outlives a single call. The row functions instead
 * return composable lambdas tied to a LazyItemScope, which build their section only when composed.
 * WithdrawalItem and CommissionInfoItem are callable objects whose invoke draws a card.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.ui.business_account.GrayCard
import su.galrivex.cargoes.hansolofranchise.ui.business_account.InfoCard
import su.galrivex.cargoes.hansolofranchise.ui.business_account.TitledTextItem
import ui.theme.Modifiers

/**
 * A new ScreenEventHandler is created for every event, and the call suspends until handle returns.
 * Bottom sheets are shown and hidden only through the two callbacks passed in.
 */
internal suspend fun fundTransferEventHandler(
    navController: NavController,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    viewModel: FundTransferScreenViewModel,
    event: ScreenEvent,
) = ScreenEventHandler(navController, showBottomSheet, hideBottomSheet, viewModel).handle(event)

/**
 * The TryAgainAction is created and invoked at once; no instance is kept.
 */
internal fun fundTransferRetry(viewModel: FundTransferScreenViewModel) = TryAgainAction(viewModel)()

/**
 * FundTransferLazyContent is invoked with this list scope as its argument, which adds its rows to
 * the list being built.
 */
internal fun LazyListScope.fundTransferItems(state: ScreenState, viewModel: FundTransferScreenViewModel) =
    FundTransferLazyContent(state, viewModel)(this)

/**
 * The card's content is the button built from the current state and view model.
 */
@Composable
internal fun fundTransferCard(state: ScreenState, viewModel: FundTransferScreenViewModel) = FundTransferButton(state, viewModel)()

// Rows of FundTransferLazyContent, in screen order: where from, where to, sum.
internal fun LazyItemScope.WhereFromItem(state: ScreenState, viewModel: FundTransferScreenViewModel): @Composable () -> Unit =
    { WhereFromSection(state, viewModel)(this) }

/**
 * Like the other two row functions, the section object is created inside the lambda. It is built
 * anew on each composition, using the state captured when WhereToItem was called.
 */
internal fun LazyItemScope.WhereToItem(state: ScreenState, viewModel: FundTransferScreenViewModel): @Composable () -> Unit =
    { WhereToSection(state, viewModel)(this) }

internal fun LazyItemScope.TransactionSumItem(state: ScreenState, viewModel: FundTransferScreenViewModel): @Composable () -> Unit =
    { TransactionSumSection(state, viewModel)(this) }

/** Commission of the calculated withdrawal. */
internal class WithdrawalItem(private val state: ScreenState, private val withdrawal: Withdrawal) {
    /**
     * Only the commission is shown. A null commission shows an empty value under the label.
     */
    @Composable
    operator fun invoke() = GrayCard(Modifiers.modifierFillMaxWidth) {
        Box(Modifier.padding(16.dp)) {
            TitledTextItem(stringResource(R.string.label_commission), withdrawal.commission?.displayName.orEmpty())
        }
    }
}

/** Tapping the card opens the commission hint. */
internal class CommissionInfoItem(private val viewModel: FundTransferScreenViewModel) {
    /**
     * The whole box, InfoCard included, is the click target and calls onHintClicked on the view
     * model.
     */
    @Composable
    operator fun invoke() = Box(Modifier.clickable(onClick = viewModel::onHintClicked)) {
        InfoCard(stringResource(R.string.label_commission), stringResource(R.string.description_commission_hint))
    }
}
