/*
 * Runs the cargo search screen. Filters, sort and VAT display settings, loaded cargos and flags
 * live in one CargosScreenData value; it is replaced with copies and wrapped into each
 * CargosScreenState emitted through a StateFlow. One-off navigation, snackbar and error events go
 * out through an unbounded channel. Filter changes arrive from the filters model flow and reload
 * the first page; paging, refresh and sort changes also end in loadCargos, which keeps one running
 * load job. Page results are merged through onLoadCargosSuccess and onLoadCargosError, and
 * favorites are toggled optimistically with rollback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.SearchCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.FindCargosResponse
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoFavoriteData
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper
import su.galrivex.cargoes.hansolofranchise.utils.cargos.CargoSubscriptionNameCreator
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

class CargosViewModel(
    internal val cargosModel: CargosModel,
    private val cargosFiltersModel: CargosFiltersModel,
    private val cargoSubscriptionModel: CargoSubscriptionModel,
    private val userFeaturesModel: UserFeaturesModel,
) : ViewModel() {

    /**
     * Capacity Int.MAX_VALUE is the same as Channel.UNLIMITED, so send never suspends and events
     * queue until the screen collects them.
     */
    val screenEventChannel = Channel<CargosScreenEvent>(Int.MAX_VALUE)
    /**
     * Search success and error events are queued here with the same unbounded capacity.
     */
    private val analyticsEventChannel = Channel<CargosSearchScreenAnalyticsEvent>(Int.MAX_VALUE)

    /**
     * Set to true when a pull-to-refresh starts; setupScreenStateAfterCargosLoadingError reads it
     * so a failed refresh shows the full Error state even when cargos are already listed.
     */
    internal var isRefreshing: Boolean = false

    /**
     * Every state except Error wraps the value held here at the moment it is emitted, so each
     * change must be assigned here before the matching setScreenStateTo call.
     */
    internal var screenData = CargosScreenData()
    private val mutableScreenState = MutableStateFlow<CargosScreenState>(CargosScreenState.Loading(screenData))
    /**
     * Read-only view of the mutable state, which starts as Loading with the default screen data.
     */
    val screenStateFlow: StateFlow<CargosScreenState>
        get() = mutableScreenState.asStateFlow()

    private val cargoSubscriptionNameCreator = CargoSubscriptionNameCreator()

    /**
     * Held so a new cargo load cancels the one still running; see loadCargos.
     */
    private var loadCargosJob: Job? = null
    /**
     * Held so a newer subscription id cancels loading of the previous one's details.
     */
    private var loadCargoSubscriptionDetailsJob: Job? = null

    /**
     * Loading starts as soon as the view model is created; onRetryClicked runs the same sequence
     * again.
     */
    init {
        initialize()
    }

    /**
     * Read on every access, so it follows the current value in the user features model.
     */
    val isAllowFavorites: Boolean
        get() = userFeaturesModel.isAllowFavorites


    fun onLoadMore() {
        loadNextCargosPage()
    }

    /**
     * The flag is set before refreshFirstCargosPage so a load error during the refresh is treated
     * as a refresh failure rather than a next-page failure.
     */
    fun onRefreshTriggered() {
        viewModelScope.launch {
            isRefreshing = true
            refreshFirstCargosPage()
        }
    }

    fun onRetryClicked() {
        initialize()
    }

    /**
     * Sends the current display settings so the selection can start from what is selected now.
     */
    fun onSortMethodClicked() {
        viewModelScope.launch {
            val event = CargosScreenEvent.ShowCargoSortMethodSelection(screenData.cargosDisplaySettings)
            screenEventChannel.send(event)
        }
    }

    fun onFavoriteClicked(cargo: Cargo) {
        changeFavorite(cargo)
    }

    /**
     * Applies a favorite change only while the list is shown; in any other state it is dropped,
     * because updateFavoriteOnUI always switches the state to Success.
     */
    fun onCargoFavoriteChanged(data: CargoFavoriteData) {
        if (mutableScreenState.value !is CargosScreenState.Success) return
        updateFavoriteOnUI(data.cargoId, data.isFavorite)
    }

    fun onCargosSortingChanged(cargosDisplaySettings: CargosDisplaySettings) {
        val oldCargosDisplaySettings = screenData.cargosDisplaySettings

        // Returns when the new settings equal the stored ones, so nothing is launched or reloaded.
        if (oldCargosDisplaySettings == cargosDisplaySettings) return

        val newSortMethod = cargosDisplaySettings.selectedSortMethod
        val newSelectedVatRate = cargosDisplaySettings.selectedVatRate

        val oldSortMethod = oldCargosDisplaySettings.selectedSortMethod
        val oldSelectedVatRate = oldCargosDisplaySettings.selectedVatRate

        val isSortMethodSame = oldSortMethod == newSortMethod
        val isSelectedVatRateSame = oldSelectedVatRate == newSelectedVatRate

        // Launched for every real change, before screenData is updated; the new settings and sort
        // method are passed in explicitly.
        viewModelScope.launch {
            onCargosSortingChangedAction(cargosDisplaySettings, this@CargosViewModel, newSortMethod)
        }

        // Only display fields other than sort method and VAT rate changed, so the loaded cargos
        // are kept and shown again without a request.
        if (isSortMethodSame && isSelectedVatRateSame) {
            screenData = screenData.copy(cargosDisplaySettings = cargosDisplaySettings)
            setScreenStateToSuccess()

            return
        }

        // Stored before loading so screenData already holds the new sort method when the first
        // page is requested; the VAT rate is also passed directly.
        screenData = screenData.copy(cargosDisplaySettings = cargosDisplaySettings)
        loadFirstCargosPage(newSelectedVatRate)
    }

    /**
     * Filters are reset to defaults first, then replaced by those built from the received
     * subscription once sort methods are available.
     */
    fun onCargoSubscriptionReceived(cargoSubscription: CargoSubscriptionDetails) {
        viewModelScope.launch {
            val clearedCargosFilters = CargosFilters()
            cargosFiltersModel.setCargosFilters(clearedCargosFilters)

            onCargoSubscriptionDetailsReceived(cargoSubscription)
        }
    }

    /**
     * Filters with isNeedGetFiltersFromSubscription set are pushed first, then the screen shows
     * Loading until the details give real filters or an error event with the Error state.
     */
    fun onCargoSubscriptionIdReceived(cargoSubscriptionId: String) {
        loadCargoSubscriptionDetailsJob?.cancel()
        loadCargoSubscriptionDetailsJob = viewModelScope.launch {
            val cargosFiltersFromView = CargosFilters(isNeedGetFiltersFromSubscription = true)

            cargosFiltersModel.setCargosFilters(cargosFiltersFromView)

            setScreenStateToLoading()
            loadCargoSubscriptionDetails(cargoSubscriptionId)
        }
    }

    /**
     * Clears the next-page error flag so the list no longer shows that error; the cargos
     * themselves are kept.
     */
    fun onUserScrolledListAfterNextPageLoadingError() {
        screenData = screenData.copy(isNextPageLoadingError = false)
        setScreenStateToSuccess()
    }

    /**
     * screenData is not changed here; subscribeToCargosFilters stores filters as they come out of
     * cargosFiltersFlow and reloads the first page.
     */
    fun onUnloadingSitesChanged(sites: Set<Site>) {
        val newCargosFilters = screenData.cargosFilters.copy(unloadingSites = sites)
        cargosFiltersModel.setCargosFilters(newCargosFilters)
    }

    /**
     * Same as onUnloadingSitesChanged, for the loading side.
     */
    fun onLoadingSitesChanged(sites: Set<Site>) {
        val newCargosFilters = screenData.cargosFilters.copy(loadingSites = sites)
        cargosFiltersModel.setCargosFilters(newCargosFilters)
    }

    fun onUnloadingSitesSelectionClicked() {
        viewModelScope.launch {
            val event = CargosScreenEvent.NavigateToUnloadingSitesSelectionEvent(
                screenData.cargosFilters.unloadingSites,
            )
            screenEventChannel.send(event)
        }
    }

    fun onLoadingSitesSelectionClicked() {
        viewModelScope.launch {
            val event = CargosScreenEvent.NavigateToLoadingSitesSelectionEvent(
                screenData.cargosFilters.loadingSites,
            )
            screenEventChannel.send(event)
        }
    }

    /**
     * Example: loading {A} and unloading {B} become loading {B} and unloading {A}; as with the
     * other site setters, only the filters model is updated here.
     */
    fun onSwapClicked() {
        val loadingSites = screenData.cargosFilters.loadingSites
        val unloadingSites = screenData.cargosFilters.unloadingSites

        val newCargosFilters = screenData.cargosFilters.copy(
            loadingSites = unloadingSites,
            unloadingSites = loadingSites,
        )

        cargosFiltersModel.setCargosFilters(newCargosFilters)
    }

    fun onAuctionTimerEnd(cargo: Cargo?) {
    }

    /**
     * Only the ids "SUBSCRIPTION" and "LOAD_ME" act; null or any other id does nothing. Each
     * branch sends its analytics event with the current filters before acting.
     */
    fun onEmptySearchButtonClicked(id: String?) {
        val cargosFilters = screenData.cargosFilters

        if (id == "SUBSCRIPTION") {
            SearchCargoesAnalytics.sendEmptyResultCreateSubscriptionClickEvent(cargosFilters)

            // Creates a subscription from the current filters.
            onTrackButtonClicked()
        } else if (id == "LOAD_ME") {
            SearchCargoesAnalytics.sendEmptyResultCreateLoadMeClickEvent(cargosFilters)

            viewModelScope.launch {
                screenEventChannel.send(CargosScreenEvent.NavigateToLoadMe(cargosFilters))
            }
        }
    }

    /**
     * Drops every cargo with the given id and re-emits Success with the shorter list.
     */
    private fun removeExpiredAuctionAndUpdateState(cargoId: String) {
        val newCargos = screenData.cargos.filter { it.id != cargoId }

        screenData = screenData.copy(cargos = newCargos)

        setScreenStateToSuccess()
    }

    /**
     * The initialization action runs only after sort methods are known; if fetching them fails, an
     * error event is sent and the state becomes Error.
     */
    private fun initialize() {
        viewModelScope.launch {
            checkSortMethodsAndInvokeAction {
                initializeCargosAction(this@CargosViewModel)
            }
        }
    }

    /**
     * Each emission from cargosFiltersFlow is handled in order, and collect suspends the caller
     * for as long as the flow runs. Emissions are ignored while the user is not authenticated;
     * otherwise the filters are stored and the first page is reloaded.
     */
    internal suspend fun subscribeToCargosFilters() {
        cargosFiltersModel.cargosFiltersFlow.collect { filtersFromView ->
            if (!KeyValueStore.isAuthenticated()) return@collect

            setCargosFilters(filtersFromView)

            onFiltersOrSortMethodChanged()

            // Default filters still trigger the reload above but skip
            // onCargosFiltersUpdatedAction.
            if (filtersFromView == CargosFilters()) return@collect

            viewModelScope.launch {
                onCargosFiltersUpdatedAction(this@CargosViewModel)
            }
        }
    }

    private fun setCargosFilters(cargosFilters: CargosFilters) {
        screenData = screenData.copy(cargosFilters = cargosFilters)
    }

    private fun onFiltersOrSortMethodChanged() {
        loadFirstCargosPage()
    }

    /**
     * If available sort methods are already known the action runs at once. Otherwise the display
     * settings are fetched: on error a LoadSortMethodsError event is sent, the state becomes Error
     * and the action never runs; on success the settings are stored first so the action sees them.
     */
    private suspend fun checkSortMethodsAndInvokeAction(action: suspend () -> Unit) {
        if (screenData.cargosDisplaySettings.availableSortMethods.isNotEmpty()) {
            action.invoke()
            return
        }

        // The result is destructured into an error and the new settings; a non-null error wins
        // over the settings.
        val (error, newCargosDisplaySettings) = cargosModel.getCargosDisplaySettings()

        if (error != null) {
            screenEventChannel.send(CargosScreenEvent.LoadSortMethodsError(error))
            setScreenStateToError()

            return
        }

        screenData = screenData.copy(cargosDisplaySettings = newCargosDisplaySettings)

        action.invoke()
    }

    /**
     * Success passes the details on to build filters; an error sends an event and sets Error.
     */
    private suspend fun loadCargoSubscriptionDetails(cargoSubscriptionId: String) {
        val result = cargoSubscriptionModel.getCargoSubscriptionDetails(cargoSubscriptionId)

        when (result) {
            is ExecutionResult.Success -> {
                val cargoSubscriptionDetails = result.data
                onCargoSubscriptionDetailsReceived(cargoSubscriptionDetails)
            }
            is ExecutionResult.Error -> {
                onCargoSubscriptionDetailsLoadingError(result)
            }
        }
    }

    /**
     * Building and setting the filters waits until sort methods are known, so a failure there ends
     * in the sort method error instead.
     */
    private suspend fun onCargoSubscriptionDetailsReceived(cargoSubscriptionDetails: CargoSubscriptionDetails) {
        checkSortMethodsAndInvokeAction {
            val cargosFiltersFromSubscription = convertSubscriptionDetailsToCargosFilters(cargoSubscriptionDetails)
            cargosFiltersModel.setCargosFilters(cargosFiltersFromSubscription)
        }
    }

    private suspend fun onCargoSubscriptionDetailsLoadingError(result: ExecutionResult.Error) {
        screenEventChannel.send(CargosScreenEvent.LoadCargoSubscriptionDetailsError(result.error))
        setScreenStateToError()
    }

    /**
     * Refreshing is shown before the sort-method check, so a failed check replaces it with Error.
     */
    private suspend fun refreshFirstCargosPage() {
        setScreenStateToRefreshing()

        checkSortMethodsAndInvokeAction {
            val pagination = getPaginationForFirstPage()
            loadCargos(pagination = pagination)
        }
    }

    /**
     * Ignored while the first page is loading. Otherwise LoadingMore is set before loading, and
     * updateCargosAndSetScreenStateToSuccess relies on that state to append rather than replace.
     */
    private fun loadNextCargosPage() {
        if (mutableScreenState.value is CargosScreenState.Loading) return

        setScreenStateToLoadingMore()

        // Example: with 16 cargos loaded the next page asks for 17 to 32.
        val pagination = getPaginationForNextPage()
        loadCargos(
            pagination = pagination,
            isNextPage = true,
        )
    }

    /**
     * The VAT rate is passed only by a sort change; filter-driven reloads leave it null.
     */
    private fun loadFirstCargosPage(selectedVatRate: VatRate? = null) {
        val pagination = getPaginationForFirstPage()

        // Loading makes updateCargosAndSetScreenStateToSuccess discard the current list instead of
        // appending to it.
        setScreenStateToLoading()

        loadCargos(
            pagination = pagination,
            selectedVatRate = selectedVatRate,
            isNextPage = false,
        )
    }

    private fun loadCargos(
        pagination: Pagination,
        selectedVatRate: VatRate? = null,
        isNextPage: Boolean = false,
    ) {
        // An earlier request still in flight is cancelled when a new one starts; for example, a
        // filter change during a next-page load drops that page.
        loadCargosJob?.cancel()
        loadCargosJob = viewModelScope.launch {
            loadCargosAction(selectedVatRate, this@CargosViewModel, isNextPage, pagination)
        }
    }

    /**
     * Runs outside loadCargosJob, so a new cargo load does not cancel it. An error result shows
     * NothingFound, success shows the statistic, and any other result leaves the state unchanged.
     */
    private fun loadCargoSearchStatistic() {
        viewModelScope.launch {
            val filters = screenData.cargosFilters
            val cargoSortMethod = screenData.cargosDisplaySettings.selectedSortMethod!!
            // Uses the first-page pagination, matching the empty first page that led to this
            // request.
            val pagination = getPaginationForFirstPage()
            val result = cargosModel.getCargosSearchStatistic(filters, cargoSortMethod, pagination)

            if (result is CargoSearchExecutionResult.Error) {
                setScreenStateToNothingFound()
            } else if (result is CargoSearchExecutionResult.Success) {
                setScreenStateToShowStatistic(result.data)
            }
        }
    }

    /**
     * The statistic is kept in screenData so later states still carry it.
     */
    private fun setScreenStateToShowStatistic(cargosSearchStatistic: CargosSearchStatisticResponse) {
        screenData = screenData.copy(statisticResponse = cargosSearchStatistic)
        mutableScreenState.value = CargosScreenState.ShowStatistic(screenData)
    }

    /**
     * Null items count as an empty page. An empty first page leads to the statistic or
     * NothingFound; any other page, including an empty next page, is merged into the list.
     * Analytics is sent for every result.
     */
    internal suspend fun onLoadCargosSuccess(cargosData: CargoSearchExecutionResult.Success<FindCargosResponse>, isFirstPage: Boolean) {
        val cargos = cargosData.data.items ?: emptyList()

        if (isFirstPage && cargos.isEmpty()) {

            // Statistic is only requested for a single loading and a single unloading site
            val isFullMatch = screenData.cargosFilters.loadingSites.size == 1 && screenData.cargosFilters.unloadingSites.size == 1

            // Example: one loading and two unloading sites give NothingFound without a statistic
            // request.
            if (isFullMatch) {
                loadCargoSearchStatistic()
            } else {
                setScreenStateToNothingFound()
            }

        } else {
            updateCargosAndSetScreenStateToSuccess(cargos)
        }

        // cargosTotalCount receives the size of this page only; after a second page of 5 it is 5,
        // not 21.
        analyticsEventChannel.send(
            CargosSearchScreenAnalyticsEvent.SearchSuccess(
                filters = screenData.cargosFilters,
                cargosDisplaySettings = screenData.cargosDisplaySettings,
                cargosTotalCount = cargos.size,
            ),
        )

        // Launched separately so the caller does not wait for onLoadCargosSuccessAnalytics.
        viewModelScope.launch {
            onLoadCargosSuccessAnalytics(this@CargosViewModel)
        }
    }

    /**
     * The error event is sent before the state changes, then the search error analytics event is
     * queued.
     */
    internal suspend fun onLoadCargosError(cargosData: CargoSearchExecutionResult.Error) {
        screenEventChannel.send(
            CargosScreenEvent.LoadCargosErrorEvent(
                error = cargosData.error,
            ),
        )

        setupScreenStateAfterCargosLoadingError()

        analyticsEventChannel.send(
            CargosSearchScreenAnalyticsEvent.SearchError(
                filters = screenData.cargosFilters,
                cargosDisplaySettings = screenData.cargosDisplaySettings,
                error = cargosData.error,
            ),
        )
    }

    /**
     * An empty result leaves the stored available VAT rates as they were; otherwise only
     * availableVatRates in the display settings is replaced.
     */
    internal suspend fun refreshCurrentVatRateInLocalVatRates() {
        val vatRates = cargosModel.refreshCurrentVatRateInLocalVatRates()

        if (vatRates.isNotEmpty()) {
            val newCargosDisplaySettings = screenData.cargosDisplaySettings.copy(availableVatRates = vatRates)
            screenData = screenData.copy(cargosDisplaySettings = newCargosDisplaySettings)
        }
    }

    /**
     * A failed next page keeps the loaded list visible as Success with isNextPageLoadingError set;
     * a failed first load or refresh shows Error. Example: 16 cargos listed and a refresh fails,
     * isRefreshing is true, so Error replaces the list.
     */
    private fun setupScreenStateAfterCargosLoadingError() {
        val hasLoadedCargos = screenData.cargos.isNotEmpty()

        if (hasLoadedCargos && !isRefreshing) {
            screenData = screenData.copy(isNextPageLoadingError = true)
            setScreenStateToSuccess()
        } else {
            setScreenStateToError()
        }
    }

    /**
     * The cursor comes from how many cargos are in screenData, so local removals shift the next
     * request. Example: 32 loaded gives 33 to 48.
     */
    private fun getPaginationForNextPage(): Pagination {
        val loadedCargosCount = getLoadedCargosCount()

        return Pagination(
            cursorStart = loadedCargosCount + 1,
            cursorEnd = loadedCargosCount + PAGE_SIZE,
        )
    }

    private fun getLoadedCargosCount(): Int {
        return screenData.cargos.size
    }

    /**
     * Always cursor 0 to PAGE_SIZE, that is 0 to 16.
     */
    private fun getPaginationForFirstPage(): Pagination {
        return Pagination(cursorStart = 0, cursorEnd = PAGE_SIZE)
    }

    private fun setScreenStateToNothingFound() {
        mutableScreenState.value = CargosScreenState.NothingFound(screenData)
    }

    /**
     * The state at call time chooses the base: Loading or Refreshing start from an empty list, any
     * other state appends to the loaded cargos. A page shorter than PAGE_SIZE marks the end: 16
     * loaded plus a page of 5 gives 21 cargos and isAllCargosLoaded true; a full page of 16 keeps
     * it false.
     */
    private fun updateCargosAndSetScreenStateToSuccess(newCargos: List<Cargo>) {
        val oldCargos = when (mutableScreenState.value) {
            is CargosScreenState.Loading -> mutableListOf()
            is CargosScreenState.Refreshing -> mutableListOf()
            else -> screenData.cargos.toMutableList()
        }
        oldCargos.addAll(newCargos)
        val cargos = oldCargos

        val isAllCargosLoaded = newCargos.size < PAGE_SIZE

        screenData = screenData.copy(cargos = cargos, isNextPageLoadingError = false, isAllCargosLoaded = isAllCargosLoaded)

        setScreenStateToSuccess()
    }

    /**
     * A missing id, number or favorite flag ignores the click.
     */
    private fun changeFavorite(cargo: Cargo) {
        val cargoId = cargo.id ?: return
        val cargoNumber = cargo.number ?: return
        val isInFavorite = cargo.isFavorite ?: return

        val isNeedAddToFavorite = !isInFavorite

        // The list shows the new flag before the request; on failure it is set back and the error
        // snackbar comes from addOrRemoveFavorite, on success a confirmation snackbar is shown.
        // Analytics is sent for both outcomes, but nothing happens when the list is not in
        // Success.
        viewModelScope.launch {
            if (mutableScreenState.value !is CargosScreenState.Success) return@launch

            updateFavoriteOnUI(cargoId, isNeedAddToFavorite)
            val isFavoriteUpdateSuccess = addOrRemoveFavorite(cargoId, isNeedAddToFavorite)

            if (isFavoriteUpdateSuccess) {
                showFavoriteMessage(cargoNumber, isNeedAddToFavorite)
            } else {
                updateFavoriteOnUI(cargoId, !isNeedAddToFavorite)
            }

            sendFavoriteAnalytics(isNeedAddToFavorite, isFavoriteUpdateSuccess)
        }
    }

    /**
     * Returns true only for ExecutionResult.Success. For an Expected error the title is preferred
     * and the message used when the title is empty; other errors give an empty text, which
     * showFavoriteErrorMessage replaces with the generic error string.
     */
    private suspend fun addOrRemoveFavorite(cargoId: String, isNeedAddToFavorite: Boolean): Boolean {
        val result = cargosModel.addOrRemoveFavorite(cargoId, isNeedAddToFavorite)

        if (result is ExecutionResult.Error) {
            val data = (result.error as? ExecutionError.Expected)

            val errorData = data?.data
            val errorTitle = errorData?.title.orEmpty()
            val errorMessage = errorData?.message.orEmpty()
            val preferredErrorMessage = errorTitle.ifEmpty { errorMessage }

            showFavoriteErrorMessage(preferredErrorMessage)
        }

        return result is ExecutionResult.Success
    }

    /**
     * Every cargo with the given id gets the flag, others are kept as they are; the state is
     * always set to Success, so callers check the state first.
     */
    private fun updateFavoriteOnUI(cargoId: String, isFavorite: Boolean) {
        val updatedCargosOnView = screenData.cargos.map {
            if (it.id != cargoId) {
                return@map it
            }

            it.copy(isFavorite = isFavorite)
        }
        screenData = screenData.copy(cargos = updatedCargosOnView)
        setScreenStateToSuccess()
    }

    /**
     * The cargo number is formatted into the chosen string resource.
     */
    private suspend fun showFavoriteMessage(cargoNumber: String, isAdd: Boolean) {
        val messageId = if (isAdd) {
            R.string.hint_cargo_was_added_to_favorites
        } else {
            R.string.hint_cargo_was_removed_from_favorites
        }
        val message = ResourcesUtils.getString(messageId, cargoNumber)
        screenEventChannel.send(CargosScreenEvent.ShowSnackbar(message, isError = false))
    }

    /**
     * Null or empty input falls back to the generic error string; the subscription error path uses
     * this too.
     */
    private suspend fun showFavoriteErrorMessage(errorMessage: String? = null) {
        val message =
            errorMessage.orEmpty().ifEmpty { ResourcesUtils.getString(R.string.error_something_went_wrong) }
        screenEventChannel.send(CargosScreenEvent.ShowSnackbar(message, isError = true))
    }

    /**
     * The add or remove event is chosen by the attempted action, with success or failure as its
     * result.
     */
    private fun sendFavoriteAnalytics(isAdd: Boolean, isSuccess: Boolean) {
        val operationResult = if (isSuccess) {
            OperationResult.Success
        } else {
            OperationResult.Failure
        }
        if (isAdd) {
            SearchCargoesAnalytics.sendCargoItemAddFavoriteEvent(operationResult)
        } else {
            SearchCargoesAnalytics.sendCargoItemRemoveFavoriteEvent(operationResult)
        }
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = CargosScreenState.Success(screenData)
    }

    /**
     * Error carries no screen data, unlike the other states.
     */
    private fun setScreenStateToError() {
        mutableScreenState.value = CargosScreenState.Error
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = CargosScreenState.Loading(screenData)
    }

    private fun setScreenStateToLoadingMore() {
        mutableScreenState.value = CargosScreenState.LoadingMore(screenData)
    }

    private fun setScreenStateToRefreshing() {
        mutableScreenState.value = CargosScreenState.Refreshing(screenData)
    }

    /**
     * Copies the subscription's sites, period, trailer types, weight, capacity, capability,
     * placement, payment, direct-run and notification fields; any other CargosFilters field keeps
     * its default.
     */
    private fun convertSubscriptionDetailsToCargosFilters(cargoSubscriptionDetails: CargoSubscriptionDetails): CargosFilters {
        return CargosFilters(
            loadingSites = cargoSubscriptionDetails.loadingSites,
            unloadingSites = cargoSubscriptionDetails.unloadingSites,
            onlyDirectRun = cargoSubscriptionDetails.onlyDirectRun,
            isNotificationsEnabled = cargoSubscriptionDetails.isNotificationsEnabled,
            periodStart = cargoSubscriptionDetails.periodStart,
            periodEnd = cargoSubscriptionDetails.periodEnd,
            trailerTypes = cargoSubscriptionDetails.trailerTypes,
            isExpressPayment = cargoSubscriptionDetails.isExpressPayment,
            cargoWeightFrom = cargoSubscriptionDetails.cargoWeightFrom,
            cargoWeightTo = cargoSubscriptionDetails.cargoWeightTo,
            capacityFrom = cargoSubscriptionDetails.capacityFrom,
            capacityTo = cargoSubscriptionDetails.capacityTo,
            capabilityFrom = cargoSubscriptionDetails.capabilityFrom,
            capabilityTo = cargoSubscriptionDetails.capabilityTo,
            placementTypes = cargoSubscriptionDetails.placementTypes,
        )
    }

    internal fun sendCargoesEventAnalytics(
        pagination: Pagination,
        query: String? = null,
        operationResult: OperationResult,
        isNextPage: Boolean,
    ) {
        // Only next-page loads are reported. "to" receives cursorEnd, for example 32 for the
        // second page.
        if (!isNextPage) return

        SearchCargoesAnalytics.sendCargoesEvent(
            from = pagination.cursorStart,
            to = pagination.cursorEnd,
            query = query,
            operationResult = operationResult,
        )
    }

    /**
     * Launched in a coroutine because creating the subscription suspends on the model call.
     */
    private fun onTrackButtonClicked() {
        viewModelScope.launch {
            val cargosFiltersFromView = screenData.cargosFilters
            createCargoSubscription(cargosFiltersFromView)
        }
    }

    /**
     * The name is built from the same filters that are sent with the request.
     */
    private suspend fun createCargoSubscription(cargosFiltersFromView: CargosFilters) {
        val subscriptionName = cargoSubscriptionNameCreator.create(cargosFiltersFromView)

        val result = cargoSubscriptionModel.createCargoSubscription(subscriptionName, cargosFiltersFromView)

        when (result) {
            is CreateCargoSubscriptionExecutionResult.Success -> {
                onCargoSubscriptionCreated()
            }

            is CreateCargoSubscriptionExecutionResult.Error -> {
                onCargoSubscriptionCreatingError(result)
            }
        }
    }

    /**
     * Expression body returns the launched Job; the snackbar is sent from its own coroutine.
     */
    private fun onCargoSubscriptionCreated() = viewModelScope.launch {
        val snackbarMessage = ResourcesUtils.getString(R.string.description_subscription_saved)
        screenEventChannel.send(
            CargosScreenEvent.ShowSnackbar(
                message = snackbarMessage,
                isError = false,
            ),
        )
    }

    /**
     * An identical existing subscription gets its own message; other errors are mapped by
     * ExecutionErrorMapper, and the text goes through the favorites error snackbar, which falls
     * back to the generic string if empty.
     */
    private suspend fun onCargoSubscriptionCreatingError(result: CreateCargoSubscriptionExecutionResult.Error) {
        val message = if (result.error is CreateCargoSubscriptionExecutionError.SameSubscriptionExists) {
            ResourcesUtils.getString(R.string.title_same_cargo_subscription)
        } else {
            ExecutionErrorMapper.getCreateCargoSubscriptionErrorMessage(result.error)
        }
        showFavoriteErrorMessage(message)
    }

    companion object {
        /**
         * Cargos requested per page; a page with fewer items than this ends paging.
         */
        private const val PAGE_SIZE = 16

        /**
         * The getter builds a new factory on each access.
         */
        val Factory: ViewModelProvider.Factory get() = CargosViewModelFactoryProvider()
    }
}
