/*
 * Renders the business or repair account screen: a balance card, a toolbar with a date-range label
 * and filter icon, status and filter chips, and a transaction list grouped by date, with paging
 * and pull-to-refresh. All data comes from one BusinessAccountViewModel. Its state flow is read as
 * one ScreenState snapshot per composition and passed down to the private composables. Those
 * composables send user actions back through view-model methods or the TransactionActions
 * interface. One-off events from the view model's event channel go to ScreenEventHandler, which
 * gets the navigation controller and the bottom-sheet callbacks. AccountType only switches the
 * string resources for the title, the balance label and the button text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.DateRangeFilterData
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.ui.views.business_account.BusinessAccountItem
import ui.ProgressBar
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Entry point. The default view model comes from viewModel() with a factory built from walletId
 * and accountType. The factory is used only when the owner's store has no such view model yet, so
 * recompositions reuse the same instance.
 */
@Composable
fun BusinessAccountScreen(
    walletId: String,
    accountType: AccountType,

    viewModel: BusinessAccountViewModel = viewModel(
        factory = BusinessAccountViewModelFactory(
            walletId = walletId,
            accountType = accountType
        )
    ),

    navController: NavController,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,

    onBackPressed: () -> Unit
) {
    // Shared back action used by both the system back button and the toolbar arrow. The analytics
    // event is always sent before the caller's callback runs.
    val goBack = {
        BusinessAccountAnalytics.sendBackBtnClickEvent()
        onBackPressed.invoke()
    }

    // While this screen is composed, the system back press is intercepted and routed through
    // goBack instead of the default dispatcher behaviour.
    BackHandler { goBack() }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier event if a new one arrives before it
        // finishes. A fresh ScreenEventHandler is built for every event and invoked with it.
        viewModel.eventChannel.collectLatest { event ->
            ScreenEventHandler(navController, showBottomSheet, hideBottomSheet, viewModel)(event)
        }
    }

    // Observing the flow makes every new ScreenState recompose the screen. value is the single
    // snapshot that all children read during this pass.
    val state = viewModel.state.collectAsState()
    val value = state.value
    // The list state is remembered at this level, so the scroll position outlives TransactionsRow
    // when the error placeholder or the loading spinner replaces it.
    val listState = rememberLazyListState()

    // Reset the list position whenever the first page is (re)loaded
    LaunchedEffect(value.page == 1) {
        // The effect key is the Boolean, not the page number, so the effect reruns only when that
        // Boolean changes. Going from page 3 back to page 1 flips false to true and scrolls. A
        // second load that stays on page 1 does not restart the effect. scrollToItem(0, 1) puts
        // item 0 at the top with a scroll offset of 1.
        if (value.page == 1) listState.scrollToItem(0, 1)
    }

    // Starts in the not-refreshing state. When the user pulls, SwipeRefreshAction receives this
    // state together with the current snapshot and the view model.
    val swipeRefreshState = rememberSwipeRefreshState(false)

    Scaffold(
        topBar = {
            BusinessAccountScreenHeader(
                accountType = accountType,
                state = value,
                viewModel = viewModel,
                onBackPressed = goBack
            )
        },
        backgroundColor = colors.primary.gray8,
        content = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The balance card is composed in every state. With no balance or no current
                // amount, the sum is an empty string. The card's loading flag is set both on first
                // load and during a refresh.
                BusinessAccountItem(
                    modifier = Modifiers.modifierFillMaxWidth
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    optionsContent = { BusinessAccountItemContent(value, navController) },
                    title = stringResource(id =
                        when(accountType) {
                            // Repair accounts show a plain balance label; every other account type
                            // shows the available-funds label.
                            AccountType.RepairAccount -> R.string.label_balance
                            else -> R.string.label_available_funds
                        }),
                    sum = value.balance?.current?.displayName.orEmpty(),
                    blockedFunds = value.balance?.blockedFunds,
                    buttonText = stringResource(id =
                        when(accountType) {
                            // Repair accounts get the replenish text and all other types get the
                            // transfer text, but both buttons call onTransferBtnClicked.
                            AccountType.RepairAccount -> R.string.button_replenish
                            else -> R.string.button_transfer
                        }),
                    isLoading = value.isInitialization || value.isRefreshing,
                    isEnabled = value.isTransferEnabled,
                    isError = value.hasError,
                    onClick = viewModel::onTransferBtnClicked,
                )

                // Error has priority. If hasError and isInitialization are both set, only the
                // retry placeholder is shown below the card.
                if (value.hasError) {
                    ErrorPlaceholder(onRetry = viewModel::onTryAgainCLicked)
                } else if (value.isInitialization) {
                    // During the first load, a centred spinner fills the remaining space instead
                    // of the list.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        ProgressBar()
                    }
                } else {
                    // The chips and the list are composed only when there is no error and
                    // initialization is finished, so pull-to-refresh is not available in those two
                    // states.
                    SwipeRefresh(
                        state = swipeRefreshState,
                        onRefresh = {
                            SwipeRefreshAction(swipeRefreshState, value, viewModel)()
                        },
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // The view model is passed as TransactionActions, so SwipeContent can
                        // reach only the list-related callbacks.
                        SwipeContent(
                            state = value,
                            transactionActions = viewModel,
                            listState = listState
                        )
                    }
                }
            }
        }
    )
}

