/*
 * Backs the cargo search filters screen. It keeps one FiltersScreenData snapshot (filters, user
 * features, reset and subscription flags) and republishes it as FiltersScreenState after every
 * change. Nearly every filter edit goes through updateFiltersAndCargosCount, which updates the
 * snapshot and then starts a debounced request for how many cargoes match. One-off actions such as
 * navigation, pickers and subscription messages go to the UI through screenEventChannel. Applied
 * filters are written to CargosFiltersModel, and that model's flow is also collected here, so
 * outside changes to it replace the local filters and the input-field values.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.FiltersAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.FindCargosResponse
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.cargos.CargoSubscriptionNameCreator

class FiltersViewModel(
    private val cargosModel: CargosModel,
    private val cargosFiltersModel: CargosFiltersModel,
    private val cargoSubscriptionModel: CargoSubscriptionModel,
    private val userFeaturesModel: UserFeaturesModel,
) : ViewModel() {

    private val analyticsEventChannel = Channel<FiltersScreenAnalyticsEvent>(
        capacity = Channel.UNLIMITED
    )
    /**
     * Unlimited capacity means send never suspends, so events stay buffered until the UI receives
     * them.
     */
    val screenEventChannel = Channel<FiltersScreenEvent>(capacity = Channel.UNLIMITED)

    /**
     * Starts with default filters so the screen has something to render before user features or
     * the model's filters arrive.
     */
    private val mutableScreenState = MutableStateFlow<FiltersScreenState>(
        FiltersScreenState.Filters(
            data = FiltersScreenData(cargosFilters = CargosFilters())
        )
    )
    private val mutableCountState =
        MutableStateFlow<FoundCargosCountState>(FoundCargosCountState.Initial)

    /**
     * Holds the pending or running count request so that each new filter change can cancel it
     * before starting another.
     */
    private var loadCargosCountJob: Job? = null

    /**
     * Becomes true after a subscription is created successfully and stays true for the life of
     * this ViewModel. onBackPressed reports it as the screen result.
     */
    private var isCargoSubscriptionCreated = false

    // Значения из полей ввода веса и объёма.
    internal var cargoWeightFrom: Double? = null
    internal var cargoWeightTo: Double? = null
    internal var capacityFrom: Double? = null
    internal var capacityTo: Double? = null

    /**
     * The single mutable snapshot behind the screen state. Each change is made with copy and must
     * be followed by updateAndShowFilters for the UI to see it.
     */
    private var screenData = FiltersScreenData(cargosFilters = CargosFilters())

    private val cargoSubscriptionNameCreator = CargoSubscriptionNameCreator()

    /**
     * Both calls only launch coroutines, so construction does not wait for features or for the
     * first filters emission.
     */
    init {
        loadUserProfileFeatures()
        subscribeToUpdateCargosCountOnFiltersChange()
    }

    val screenStateFlow: StateFlow<FiltersScreenState> get() =
        mutableScreenState.asStateFlow()

    val countStateFlow: StateFlow<FoundCargosCountState> get() =
        mutableCountState.asStateFlow()

    /**
     * Stores the features in the snapshot and republishes it, so the screen first shows default
     * filters and then shows them again with features.
     */
    private fun loadUserProfileFeatures() {
        viewModelScope.launch {
            val features = userFeaturesModel.userFeatures
            screenData = screenData.copy(userFeatures = features)
            updateAndShowFilters()
        }
    }

    fun onOnlyDirectRunChanged(isOnlyDirectRun: Boolean) {
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(onlyDirectRun = isOnlyDirectRun)
        )
    }

    /**
     * Analytics fires only when the option is switched on; switching it off only updates the
     * filters.
     */
    fun onExpressPaymentChanged(isExpressPayment: Boolean) {
        if (isExpressPayment) {
            FiltersAnalytics.sendExpressPaymentClickEvent()
        }

        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(isExpressPayment = isExpressPayment)
        )
    }

    fun onFuelAfterLoadingChanged(isFuelAfterLoading: Boolean) {
        if (isFuelAfterLoading) {
            FiltersAnalytics.sendFuelAfterLoadingClickEvent()
        }

        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(isFuelAfterLoading = isFuelAfterLoading)
        )
    }

    fun onNotificationsChanged(isNotificationsEnabled: Boolean) {
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(
                isNotificationsEnabled = isNotificationsEnabled
            )
        )
    }

    /**
     * Normalizes the chosen start to the start of its day and pushes the end forward if it would
     * otherwise fall before the start. For example, with the end on 10 March, picking 15 March as
     * the start moves the end to 15 March; picking 5 March leaves the end unchanged. Analytics
     * receives the raw date, not the normalized one.
     */
    fun onPeriodStartChanged(periodStart: DateTime) {
        val currentPeriodEnd = screenData.cargosFilters.periodEnd

        // Время сбрасывается на начало дня в UTC.
        val periodStartInUTC = changeTimeToStartOfDayUTC(periodStart)
        // Обновлять окончание, если оно уже задано и находится левее по таймлайну.
        val periodEnd = if (currentPeriodEnd != null && currentPeriodEnd.isBefore(periodStartInUTC)) {
            periodStartInUTC
        } else {
            currentPeriodEnd
        }

        FiltersAnalytics.sendStartDateClickEvent(periodStart)

        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(
                periodStart = periodStartInUTC,
                periodEnd = periodEnd
            )
        )
    }

    /**
     * Mirror of onPeriodStartChanged: a start that lies after the new end is pulled back to the
     * end. For example, with the start on 20 March, picking 12 March as the end also sets the
     * start to 12 March.
     */
    fun onPeriodEndChanged(periodEnd: DateTime) {
        val currentPeriodStart = screenData.cargosFilters.periodStart

        // Время сбрасывается на начало дня в UTC.
        val periodEndInUTC = changeTimeToStartOfDayUTC(periodEnd)
        // Обновлять начало, если оно уже задано и находится правее по таймлайну.
        val periodStart = if (currentPeriodStart != null && currentPeriodStart.isAfter(periodEndInUTC)) {
            periodEndInUTC
        } else {
            currentPeriodStart
        }

        FiltersAnalytics.sendEndDateClickEvent(periodEnd)

        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(
                periodStart = periodStart,
                periodEnd = periodEndInUTC
            )
        )
    }

    /**
     * Clears only the start; the end is kept as it was.
     */
    fun onPeriodStartCleared() {
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(periodStart = null)
        )
    }

    fun onPeriodEndCleared() {
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(periodEnd = null)
        )
    }

    /**
     * Clearing the four input-field properties is needed because
     * updateCargoWeightAndCapacityValues copies them back into the filters on the next weight or
     * capacity edit. Passing default CargosFilters also makes updateFilters set isCanReset to
     * false.
     */
    fun onResetButtonClicked() {
        viewModelScope.launch {
            val event = FiltersScreenAnalyticsEvent.ClearFilters(
                filters = screenData.cargosFilters,
                cargosTotalCount = getCurrentFoundCargosCount()
            )
            analyticsEventChannel.send(event)
        }

        cargoWeightFrom = null
        cargoWeightTo = null
        capacityFrom = null
        capacityTo = null
        updateFiltersAndCargosCount(
            cargosFilters = CargosFilters()
        )
    }

    fun onUnloadingSitesChanged(sites: Set<Site>) {
        FiltersAnalytics.sendDirectionFromClickEvent(sites)
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(unloadingSites = sites)
        )
    }

    fun onTrailerTypesChanged(trailerTypes: Set<TrailerType>) {
        FiltersAnalytics.sendTrailerTypeClickEvent(trailerTypes)
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(trailerTypes = trailerTypes)
        )
    }

    fun onLoadingSitesChanged(sites: Set<Site>) {
        FiltersAnalytics.sendDirectionToClickEvent(sites)
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(loadingSites = sites)
        )
    }

    /**
     * Passes the current selection so the selection screen can open with it already checked.
     */
    fun onUnloadingSitesSelectionClicked() {
        viewModelScope.launch {
            val event = FiltersScreenEvent.NavigateToUnloadingSitesSelectionEvent(
                sites = screenData.cargosFilters.unloadingSites
            )
            screenEventChannel.send(event)
        }
    }

    fun onLoadingSitesSelectionClicked() {
        viewModelScope.launch {
            val event = FiltersScreenEvent.NavigateToLoadingSitesSelectionEvent(
                sites = screenData.cargosFilters.loadingSites
            )
            screenEventChannel.send(event)
        }
    }

    fun onTrailerTypesSelectionClicked() {
        viewModelScope.launch {
            val event = FiltersScreenEvent.NavigateToTrailerTypesSelectionEvent(
                types = screenData.cargosFilters.trailerTypes
            )
            screenEventChannel.send(event)
        }
    }

    /**
     * The filters are saved to the model before the coroutine starts, so they are stored even if
     * the navigation event is never handled. If the model's flow emits them, the collector in
     * subscribeToUpdateCargosCountOnFiltersChange applies them again and restarts the count load.
     */
    fun onShowButtonClicked() {
        cargosFiltersModel.setCargosFilters(screenData.cargosFilters)

        viewModelScope.launch {
            val event = FiltersScreenAnalyticsEvent.ApplyFilters(
                filters = screenData.cargosFilters,
                cargosTotalCount = getCurrentFoundCargosCount()
            )
            analyticsEventChannel.send(event)

            FiltersAnalytics.sendFiltersAppliedClickEvent()

            screenEventChannel.send(FiltersScreenEvent.NavigateToSearchEvent)
        }
    }

    /**
     * The picker opens on the stored start, or on today if none is set. Today, normalized the same
     * way as stored dates, is also passed as the lowest date the picker should offer.
     */
    fun onPeriodStartClicked() {
        viewModelScope.launch {
            val cargosFilters = screenData.cargosFilters
            val today = createTodayDateTime()
            // Время сбрасывается на начало дня в UTC.
            val todayInUTC = changeTimeToStartOfDayUTC(today)!!
            val currentPeriodStartInUTC = cargosFilters.periodStart ?: todayInUTC

            val event = FiltersScreenEvent.ShowPeriodStartSelectionEvent(
                date = currentPeriodStartInUTC,
                minimumDate = todayInUTC
            )
            screenEventChannel.send(event)
        }
    }

    /**
     * Same as onPeriodStartClicked, but for the end date. The lower bound is still today, not the
     * current start.
     */
    fun onPeriodEndClicked() {
        viewModelScope.launch {
            val cargosFilters = screenData.cargosFilters
            val today = createTodayDateTime()
            // Время сбрасывается на начало дня в UTC.
            val todayInUTC = changeTimeToStartOfDayUTC(today)!!
            val currentPeriodEndInUTC = cargosFilters.periodEnd ?: todayInUTC

            val event = FiltersScreenEvent.ShowPeriodEndSelectionEvent(
                date = currentPeriodEndInUTC,
                minimumDate = todayInUTC
            )
            screenEventChannel.send(event)
        }
    }

    /**
     * The creating flag is set before validation, and neither the empty-filters path nor the error
     * path clears it. The UI must call onSubscriptionCreatingErrorHandled after either error
     * event, or the creating state remains shown.
     */
    fun onTrackButtonClicked() {
        viewModelScope.launch {
            setSubscriptionCreatingState(isSubscriptionCreating = true)

            val filters = screenData.cargosFilters

            // Default filters mean nothing was chosen, so no subscription is requested.
            if (filters == CargosFilters()) {
                sendShowEmptySubscriptionCreatingErrorEvent()
                return@launch
            }

            FiltersAnalytics.sendCargoSubscriptionCreateClickEvent()

            createCargoSubscription(cargosFilters = filters)
        }
    }

    /**
     * Sends the result for the previous screen: whether a subscription was created during this
     * ViewModel's lifetime.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            FiltersAnalytics.sendBackClickEvent()

            val event = FiltersScreenEvent.SetSubscriptionCreatedScreenResultEvent(
                isCargoSubscriptionCreated = isCargoSubscriptionCreated
            )
            screenEventChannel.send(event)
        }
    }

    fun onSubscriptionCreatingErrorHandled() {
        setSubscriptionCreatingState(isSubscriptionCreating = false)
    }

    /**
     * In this file, "from" maps to loadingSites and "to" maps to unloadingSites, matching
     * onSwapDirection below.
     */
    fun onDirectionFromReset() {
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(loadingSites = emptySet())
        )
    }

    fun onDirectionToReset() {
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(unloadingSites = emptySet())
        )
    }

    fun onSwapDirection() {
        val from = screenData.cargosFilters.loadingSites
        val to = screenData.cargosFilters.unloadingSites

        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(loadingSites = to, unloadingSites = from)
        )
    }

    /**
     * Analytics fires only for the bound that actually changed. For example, with the stored
     * values (5.0, null), calling with (5.0, 10.0) sends only the "to" event with "10.0". A
     * cleared bound is sent as the text "null" by Kotlin's toString on null.
     */
    fun onCargoWeightChanged(from: Double?, to: Double?) {
        if (cargoWeightFrom != from) FiltersAnalytics.sendCargoWeightFromClickEvent(from.toString())
        cargoWeightFrom = from

        if (cargoWeightTo != to) FiltersAnalytics.sendCargoWeightToClickEvent(to.toString())
        cargoWeightTo = to

        updateCargoWeightAndCapacityValues()
    }

    fun onCargoCapacityChanged(from: Double?, to: Double?) {
        if (capacityFrom != from) FiltersAnalytics.sendCapacityFromClickEvent(from.toString())
        capacityFrom = from

        if (capacityTo != to) FiltersAnalytics.sendCapacityToClickEvent(to.toString())
        capacityTo = to

        updateCargoWeightAndCapacityValues()
    }

    /**
     * The reset functions clear one bound without sending analytics. They then write all four
     * values into the filters.
     */
    fun resetCargoWeightFrom() {
        cargoWeightFrom = null
        updateCargoWeightAndCapacityValues()
    }

    fun resetCargoWeightTo() {
        cargoWeightTo = null
        updateCargoWeightAndCapacityValues()
    }

    fun resetCargoCapacityFrom() {
        capacityFrom = null
        updateCargoWeightAndCapacityValues()
    }

    fun resetCargoCapacityTo() {
        capacityTo = null
        updateCargoWeightAndCapacityValues()
    }

    /**
     * Toggles the type: it is removed if already in the list, otherwise appended. For example,
     * [FixedPrice] plus Auction gives [FixedPrice, Auction], and toggling FixedPrice next gives
     * [Auction]. Analytics fires on both checking and unchecking.
     */
    fun onPlacementTypeChanged(placementType: PlacementType) {
        val newCheckedPlacementTypes = screenData.cargosFilters.placementTypes.toMutableList()
        val typeIndex = newCheckedPlacementTypes.indexOf(placementType)

        if (typeIndex == -1) {
            newCheckedPlacementTypes.add(element = placementType)
        } else {
            newCheckedPlacementTypes.removeAt(typeIndex)
        }

        val newFilters = screenData.cargosFilters.copy(
            placementTypes = newCheckedPlacementTypes.toList()
        )

        when (placementType) {
            PlacementType.FixedPrice -> FiltersAnalytics.sendTariffFixedClickEvent()
            PlacementType.Auction -> FiltersAnalytics.sendTariffAuctionClickEvent()
            PlacementType.ProposalCost -> FiltersAnalytics.sendTariffProposalCostClickEvent()
        }

        updateFiltersAndCargosCount(cargosFilters = newFilters)
    }

    /**
     * Always writes all four input properties together, so each must already hold its intended
     * value, null meaning no bound.
     */
    private fun updateCargoWeightAndCapacityValues() {
        updateFiltersAndCargosCount(
            cargosFilters = screenData.cargosFilters.copy(
                cargoWeightFrom = cargoWeightFrom,
                cargoWeightTo = cargoWeightTo,
                capacityFrom = capacityFrom,
                capacityTo = capacityTo
            )
        )
    }

    /**
     * isCanReset is true whenever the filters differ from a fresh CargosFilters(), so the reset
     * control depends only on the filters and not on how they were reached.
     */
    private fun updateFilters(filters: CargosFilters) {
        val isFiltersChanged = filters != CargosFilters()

        screenData = screenData.copy(
            cargosFilters = filters,
            isCanReset = isFiltersChanged
        )

        updateAndShowFilters()
    }

    /**
     * Debounce: each call cancels the previous job, so three edits within 300 ms lead to a single
     * request after the last edit. Loading is shown only after the delay, so the count does not
     * flicker while the user is still editing.
     */
    private fun loadCargosCount() {
        loadCargosCountJob?.cancel()
        loadCargosCountJob = viewModelScope.launch {
            // Задержка перед запросом, чтобы не отправлять его на каждое изменение.
            delay(CARGOS_COUNT_DEBOUNCE_DELAY_IN_MS)

            setCargosCountStateToLoading()

            val sortMethod = getCargosSortMethod()

            // The search needs a sort method. Without one, no request is made and the count goes
            // back to Initial.
            if (sortMethod == null) {
                setCargosCountStateToInitial()
                return@launch
            }

            // A window of a single item is requested because only totalCount from the response is
            // used.
            val pagination = Pagination(
                cursorStart = 1,
                cursorEnd = 1
            )

            val result = cargosModel.findCargos(
                cargosFilters = screenData.cargosFilters,
                sortMethod = sortMethod,
                pagination = pagination
            )

            if (result is CargoSearchExecutionResult.Success) {
                showCargosCountLoaded(countingData = result.data)
            } else if (result is CargoSearchExecutionResult.Error) {
                setCargosCountStateToInitial()
            }
        }
    }

    /**
     * Uses the first method the model returns. Returns null both on error and when the list is
     * empty.
     */
    private suspend fun getCargosSortMethod(): SortMethod? {
        val sortMethods = when (val result = cargosModel.getCargosSortMethods()) {
            is ExecutionResult.Success -> result.data
            is ExecutionResult.Error -> return null
        }

        return sortMethods.firstOrNull()
    }

    /**
     * A successful response is expected to carry totalCount; a null here throws inside the count
     * coroutine. Zero maps to NotFound and any other value maps to Count.
     */
    private fun showCargosCountLoaded(countingData: FindCargosResponse) {
        val count = countingData.totalCount!!

        mutableCountState.value = if (count == 0) {
            FoundCargosCountState.NotFound
        } else {
            FoundCargosCountState.Count(count)
        }
    }

    /**
     * Collects for the whole life of viewModelScope. Each emission overwrites the input-field
     * properties first, so a later weight or capacity edit does not put old bounds back. It then
     * replaces the filters and reloads the count.
     */
    private fun subscribeToUpdateCargosCountOnFiltersChange() {
        viewModelScope.launch {
            cargosFiltersModel.cargosFiltersFlow.collect { filters ->
                // Обновление значений полей ввода из модели.
                cargoWeightFrom = filters.cargoWeightFrom
                cargoWeightTo = filters.cargoWeightTo
                capacityFrom = filters.capacityFrom
                capacityTo = filters.capacityTo

                updateFiltersAndCargosCount(cargosFilters = filters)
            }
        }
    }

    /**
     * The order matters: the screen state updates immediately, while the count follows after the
     * debounce delay.
     */
    private fun updateFiltersAndCargosCount(cargosFilters: CargosFilters) {
        updateFilters(filters = cargosFilters)
        loadCargosCount()
    }

    /**
     * The subscription name is built from the same filters that are sent, so the name describes
     * what is tracked.
     */
    private suspend fun createCargoSubscription(
        cargosFilters: CargosFilters
    ) {
        val subscriptionName = cargoSubscriptionNameCreator.create(cargosFilters = cargosFilters)

        val result =
            cargoSubscriptionModel.createCargoSubscription(
                subscriptionName = subscriptionName,
                cargosFilters = cargosFilters
            )

        if (result is CreateCargoSubscriptionExecutionResult.Success) {
            onCargoSubscriptionCreated()
        } else if (result is CreateCargoSubscriptionExecutionResult.Error) {
            onCargoSubscriptionCreatingError(result)
        }
    }

    /**
     * The flag is set before the message is sent, so a back press that follows reports the
     * subscription as created.
     */
    private suspend fun onCargoSubscriptionCreated() {
        isCargoSubscriptionCreated = true

        setSubscriptionCreatingState(isSubscriptionCreating = false)

        sendShowCargoSubscriptionCreatedEvent()
    }

    /**
     * The creating flag is left on here; it is cleared only when the UI calls
     * onSubscriptionCreatingErrorHandled.
     */
    private suspend fun onCargoSubscriptionCreatingError(
        result: CreateCargoSubscriptionExecutionResult.Error
    ) {
        sendShowSubscriptionCreatingErrorEvent(result = result)
    }

    private fun setCargosCountStateToInitial() {
        mutableCountState.value = FoundCargosCountState.Initial
    }

    private fun setCargosCountStateToLoading() {
        mutableCountState.value = FoundCargosCountState.Loading
    }

    private fun setSubscriptionCreatingState(isSubscriptionCreating: Boolean) {
        screenData = screenData.copy(isSubscriptionCreating = isSubscriptionCreating)

        updateAndShowFilters()
    }

    /**
     * Publishes a new Filters state that wraps the current snapshot; changes made to screenData
     * are not visible until this runs.
     */
    private fun updateAndShowFilters() {
        mutableScreenState.value = FiltersScreenState.Filters(data = screenData)
    }

    private suspend fun sendShowEmptySubscriptionCreatingErrorEvent() {
        val event = FiltersScreenEvent.ShowEmptySubscriptionCreatingErrorEvent
        screenEventChannel.send(event)
    }

    private suspend fun sendShowSubscriptionCreatingErrorEvent(
        result: CreateCargoSubscriptionExecutionResult.Error
    ) {
        val event = FiltersScreenEvent.ShowSubscriptionCreatingErrorEvent(error = result.error)
        screenEventChannel.send(event)
    }

    private suspend fun sendShowCargoSubscriptionCreatedEvent() {
        val event = FiltersScreenEvent.ShowSubscriptionCreatedMessageEvent
        screenEventChannel.send(event)
    }

    /**
     * Analytics reports 0 unless a count has loaded, which includes the Initial, Loading and
     * NotFound states.
     */
    private fun getCurrentFoundCargosCount(): Int {
        return (mutableCountState.value as? FoundCargosCountState.Count)?.count ?: 0
    }

    private fun changeTimeToStartOfDayUTC(date: DateTime) =
        DateUtils.resetDatesTimezoneHoursMinutesSecondsMillis(date)

    /**
     * Joda's DateTime.now() uses the default time zone; callers normalize the result with
     * changeTimeToStartOfDayUTC before using it.
     */
    private fun createTodayDateTime(): DateTime =
        DateTime.now()

    private companion object {

        // The wait after the last filter change before a count request is sent; a shorter value
        // sends more requests while the user types.
        const val CARGOS_COUNT_DEBOUNCE_DELAY_IN_MS = 300L
    }
}
