/*
 * Runs the business-account screen. It loads one wallet, that wallet's transaction filter chips
 * and pages of its transactions, and exposes everything as one ScreenState flow plus a channel of
 * one-shot navigation events. Every change goes through updateState, which swaps in a copy of the
 * current state. Loading runs in viewModelScope coroutines in a fixed order: first the wallet,
 * because its account id is needed by the filter and transaction requests, then the filters, then
 * pages through DefaultPaginator. Filter, date and refresh actions reset the paginator and set
 * page back to 1, so the next success replaces the list instead of appending to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletOptions
import su.galrivex.cargoes.hansolofranchise.core.enums.WalletOptionType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.RequestDateRangeWithTimeZone
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.DateRangeFilterData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.paginator.DefaultPaginator

/**
 * accountType goes into every model call, while walletId is used only to fetch the wallet.
 */
class BusinessAccountViewModel(
    private val walletId: String,
    private val accountType: AccountType,
    private val businessAccountModel: BusinessAccountModel
) : ViewModel(), TransactionActions {

    private val _state = MutableStateFlow(ScreenState())
    val state = _state.asStateFlow()
    /**
     * Reads the flow's current value on each access, so the paginator lambdas always copy the
     * latest state rather than a captured one.
     */
    private val screenState: ScreenState get() = state.value

    /**
     * With an unlimited buffer, send never suspends, and events sent while nothing is collecting
     * wait until a collector arrives.
     */
    private val _channel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val eventChannel = _channel.receiveAsFlow()

    /**
     * The paginator key is a row offset, not a page number: getNextKey adds the number of rows
     * received, so a first request at key 1 that returns 16 rows gives a next key of 17, which is
     * also stored as page.
     */
    private val paginator = DefaultPaginator(
        initialKey = screenState.page,
        onLoadUpdated = { updateState(screenState.copy(isRefreshing = it)) },
        onRequest = { nextPage -> loadTransactions(createPaginationForNextPage(nextPage)) },
        getNextKey = { screenState.page + it.items.orEmpty().size },
        // A failed next page keeps the loaded rows and shows its error below them.
        onError = { if (screenState.page > 1) updateState(screenState.copy(error = it)) else showError() },
        onSuccess = { items, newKey ->
            val dataItems = items.items.orEmpty()
            val isEmpty = (screenState.transactions.isEmpty() || screenState.page == 1) && dataItems.isEmpty()
            // The first page replaces the list, later pages are appended
            val transactions = screenState.transactions.filterNot {
                // The predicate ignores the row and reads page, which is still the key of the
                // request just answered because it is only updated in the copy below.
                screenState.page == 1
            } + dataItems
            updateState(
                screenState.copy(
                    isLoading = false,
                    isInitialization = false,
                    isWalletLoading = false,
                    hasError = false,
                    error = null,
                    page = newKey,
                    transactions = transactions,
                    endReached = dataItems.size < PAGE_SIZE,
                    isEmpty = isEmpty
                )
            )
        }
    )

    /**
     * This block comes after the property declarations because Kotlin runs initializers in order,
     * so _state, _channel and paginator already exist when initialization starts.
     */
    init {
        initialization()
    }

    fun onEndScrolled() {
        loadNextItems()
    }

    fun onDatePeriodConfirmed(startPeriod: DateTime, endPeriod: DateTime) {
        val dateRangeFilter = screenState.dateRangeFilter.copy(startPeriod = startPeriod, endPeriod = endPeriod)
        updateState(screenState.copy(dateRangeFilter = dateRangeFilter))
        onFiltersChanged()
    }

    /**
     * Without a wallet, the state is discarded and the whole first load runs again; with a wallet,
     * refresh keeps the current filters and reloads from the first page.
     */
    fun onTryAgainCLicked() {
        if (screenState.wallet == null) {
            reinitialization()
        } else {
            refresh()
        }
    }

    override fun onDateRangeClear() {
        BusinessAccountAnalytics.sendTransactionsFilterResetClickEvent()
        val dateRangeFilter = DateRangeFilterData()
        updateState(screenState.copy(dateRangeFilter = dateRangeFilter))
        onFiltersChanged()
    }

    override fun onChipSelected(chipsData: ChipsData) {
        BusinessAccountAnalytics.sendTransactionsFilterBtnClickEvent(chipsData.value.value)
        // Marks only the chips whose value equals the tapped one as selected, so the selection
        // moves instead of accumulating.
        val filters = screenState.filters.map {
            it.copy(isSelected = it.value == chipsData.value)
        }
        updateState(screenState.copy(filters = filters))
        onFiltersChanged()
    }

    fun onRefreshSwiped() {
        refresh()
    }

    private fun refresh() = viewModelScope.launch {
        paginator.reset()
        // Setting page to 1 after the reset makes the next success replace the list.
        updateState(screenState.copy(page = 1, isWalletLoading = true))
        // The steps run one after another in this coroutine, so the transaction request sees the
        // freshly fetched wallet.
        getWallet()
        // Filters are fetched again only if none were loaded, which keeps the user's current chip
        // choice.
        if (screenState.filters.isEmpty()) loadAvailableFilters()
        paginator.loadNextItems()
    }

    private fun reinitialization() {
        paginator.reset()
        updateState(ScreenState())
        initialization()
    }

    private fun initialization() = viewModelScope.launch {
        updateState(screenState.copy(isInitialization = true))
        getWallet()
        // Filters load before the first page so the preselected first chip is already part of that
        // request.
        loadAvailableFilters()
        paginator.loadNextItems()
    }

    private fun showError() {
        updateState(screenState.copy(hasError = true))
    }

    private fun createPaginationForNextPage(nextPage: Int): Pagination {
        // The range is inclusive: a nextPage of 17 asks for rows 17 to 32.
        val nextEndOffset = nextPage + PAGE_SIZE - 1
        if (nextPage > 1) {
            // Sent only while a chip is selected; showAvailableFilters selects the first one.
            val selectedFilter = screenState.filters.firstOrNull { it.isSelected }
            if (selectedFilter != null) BusinessAccountAnalytics.sendTransactionsFilterScrollEvent(
                from = nextPage,
                to = nextEndOffset,
                filterType = selectedFilter.value.value
            )
        }
        return Pagination(
            cursorStart = nextPage,
            cursorEnd = nextEndOffset
        )
    }

    private fun loadNextItems() = viewModelScope.launch {
        paginator.loadNextItems()
    }

    private suspend fun loadTransactions(pagination: Pagination): ExecutionResult<TransactionsResponse> {
        // Missing wallet, account or id produces an error result, which reaches the paginator's
        // onError like a failed request.
        val wallet = screenState.wallet ?: return ExecutionResult.Error(ExecutionError.EmptyError)
        val account = wallet.account ?: return ExecutionResult.Error(ExecutionError.EmptyError)
        val accountId = account.accountId ?: return ExecutionResult.Error(ExecutionError.EmptyError)

        val startDate = JodaFormatPatterns.dateTimeWithTimeZone(screenState.dateRangeFilter.startPeriod)
        val endDate = JodaFormatPatterns.dateTimeWithTimeZone(screenState.dateRangeFilter.endPeriod)
        // Only the values of selected chips are sent; an empty list results when no chip is
        // selected.
        val filters = screenState.filters.filter { it.isSelected }
            .map { it.value.value }

        val dateRangeWithTimeZone = RequestDateRangeWithTimeZone(startDate, endDate)
        val transactionsFilters = TransactionsFilters(dateRangeWithTimeZone, filters)
        val getTransactionBody = GetTransactionBody(
            filters = transactionsFilters,
            from = pagination.cursorStart,
            to = pagination.cursorEnd
        )

        return businessAccountModel.getTransactions(accountType, accountId, getTransactionBody)
    }

    private suspend fun loadAvailableFilters() {
        // Without an account id the current filters stay as they are and no error is shown.
        val accountId = screenState.wallet?.account?.accountId ?: return
        when (val result = businessAccountModel.getTransactionsAvailableFilters(accountType, accountId)) {
            is ExecutionResult.Error -> showError()
            is ExecutionResult.Success -> showAvailableFilters(result.data)
        }
    }

    private fun showAvailableFilters(data: AvailableFilters) {
        // The first chip starts selected; an empty response leaves no chips, so the next refresh
        // asks for filters again.
        val filters = data.transactions.mapIndexed { index, filter ->
            ChipsData(isSelected = index == 0, value = filter)
        }
        updateState(screenState.copy(filters = filters))
    }

    private suspend fun getWallet() {
        // On failure, the previously loaded wallet and balance stay in the state; only hasError is
        // raised.
        when (val result = businessAccountModel.getWalletById(accountType, walletId)) {
            is ExecutionResult.Error -> updateState(screenState.copy(hasError = true))
            is ExecutionResult.Success -> {
                updateState(screenState.copy(wallet = result.data, balance = result.data.balance))
            }
        }
    }

    private fun updateState(newState: ScreenState) {
        _state.value = newState
    }

    private fun onFiltersChanged() {
        // page is reset to 1 so the reloaded first page replaces the rows shown for the old
        // filters.
        updateState(screenState.copy(page = 1, isLoading = true))
        paginator.reset()
        loadNextItems()
    }

    fun onTransferBtnClicked() {
        sendEvent(ScreenEvent.OpenTransferScreen)
    }

    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _channel.send(event)
    }

    override fun onTransactionClicked(id: String) {
        // Taps are ignored until a wallet with an account id is loaded.
        val accountId = screenState.wallet?.account?.accountId ?: return
        sendEvent(ScreenEvent.OpenTransactionDetailsScreen(id, accountId))
    }

    fun openDateRangeFilter() {
        val dateRangeFilter = screenState.dateRangeFilter
        sendEvent(ScreenEvent.OpenDateRangeFilter(dateRangeFilter.startPeriod, dateRangeFilter.endPeriod))
    }

    override fun onRetry() {
        // Clearing the error and loading again reuses the paginator's current key, so the same
        // page is requested.
        updateState(screenState.copy(error = null))
        loadNextItems()
    }

    override fun onStateClick(state: WalletOptions) {
        // Every other option type is ignored here.
        if (state.type == WalletOptionType.CommissionSchedule) sendEvent(ScreenEvent.OpenPaymentSchedule)
    }

    fun onCalendarClick(isOpened: Boolean) {
        if (isOpened) BusinessAccountAnalytics.sendTransactionsFilterSettingsClickEvent()
    }

    /** Sets the chosen period, ending now, and reloads from the first page. */
    fun onDateRangePeriodClick(chipsData: ChipsData) {
        // A null id returns early; an id that names no DateRangePeriod constant makes valueOf
        // throw IllegalArgumentException.
        val period = DateRangePeriod.valueOf(chipsData.id ?: return)
        val now = DateTime.now()
        // For example, a period of 7 days chosen at 15:30 starts at midnight seven days earlier
        // and ends at 15:30 today.
        updateState(screenState.copy(dateRangeFilter = DateRangeFilterData(now.minusDays(period.days).withTimeAtStartOfDay(), now)))
        onFiltersChanged()
    }

    private companion object {
        /**
         * This many rows are requested per call; any response with fewer rows is treated as the
         * end of the list.
         */
        const val PAGE_SIZE = 16
    }
}