/**
 * Builds the toolbar. Its actions slot holds the date-range label, the quick-period popup and the
 * filter icon, all driven by the current snapshot.
 */
@Composable
private fun BusinessAccountScreenHeader(
    accountType: AccountType,
    state: ScreenState,
    viewModel: BusinessAccountViewModel,
    onBackPressed: () -> Unit
) {
    @Composable
    fun toolbarContent(state: ScreenState) {
        Row(
            modifier = Modifiers.modifierFillMaxWidth,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            val todayText = stringResource(id = R.string.today)
            val dateRangeFilter = state.dateRangeFilter

            // Label priority: any selected filter chip forces the lowercased today text, and so
            // does a missing filter; otherwise the range itself is shown. Example: from X and to Y
            // gives "X — Y". With to null it gives just X, or an empty label if from is also null.
            // With from null it gives just Y.
            val dateRangeLabel = when {
                state.filters.any { it.isSelected } -> todayText.lowercase()
                dateRangeFilter == null -> todayText.lowercase()
                else -> {
                    if (dateRangeFilter.to == null) {
                        dateRangeFilter.from.orEmpty()
                    } else {
                        // A non-null but empty to wins over from: from X with to "" yields an
                        // empty label.
                        if (dateRangeFilter.from == null || dateRangeFilter.to.isEmpty()) {
                            dateRangeFilter.to
                        } else {
                            "${dateRangeFilter.from} — ${dateRangeFilter.to}"
                        }
                    }
                }
            }

            // Tracks whether the quick-period popup is open. The value is remembered across
            // recompositions and is local to this toolbar.
            var rangeIsShown by remember { mutableStateOf(false) }
            // Closes the popup. It is called both when a period is chosen and when the menu is
            // dismissed.
            fun getRangeIsShown(): Boolean {
                rangeIsShown = false
                return false
            }

            with(Modifier) {
                Text(
                    modifier = weight(1f).clickable {
                        // The toggled value is written first, so the view model receives the new
                        // open or closed state rather than the old one.
                        rangeIsShown = rangeIsShown.not()
                        viewModel.onCalendarClick(rangeIsShown)
                    },
                    text = dateRangeLabel,
                    style = fonts.subtitle1.copy(fontWeight = FontWeight.Normal),
                    color = colors.base.white
                )

                // Opens the full date-range filter through the view model; this path is separate
                // from the quick-period popup.
                Icon(
                    modifier = size(16.dp).clickable { viewModel.openDateRangeFilter() },
                    painter = painterResource(R.drawable.ic_filter),
                    tint = colors.base.white,
                    contentDescription = "",
                )
            }

            // The popup needs both the open flag and at least one period in state.dateRange. With
            // an empty list, tapping the label only flips the flag and notifies the view model.
            if (rangeIsShown && state.dateRange.isNotEmpty()) {
                // A chosen period first closes the popup. It is then wrapped as a selected
                // ChipsData carrying the menu item's id and label, and handed to
                // onDateRangePeriodClick.
                DateFilterChooserPopupMenu(
                    popupGalleryPopupItems = state.dateRange,
                    onItemChosen = { menuItem ->
                        getRangeIsShown()
                        val chipsData = ChipsData(
                            id = menuItem.id,
                            titleResId = menuItem.label,
                            contentDescription = "",
                            isSelected = true
                        )
                        viewModel.onDateRangePeriodClick(chipsData)
                    },
                    onDismiss = { getRangeIsShown() }
                )
            }
        }
    }

    // The toolbar title follows the account type: the repair title for RepairAccount, the business
    // title for every other type.
    Toolbar(
        title = stringResource(
            id = when(accountType) {
                AccountType.RepairAccount -> R.string.title_repairment_account
                else -> R.string.title_business_account
            }
        ),
        elevation = 0.dp,
        actions = { toolbarContent(state) },
        onBackPressed = onBackPressed
    )
}

