/*
 * Drives a fuel account details screen: it loads the user's roles, the account balance and then
 * feature flags plus the first page of transactions, and lets the user filter, refresh and page
 * through them. Every result is folded into one immutable screenData snapshot, replaced by copy on
 * each change, and each Success-like state publishes that snapshot through a StateFlow. One-off
 * notifications such as loading errors go through a separate event channel. The screen counts as
 * initialized once initialFilters is non-null, and that decides whether retry and refresh reload
 * the transactions or start over.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.model.transactions.TransactionsModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class FuelAccountDetailsViewModel(
    private val id: String,
    private val transactionsModel: TransactionsModel,
    private val userModel: UserModel,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    /**
     * Only onLoadMoreTransactions stores its job here, so the cancel calls in onFiltersChanged,
     * onLoadMoreTransactions and onRefreshTriggered only stop a pending next-page load, not other
     * launched loads.
     */
    private var loadTransactionsJob: Job? = null

    /**
     * An unlimited buffer means send never suspends, and receiveAsFlow hands each event to a
     * single collector once.
     */
    private val screenEventChannel = Channel<FuelAccountDetailsScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow<FuelAccountDetailsScreenState>(
        value = FuelAccountDetailsScreenState.Initial
    )
    val screenEventFLow = screenEventChannel.receiveAsFlow()
    val screenStateFlow = mutableScreenState.asStateFlow()

    /**
     * This is the single source of the screen content, and each screen state is built from its
     * current value at the moment the state is set.
     */
    private var screenData = FuelAccountDetailsScreenData()

    init {
        viewModelScope.launch {
            initializeScreen()
        }
    }

    /**
     * The flag marks filters as applied whenever the chosen filters differ by equals from the
     * defaults received at initialization, and Loading and Error states carry that flag.
     */
    fun onFiltersChanged(transactionsFilters: TransactionsFilters) {
        loadTransactionsJob?.cancel()
        viewModelScope.launch {
            screenData = screenData.copy(
                appliedFilters = transactionsFilters,
                isFiltersApplied = transactionsFilters != screenData.initialFilters
            )
            applyTransactionsFilters()
        }
    }

    fun onFiltersButtonClicked() {
        viewModelScope.launch {
            sendScreenEvent(FuelAccountDetailsScreenEvent.ShowTransactionsFilters(screenData))
        }
    }

    /**
     * A new request replaces any pending one, so two fast scroll events cannot append the same
     * page twice.
     */
    fun onLoadMoreTransactions() {
        loadTransactionsJob?.cancel()
        loadTransactionsJob = viewModelScope.launch {
            setScreenStateToLoadingTransactionsNextPage()
            loadTransactionsNextPage()
        }
    }

    /**
     * Clearing the failure flag and republishing Success lets the list offer another next-page
     * load after an earlier one failed.
     */
    fun onUserScrolledListAfterTransactionsNextPageLoadingFailed() {
        resetTransactionsNextPageLoadingError()
    }

    /**
     * After initialization a retry reloads the first page with the current filters, otherwise the
     * whole roles, balance and details sequence runs again.
     */
    fun onRepeatButtonClicked() {
        viewModelScope.launch {
            if (isScreenInitialized()) {
                applyTransactionsFilters()
            } else {
                initializeScreen()
            }
        }
    }

    /**
     * Refreshing keeps the current screenData in the state, unlike Loading, so the existing
     * content stays visible while the first page is reloaded.
     */
    fun onRefreshTriggered() {
        loadTransactionsJob?.cancel()
        viewModelScope.launch {
            if (isScreenInitialized()) {
                setScreenStateToRefreshing()
                loadTransactionsFullInfo()
            } else {
                initializeScreen()
            }
        }
    }

    private suspend fun applyTransactionsFilters() {
        setScreenStateToLoading()
        loadTransactionsFullInfo()
    }

    /**
     * The steps are sequential: roles first, then balance, and the details request happens only if
     * the balance call succeeded.
     */
    private suspend fun initializeScreen() {
        setScreenStateToLoading()

        getUserRoles()

        loadFuelAccountBalance()
    }

    private suspend fun loadFuelAccountBalance() {
        // A balance failure is reported through the same error handler as the details request, so
        // the screen shows an error event and the Error state without requesting details.
        when (val result = userModel.getAccountBalanceById(id)){
            is ExecutionResult.Success -> {
                onLoadFuelAccountBalanceSuccess(result.data)
                loadFuelAccountDetails()
            }
            is ExecutionResult.Error -> {
                onLoadFuelAccountDetailsError(result)
            }
        }
    }

    private fun onLoadFuelAccountBalanceSuccess(accountBalance: AccountBalance) {
        screenData = screenData.copy(accountBalance = accountBalance)
    }

    private suspend fun loadTransactionsNextPage() {
        // Without applied filters no request is made.
        val appliedFilters = screenData.appliedFilters ?: return
        // Ranges continue from the number of transactions already held, see
        // createPaginationForNextPage.
        val pagination = createPaginationForNextPage()
        val transactionTypeForFilters = screenData.transactionTypeForFilters

        val result = transactionsModel.getTransactions(
            transactionTypeForFilters,
            appliedFilters,
            pagination
        )

        when (result) {
            is ExecutionResult.Success -> {
                onLoadTransactionsNextPageSuccess(result)
            }
            is ExecutionResult.Error -> {
                onLoadTransactionsNextPageError(result)
            }
        }
    }

    private fun onLoadTransactionsNextPageSuccess(result: ExecutionResult.Success<TransactionsResponse>) {
        updateScreenDataWithLoadedTransactions(result)
        setScreenStateToSuccess()
    }

    private fun updateScreenDataWithLoadedTransactions(result: ExecutionResult.Success<TransactionsResponse>) {
        val data = result.data
        // A null list counts as an empty page and a null total keeps the previously known total,
        // so the existing items are never lost.
        val transactions = data.transactions ?: emptyList()
        val totalCount =
            data.totalCount ?: screenData.transactionsTotalCount
        // New items are appended to the existing ones, unlike loadTransactionsFullInfo which
        // replaces the list.
        val mutableTransactions = screenData.transactions.toMutableList()
        mutableTransactions.addAll(transactions)

        screenData = screenData.copy(
            transactions = mutableTransactions.toList(),
            transactionsTotalCount = totalCount,
            isTransactionsNextPageLoadingFailed = false
        )
    }

    /**
     * The state returns to Success rather than Error, so loaded transactions stay on screen with
     * the failure flag set, and an error event is sent as well.
     */
    private suspend fun onLoadTransactionsNextPageError(result: ExecutionResult.Error) {
        screenData = screenData.copy(isTransactionsNextPageLoadingFailed = true)
        setScreenStateToSuccess()
        sendLoadingErrorEvent(result)
    }

    private fun resetTransactionsNextPageLoadingError() {
        screenData = screenData.copy(isTransactionsNextPageLoadingFailed = false)
        setScreenStateToSuccess()
    }

    /**
     * Both feature flags are stored before the early return, so the Success state for a user
     * without transaction access still carries them.
     */
    private suspend fun loadFuelAccountDetails() {
        val viewTransactions = userFeaturesModel.isViewTransactions
        val createPaymentInvoice = userFeaturesModel.isCreatePaymentInvoice
        screenData = screenData.copy(
            isViewTransactions = viewTransactions,
            isCreatePaymentInvoice = createPaymentInvoice
        )

        // Users who cannot view transactions get a Success state with balance and roles only, and
        // no transactions request is made.
        if (!viewTransactions) {
            setScreenStateToSuccess()
            return
        }

        val pagination = createFirstPagePagination()

        when (val result = transactionsModel.getFuelAccountDetails(id, pagination)) {
            is ExecutionResult.Success -> {
                onLoadFuelAccountDetailsSuccess(result)
            }
            is ExecutionResult.Error -> {
                onLoadFuelAccountDetailsError(result)
            }
        }
    }

    private fun onLoadFuelAccountDetailsSuccess(result: ExecutionResult.Success<FuelAccountDetails>) {
        val data = result.data

        val defaultFilters = data.defaultFilters
        val transactionsFullInfo = data.transactionsFullInfo
        val transactionTypesForFilter = data.transactionTypesForFilter

        val transactionsSummary = transactionsFullInfo.transactionsSummary
        val transactions = transactionsFullInfo.transactions ?: emptyList()
        // A missing total is treated as zero here, while next-page loads keep the previous total
        // instead.
        val transactionsTotalCount = transactionsFullInfo.transactionsTotalCount ?: 0

        // Setting initialFilters here is what makes isScreenInitialized true, and appliedFilters
        // starts equal to it so isFiltersApplied keeps its current value.
        screenData = screenData.copy(
            transactionTypeForFilters = transactionTypesForFilter,
            trucks = data.trucks,
            initialFilters = defaultFilters,
            appliedFilters = defaultFilters,
            transactionsSummary = transactionsSummary,
            transactions = transactions,
            transactionsTotalCount = transactionsTotalCount
        )

        setScreenStateToSuccess()
    }

    private suspend fun onLoadFuelAccountDetailsError(result: ExecutionResult.Error) {
        sendLoadingErrorEvent(result)
        setScreenStateToError()
    }

    private suspend fun loadTransactionsFullInfo() {
        // Without applied filters this returns before any request, leaving whatever state the
        // caller already set.
        val appliedFilters = screenData.appliedFilters ?: return
        val transactionTypeForFilters = screenData.transactionTypeForFilters
        val pagination = createFirstPagePagination()

        val result = transactionsModel.getTransactionsFullInfo(
            transactionTypeForFilters,
            appliedFilters,
            pagination
        )

        when (result) {
            is ExecutionResult.Success -> {
                onLoadTransactionsFullInfoSuccess(result)
            }
            is ExecutionResult.Error -> {
                onLoadTransactionsFullInfoError(result)
            }
        }
    }

    /**
     * The first page replaces the list and total, which is what filter changes, retries and
     * refreshes need.
     */
    private fun onLoadTransactionsFullInfoSuccess(result: ExecutionResult.Success<TransactionsFullInfo>) {
        val data = result.data
        val transactionsSummary = data.transactionsSummary
        val transactions = data.transactions ?: emptyList()
        val transactionsTotalCount = data.transactionsTotalCount ?: 0

        screenData = screenData.copy(
            transactionsSummary = transactionsSummary,
            transactions = transactions,
            transactionsTotalCount = transactionsTotalCount
        )
        setScreenStateToSuccess()
    }

    private suspend fun onLoadTransactionsFullInfoError(result: ExecutionResult.Error) {
        sendLoadingErrorEvent(result)
        setScreenStateToError()
    }

    /**
     * Loading and Error carry only the filters-applied flag, while Success, Refreshing and
     * LoadingTransactionsNextPage carry the full screenData.
     */
    private fun setScreenStateToLoading() {
        val filtersApplied = screenData.isFiltersApplied
        mutableScreenState.value = FuelAccountDetailsScreenState.Loading(filtersApplied)
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = FuelAccountDetailsScreenState.Success(screenData)
    }

    private fun setScreenStateToError() {
        val filtersApplied = screenData.isFiltersApplied
        mutableScreenState.value =
            FuelAccountDetailsScreenState.Error(isFiltersApplied = filtersApplied)
    }

    private fun setScreenStateToLoadingTransactionsNextPage() {
        mutableScreenState.value =
            FuelAccountDetailsScreenState.LoadingTransactionsNextPage(screenData)
    }

    private fun setScreenStateToRefreshing() {
        mutableScreenState.value =
            FuelAccountDetailsScreenState.Refreshing(screenData)
    }

    private suspend fun sendLoadingErrorEvent(result: ExecutionResult.Error) {
        sendScreenEvent(FuelAccountDetailsScreenEvent.TransactionsLoadingError(result.error))
    }

    private suspend fun sendScreenEvent(event: FuelAccountDetailsScreenEvent) {
        screenEventChannel.send(event)
    }

    /**
     * The first page always covers positions 1 to PAGE_SIZE, so every reload starts from the top.
     */
    private fun createFirstPagePagination(): Pagination {
        return Pagination(
            1,
            PAGE_SIZE
        )
    }

    /**
     * With 16 transactions already loaded this gives Pagination(17, 32), continuing the same
     * first-and-last-position scheme as the first page's Pagination(1, 16).
     */
    private fun createPaginationForNextPage(): Pagination {
        val transactionsCount = screenData.transactions.size
        return Pagination(
            transactionsCount + 1,
            transactionsCount + PAGE_SIZE
        )
    }

    /**
     * This is false until a details request has succeeded, so both retry and refresh fall back to
     * full initialization before then.
     */
    private fun isScreenInitialized() = screenData.initialFilters != null

    private suspend fun getUserRoles() {
        val roles = userModel.getUserRoles()
        screenData = screenData.copy(userRoles = roles)
    }

    companion object {
        /**
         * Used both as the first page's last position and as the size of each next-page range.
         */
        private const val PAGE_SIZE = 16
    }
}