/**
 * Stacks the status header, the chip row and, unless the state is marked empty, the transaction
 * list. The nested columns put 16 dp between these pieces.
 */
@Composable
private fun SwipeContent(
    state: ScreenState,
    transactionActions: TransactionActions,
    listState: LazyListState
) {
    Column(
        modifier = Modifiers.modifierFillMaxWidth,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifiers.modifierFillMaxWidth,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifiers.modifierFillMaxWidth,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                BusinessAccountHeader(
                    states = state.states,
                    onStateClick = transactionActions::onStateClick
                )

                ChipsItem(
                    state = state,
                    onDateRangeClear = transactionActions::onDateRangeClear,
                    onChipSelected = transactionActions::onChipSelected
                )

                // The list and its error row are skipped only when isEmpty resolves to true
                // through orFalse.
                if (!state.isEmpty.orFalse()) {
                    TransactionsRow(
                        state = state,
                        listState = listState,
                        onTransactionClicked = transactionActions::onTransactionClicked,
                        modifier = Modifiers.modifierFillMaxSize
                    )

                    // state.error is checked separately from hasError. This placeholder appears
                    // under the list, so the rows already loaded stay visible above it.
                    if (state.error != null) {
                        ErrorPlaceholder(onRetry = transactionActions::onRetry)
                    }
                }
            }
        }
    }
}

/**
 * Service-fee row inside the balance card. A tap navigates first, then sends the fee analytics
 * event with the current balance text, which may be null.
 */
@Composable
private fun BusinessAccountItemContent(state: ScreenState, navController: NavController) {
    Row(
        modifier = Modifiers.modifierFillMaxWidth
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                navController.navigate(DESTINATION_COMMISSION_EXTERNAL)
                BusinessAccountAnalytics.sendFeesBtnClickEvent(state.balance?.current?.displayName)
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.label_service_fee),
            modifier = Modifier.weight(1f).clip(RoundedCornerShape(16.dp)),
            style = fonts.body2.copy(fontWeight = FontWeight.Bold)
        )

        Icon(
            modifier = Modifiers.modifierSize16,
            painter = painterResource(R.drawable.ic_forward),
            tint = colors.base.white,
            contentDescription = stringResource(R.string.forward_button)
        )
    }
}

@Composable
private fun TransactionsRow(
    state: ScreenState,
    listState: LazyListState,
    onTransactionClicked: OnTransactionClicked,
    modifier: Modifier = Modifier
) {
    // Each group in transactionRows becomes a date header item followed by its transactions. Lazy
    // keys must be unique across the whole column. Date strings therefore must not repeat between
    // groups or equal any transaction id string.
    LazyColumn(state = listState, modifier = modifier) {
        state.transactionRows.forEach { (date, transactions) ->
            item(key = date) {
                Text(
                    text = date,
                    modifier = Modifiers.modifierFillMaxWidth
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 6.dp),
                    style = fonts.subtitle2,
                    color = colors.base.white
                )
            }

            items(transactions, key = { it.id.toString() }) { transaction ->
                TransactionItem(item = transaction, onTransactionClicked = onTransactionClicked)
            }
        }

        // When isPaginationReady is set, a loading row is appended after the last group.
        if (state.isPaginationReady) {
            item(content = { PaginationLoadingRow() })
        }
    }
}

/**
 * Blue-bordered chip that shows the active custom range, with a close icon that calls
 * onResetClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DateRangeChip(
    onResetClick: () -> Unit,
    chipColors: SelectableChipColors,
    dateRangeFilter: DateRangeFilterData?,
) {
    with(Modifier) {
        // The Surface and the Row below both use the selected background from chipColors, with
        // enabled and selected forced to true whatever the chip's state.
        Surface(
            modifier = clip(RoundedCornerShape(14.dp)),
            color = chipColors.backgroundColor(enabled = true, selected = true).value
        ) {
            Row(
                modifier = fillMaxWidth()
                    .background(chipColors.backgroundColor(enabled = true, selected = true).value)
                    .border(border = BorderStroke(1.dp, colors.semantic.blue), shape = RoundedCornerShape(14.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Precondition: dateRangeFilter must be non-null, or the !! throws. ChipsItem
                // composes this chip only for a non-null filter that differs from the default one.
                val from = dateRangeFilter!!.from
                // Three wordings: with from missing, the until text gets to; with to missing, the
                // from text gets from; with both present, the from-to text gets both. If both are
                // missing, the until text gets an empty string.
                val text = if (from == null) {
                    stringResource(id = R.string.statement_until_chip, dateRangeFilter.to.orEmpty())
                } else {
                    val to = dateRangeFilter.to
                    if (to == null) {
                        stringResource(id = R.string.statement_from_chip, dateRangeFilter.from.orEmpty())
                    } else {
                        stringResource(id = R.string.statement_from_to_chip, dateRangeFilter.from.orEmpty(), dateRangeFilter.to.orEmpty())
                    }
                }

                Text(text = text, style = fonts.button)
                // The close icon's content description follows the same three cases as the visible
                // text, so the spoken action names the same dates.
                Icon(
                    modifier = size(16.dp).clickable { onResetClick() },
                    painter = painterResource(R.drawable.ic_close),
                    tint = colors.base.white,
                    contentDescription = if (from == null) {
                        stringResource(id = R.string.dateRangeChip_clear_action, dateRangeFilter.to.orEmpty())
                    } else {
                        val to = dateRangeFilter.to
                        if (to == null) {
                            stringResource(id = R.string.dateRangeChip_clear_action2, dateRangeFilter.from.orEmpty())
                        } else {
                            stringResource(id = R.string.dateRangeChip_clear_action3, dateRangeFilter.from.orEmpty(), dateRangeFilter.to.orEmpty())
                        }
                    }
                )
            }
        }
    }
}

/**
 * One transaction card. The first row shows the date-time and the status; the second shows the
 * name and the amount. A tap passes the transaction id to the callback.
 */
@Composable
fun TransactionItem(
    item: Transaction,
    onTransactionClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable { onTransactionClicked(item.id) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = item.dateWithTime,
                style = fonts.body2.copy(fontWeight = FontWeight.Bold)
            )

            Text(
                text = item.status.displayName,
                style = fonts.body2
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = item.displayName.orEmpty(),
                style = fonts.body2
            )

            // A missing amount becomes an empty string. ColoredTransactionStatus receives both the
            // status and this text.
            val amount = item.amount?.displayName.orEmpty()
            ColoredTransactionStatus(item.status, amount)
        }
    }
}

/**
 * Horizontal chip row: an optional date-range chip comes first, then one FilterChipItem per
 * filter, all sharing the same blue colour set.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipsItem(
    state: ScreenState,
    onDateRangeClear: () -> Unit,
    onChipSelected: (ChipsData) -> Unit
) {
    val chipColors = ChipDefaults.filterChipColors(
        backgroundColor = colors.semantic.blue16,
        contentColor = colors.semantic.blue,
        selectedBackgroundColor = colors.semantic.blue,
        selectedContentColor = colors.base.white
    )

    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A filter equal to a default-constructed DateRangeFilterData counts as no range, so no
        // chip is shown for it. A null filter also yields null here.
        val dateRange = if (state.dateRangeFilter == DateRangeFilterData()) {
            null
        } else {
            state.dateRangeFilter
        }

        if (dateRange != null) {
            item {
                DateRangeChip(onDateRangeClear, chipColors, dateRange)
            }
        }

        items(state.filters) { item ->
            FilterChipItem(chips = item, chipColors = chipColors, onChipSelected = onChipSelected)
        }
    }
}
