/*
 * Drives the form for creating a new cargo subscription or editing an existing one, identified by
 * an optional id. All form content lives in one screenData snapshot. Each user callback copies its
 * cargosFilters, recomputes isCanReset, may regenerate the name, and then publishes
 * Idle(screenData) through a StateFlow. One-shot navigation, dialog and result notices go through
 * an unbounded channel exposed as a flow. When an id is given, the subscription is loaded first,
 * and saving then updates it instead of creating a new one. Weight and capacity bounds are kept in
 * their own fields and copied into the filters together.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.utils.cargos.CargoSubscriptionNameCreator

class CargoSubscriptionCreatingViewModel(private val cargoSubscriptionId: String?,
                                         private val cargoSubscriptionModel: CargoSubscriptionModel) : ViewModel() {

    /**
     * A non-null id switches setupInitialScreen to loading the stored subscription and switches
     * saveCargoSubscription to the update call instead of create.
     */
    private val isEditingInProgress: Boolean
        get() = cargoSubscriptionId != null

    /**
     * These four bounds live outside the filters so that changing or resetting one of them
     * rebuilds all four in updateCargoWeightAndCapacityValues. They must be kept in step with the
     * filters, which onResetButtonClicked and convertSubscriptionDetailsToCargosFilters do;
     * otherwise a later edit of one bound would write stale values of the other three back.
     */
    private var capacityFrom: Double? = null
    private var capacityTo: Double? = null
    private var cargoWeightFrom: Double? = null
    private var cargoWeightTo: Double? = null

    /**
     * With unlimited capacity, send never suspends, so events queue until the screen collects
     * them. receiveAsFlow hands each event to only one collector.
     */
    private val screenEventChannel = Channel<CargoSubscriptionCreatingScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow<CargoSubscriptionCreatingScreenState>(CargoSubscriptionCreatingScreenState.Idle(createEmptyScreenData()))
    private var screenData = createEmptyScreenData()
    private val subscriptionNameCreator = CargoSubscriptionNameCreator()
    /**
     * Stays true until the user types a name. After a load it is recomputed by
     * checkIsNameAutoGenerated, so editing a subscription whose stored name matches its generated
     * name keeps the name following the filters.
     */
    private var isNameAutoGenerationEnabled = true

    val screenEventFlow: Flow<CargoSubscriptionCreatingScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<CargoSubscriptionCreatingScreenState>
        get() = mutableScreenState.asStateFlow()

    init {
        setupInitialScreen()
    }

    /**
     * Runs the same setup as init. In edit mode this starts a fresh load, which replaces an Error
     * state.
     */
    fun onRepeatButtonClicked() {
        setupInitialScreen()
    }

    /**
     * The separate bound fields are cleared too; otherwise the next weight or capacity change
     * would copy the old values back into the freshly emptied filters.
     */
    fun onResetButtonClicked() {
        capacityFrom = null
        capacityTo = null
        cargoWeightFrom = null
        cargoWeightTo = null
        updateFiltersAndShowScreenData(createEmptyCargosFilters())
    }

    fun onLoadingSitesChanged(sites: Set<Site>) = updateFiltersAndShowScreenData(screenData.cargosFilters.copy(loadingSites = sites))

    fun onUnloadingSitesChanged(sites: Set<Site>) = updateFiltersAndShowScreenData(screenData.cargosFilters.copy(unloadingSites = sites))

    /**
     * The chosen start is moved to the start of its day. A stored end earlier than that is pulled
     * up to it; for example, an end on the 5th and a start picked on the 10th leave both on the
     * 10th. A missing end stays missing.
     */
    fun onPeriodStartChanged(periodStart: DateTime) {
        val periodEnd = screenData.cargosFilters.periodEnd
        val correctPeriodStart = changeTimeToStartOfDayUTC(periodStart)
        val correctPeriodEnd = if (periodEnd == null) {
            null
        } else if (periodEnd.isBefore(correctPeriodStart)) {
            correctPeriodStart
        } else {
            periodEnd
        }
        val newFilters = screenData.cargosFilters.copy(periodStart = correctPeriodStart, periodEnd = correctPeriodEnd)
        updateFiltersAndShowScreenData(newFilters)
    }

    /**
     * Mirror of onPeriodStartChanged: a start later than the new end-of-range day is pulled down
     * to it, so start never ends up after end.
     */
    fun onPeriodEndChanged(periodEnd: DateTime) {
        val periodStart = screenData.cargosFilters.periodStart
        val correctPeriodEnd = changeTimeToStartOfDayUTC(periodEnd)
        val correctPeriodStart = if (periodStart == null) {
            null
        } else if (periodStart.isAfter(correctPeriodEnd)) {
            correctPeriodEnd
        } else {
            periodStart
        }
        val newFilters = screenData.cargosFilters.copy(periodStart = correctPeriodStart, periodEnd = correctPeriodEnd)
        updateFiltersAndShowScreenData(newFilters)
    }

    /**
     * Clearing one bound leaves the other untouched, so the remaining bound is no longer clamped
     * against anything.
     */
    fun onPeriodStartCleared() = updateFiltersAndShowScreenData(screenData.cargosFilters.copy(periodStart = null))

    fun onPeriodEndCleared() = updateFiltersAndShowScreenData(screenData.cargosFilters.copy(periodEnd = null))

    fun onExpressPaymentChanged(isExpressPayment: Boolean) = updateFiltersAndShowScreenData(screenData.cargosFilters.copy(isExpressPayment = isExpressPayment))

    /**
     * Toggles membership while keeping insertion order. With [A, B], toggling B gives [A]; with
     * [A], toggling B gives [A, B] with B appended.
     */
    fun onPlacementTypeChanged(placementType: PlacementType) {
        val newPlacementTypes = screenData.cargosFilters.placementTypes.toMutableList()
        val indexToRemove = newPlacementTypes.indexOf(placementType)
        if (indexToRemove == -1) {
            newPlacementTypes.add(placementType)
        } else {
            newPlacementTypes.removeAt(indexToRemove)
        }
        updateFiltersAndShowScreenData(screenData.cargosFilters.copy(placementTypes = newPlacementTypes.toList()))
    }

    fun onOnlyDirectRunChanged(isOnlyDirectRun: Boolean) = updateFiltersAndShowScreenData(screenData.cargosFilters.copy(onlyDirectRun = isOnlyDirectRun))

    /**
     * Unlike the other filter edits, this skips generateAndUpdateName, so switching notifications
     * never changes the subscription name.
     */
    fun onNotificationsChanged(isNotificationsEnabled: Boolean) {
        updateFilters(screenData.cargosFilters.copy(isNotificationsEnabled = isNotificationsEnabled))
        setScreenStateToIdle()
    }

    fun onTrailerTypesChanged(trailerTypes: Set<TrailerType>) = updateFiltersAndShowScreenData(screenData.cargosFilters.copy(trailerTypes = trailerTypes))

    /**
     * Auto-generation is switched off before the name is stored, so later filter edits leave the
     * typed name alone. If the typed text is empty, getSubscriptionName still falls back to a
     * generated name on save.
     */
    fun onSubscriptionNameChangedByUser(name: String) {
        disableNameAutoGeneration()
        updateName(name)
        setScreenStateToIdle()
    }

    fun onLoadingSitesSelectionClicked() = sendScreenEvent(CargoSubscriptionCreatingScreenEvent.NavigateToLoadingSitesSelectionEvent(screenData.cargosFilters.loadingSites))

    fun onUnloadingSitesSelectionClicked() = sendScreenEvent(CargoSubscriptionCreatingScreenEvent.NavigateToUnloadingSitesSelectionEvent(screenData.cargosFilters.unloadingSites))

    /**
     * The picker gets the current start, or today when none is set, plus today's date as a second
     * value. The !! throws if the day conversion returns null.
     */
    fun onPeriodStartClicked() {
        val filters = screenData.cargosFilters
        val todayDate = changeTimeToStartOfDayUTC(createTodayDate())!!
        val periodStartCalculated = filters.periodStart ?: todayDate
        sendScreenEvent(CargoSubscriptionCreatingScreenEvent.ShowPeriodStartSelectionEvent(periodStartCalculated, todayDate))
    }

    fun onPeriodEndClicked() {
        val filters = screenData.cargosFilters
        val todayDate = changeTimeToStartOfDayUTC(createTodayDate())!!
        val periodEndCalculated = filters.periodEnd ?: todayDate
        sendScreenEvent(CargoSubscriptionCreatingScreenEvent.ShowPeriodEndSelectionEvent(periodEndCalculated, todayDate))
    }

    fun onTrailerTypesSelectionClicked() = sendScreenEvent(CargoSubscriptionCreatingScreenEvent.NavigateToTrailerTypesSelectionEvent(screenData.cargosFilters.trailerTypes))

    /**
     * The saving flag is raised before the empty check. On the empty branch it stays raised until
     * the screen reports the error closed through onSubscriptionSavingErrorClosed. "Empty" means
     * equal to a default CargosFilters().
     */
    fun onSaveButtonClicked() {
        val cargosFilters = screenData.cargosFilters
        val isEmptyCargosFilters = cargosFilters == createEmptyCargosFilters()
        changeSubscriptionSavingState(true)
        if (!isEmptyCargosFilters) {
            saveCargoSubscription(cargosFilters)
        } else {
            sendScreenEvent(CargoSubscriptionCreatingScreenEvent.ShowEmptySubscriptionCreatingErrorEvent)
        }
    }

    fun onSubscriptionSavingErrorClosed() = changeSubscriptionSavingState(false)

    fun onDirectionFromReset() {
        updateFiltersAndShowScreenData(screenData.cargosFilters.copy(loadingSites = emptySet()))
    }

    fun onDirectionToReset() {
        updateFiltersAndShowScreenData(screenData.cargosFilters.copy(unloadingSites = emptySet()))
    }

    /**
     * Loading and unloading sets trade places in a single filters update, so the name is
     * regenerated only once.
     */
    fun onSwapDirection() {
        val oldLoadingSites = screenData.cargosFilters.loadingSites
        val oldUnloadingSites = screenData.cargosFilters.unloadingSites
        updateFiltersAndShowScreenData(screenData.cargosFilters.copy(loadingSites = oldUnloadingSites, unloadingSites = oldLoadingSites))
    }

    /**
     * Both bounds are replaced at once. A null value means that side of the range is unset.
     */
    fun onCargoWeightChanged(from: Double?, to: Double?) {
        cargoWeightFrom = from
        cargoWeightTo = to
        updateCargoWeightAndCapacityValues()
    }

    fun onCargoCapacityChanged(from: Double?, to: Double?) {
        capacityFrom = from
        capacityTo = to
        updateCargoWeightAndCapacityValues()
    }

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
     * All four bound fields are written together, so whichever one changed, the filters always
     * match the fields.
     */
    private fun updateCargoWeightAndCapacityValues() {
        val updatedFilters = screenData.cargosFilters.copy(cargoWeightFrom = cargoWeightFrom, cargoWeightTo = cargoWeightTo, capacityFrom = capacityFrom, capacityTo = capacityTo)
        updateFiltersAndShowScreenData(updatedFilters)
    }

    /**
     * Edit mode loads asynchronously in viewModelScope. Create mode just publishes the current
     * screenData as Idle.
     */
    private fun setupInitialScreen() {
        if (isEditingInProgress) {
            viewModelScope.launch { loadCargoSubscriptionDetails() }
        } else {
            setScreenStateToIdle()
        }
    }

    /**
     * The Loading state carries the current screenData. Success fills the form, and Error switches
     * the screen to the Error state holding the loading error.
     */
    private suspend fun loadCargoSubscriptionDetails() {
        setScreenStateToLoading()
        val loadingResult = cargoSubscriptionModel.getCargoSubscriptionDetails(cargoSubscriptionId!!)
        if (loadingResult is ExecutionResult.Success) {
            onCargoSubscriptionDetailsReceived(loadingResult)
        } else if (loadingResult is ExecutionResult.Error) {
            onCargoSubscriptionDetailsLoadingError(loadingResult)
        }
    }

    /**
     * The auto-name flag is decided from the filters as stored, before expired dates are dropped.
     * The screen data is then built from the cleaned filters.
     */
    private fun onCargoSubscriptionDetailsReceived(loadingResultSuccess: ExecutionResult.Success<CargoSubscriptionDetails>) {
        val cargoSubscriptionDetails = loadingResultSuccess.data
        val cargosFilters = convertSubscriptionDetailsToCargosFilters(cargoSubscriptionDetails)
        val subscriptionName = cargoSubscriptionDetails.name
        checkIsNameAutoGenerated(subscriptionName, cargosFilters)
        checkCargoFiltersAndUpdateScreenData(subscriptionName, cargosFilters)
        setScreenStateToIdle()
    }

    /**
     * Auto-generation stays on only when the stored name equals the name the creator produces for
     * the stored filters; any other stored name is treated as user-chosen.
     */
    private fun checkIsNameAutoGenerated(subscriptionName: String?, cargosFilters: CargosFilters) {
        val nameExpected = subscriptionNameCreator.create(cargosFilters)
        isNameAutoGenerationEnabled = subscriptionName == nameExpected
    }

    private fun checkCargoFiltersAndUpdateScreenData(subscriptionName: String?, cargosFilters: CargosFilters) {
        val periodStart = cargosFilters.periodStart
        val periodEnd = cargosFilters.periodEnd
        // A stored period date strictly before the start of today is replaced with null, so an
        // expired period never comes back into the form.
        val correctCargosFilters = cargosFilters.copy(periodStart = removeDateIfBeforeNow(periodStart), periodEnd = removeDateIfBeforeNow(periodEnd))
        // With auto-generation on, the name is rebuilt from the cleaned filters, so dropping an
        // expired date is reflected in the name as well.
        val finalSubscriptionName = if (isNameAutoGenerationEnabled) {
            subscriptionNameCreator.create(correctCargosFilters)
        } else {
            subscriptionName
        }
        // isCanReset is true as soon as any filter differs from a default CargosFilters().
        val isFiltersChanged = correctCargosFilters != createEmptyCargosFilters()
        screenData = screenData.copy(cargosFilters = correctCargosFilters, isCanReset = isFiltersChanged, cargoSubscriptionName = finalSubscriptionName)
    }

    /**
     * Compares against today's start of day from createTodayDate, so a date on today or later is
     * kept and only earlier dates become null. Null input returns null.
     */
    private fun removeDateIfBeforeNow(date: DateTime?): DateTime? {
        return if (date != null) {
            val isInPast = date.isBefore(createTodayDate())
            if (isInPast) {
                null
            } else {
                date
            }
        } else {
            null
        }
    }

    private fun createTodayDate(): DateTime?
        = changeTimeToStartOfDayUTC(DateTime.now())

    private fun onCargoSubscriptionDetailsLoadingError(loadingResult: ExecutionResult.Error) = setScreenStateToError(loadingResult.error)

    /**
     * The save runs in viewModelScope. Edit mode chooses update over create, and both read the
     * name from getSubscriptionName.
     */
    private fun saveCargoSubscription(cargosFilters: CargosFilters) {
        viewModelScope.launch {
            if (isEditingInProgress) {
                updateCargoSubscription(cargosFilters)
            } else {
                createCargoSubscription(cargosFilters)
            }
        }
    }

    /**
     * On success the saving flag is cleared and a saved event is sent. On error the flag is
     * cleared, Idle is republished and the error is forwarded as an event.
     */
    private suspend fun updateCargoSubscription(cargosFilters: CargosFilters) {
        val subscriptionId = cargoSubscriptionId!!
        val subscriptionName = getSubscriptionName(cargosFilters)
        val updatingResult = cargoSubscriptionModel.updateCargoSubscription(subscriptionId, subscriptionName, cargosFilters)
        if (updatingResult is CreateCargoSubscriptionExecutionResult.Success) {
            onCargoSubscriptionSaved()
        } else if (updatingResult is CreateCargoSubscriptionExecutionResult.Error) {
            onCargoSubscriptionUpdatingError(updatingResult)
        }
    }

    private fun onCargoSubscriptionUpdatingError(updatingResult: CreateCargoSubscriptionExecutionResult.Error) {
        changeSubscriptionSavingState(false)
        setScreenStateToIdle()
        sendScreenEvent(CargoSubscriptionCreatingScreenEvent.ShowSubscriptionUpdatingErrorEvent(updatingResult.error))
    }

    private suspend fun createCargoSubscription(cargosFilters: CargosFilters) {
        val subscriptionName = getSubscriptionName(cargosFilters)
        val savingResult = cargoSubscriptionModel.createCargoSubscription(subscriptionName, cargosFilters)
        if (savingResult is CreateCargoSubscriptionExecutionResult.Success) {
            onCargoSubscriptionSaved()
        } else if (savingResult is CreateCargoSubscriptionExecutionResult.Error) {
            onCargoSubscriptionCreatingError(savingResult)
        }
    }

    /**
     * A null or empty name in screenData falls back to one generated from the filters being saved.
     * For example, a user who clears the field to "" gets the generated name.
     */
    private fun getSubscriptionName(cargosFilters: CargosFilters): String {
        val nameByUser = screenData.cargoSubscriptionName
        return if (nameByUser.isNullOrEmpty()) {
            subscriptionNameCreator.create(cargosFilters)
        } else {
            nameByUser
        }
    }

    private fun onCargoSubscriptionSaved() {
        changeSubscriptionSavingState(false)
        sendScreenEvent(CargoSubscriptionCreatingScreenEvent.ShowSubscriptionSavedEvent)
    }

    private fun onCargoSubscriptionCreatingError(savingResult: CreateCargoSubscriptionExecutionResult.Error) {
        changeSubscriptionSavingState(false)
        setScreenStateToIdle()
        sendScreenEvent(CargoSubscriptionCreatingScreenEvent.ShowSubscriptionCreatingErrorEvent(savingResult.error))
    }

    /**
     * The common path for filter edits. The order matters: the name is generated from screenData
     * after the new filters have been stored, and only then is the state published.
     */
    private fun updateFiltersAndShowScreenData(filters: CargosFilters) {
        updateFilters(filters)
        generateAndUpdateName()
        setScreenStateToIdle()
    }

    private fun updateFilters(filters: CargosFilters) {
        val isFiltersChanged = filters != createEmptyCargosFilters()
        screenData = screenData.copy(cargosFilters = filters, isCanReset = isFiltersChanged)
    }

    /**
     * Does nothing once the user has taken over the name, so a typed name survives filter edits.
     */
    private fun generateAndUpdateName() {
        if (!isNameAutoGenerationEnabled) {
            return
        }
        val nameGenerated = subscriptionNameCreator.create(screenData.cargosFilters)
        updateName(nameGenerated)
    }

    private fun disableNameAutoGeneration() {
        isNameAutoGenerationEnabled = false
    }

    /**
     * Equal names skip the copy, so screenData keeps its current instance.
     */
    private fun updateName(name: String) {
        if (screenData.cargoSubscriptionName == name) {
            return
        }
        screenData = screenData.copy(cargoSubscriptionName = name)
    }

    private fun setScreenStateToIdle() {
        mutableScreenState.value = CargoSubscriptionCreatingScreenState.Idle(screenData)
    }

    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = CargoSubscriptionCreatingScreenState.Error(error)
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = CargoSubscriptionCreatingScreenState.SubscriptionLoading(screenData)
    }

    /**
     * Also republishes Idle, which replaces whatever Loading or Error state was showing.
     */
    private fun changeSubscriptionSavingState(isSubscriptionSaving: Boolean) {
        screenData = screenData.copy(isSubscriptionSaving = isSubscriptionSaving)
        setScreenStateToIdle()
    }

    /**
     * send is a suspend function, so each event is sent in its own viewModelScope coroutine.
     */
    private fun sendScreenEvent(event: CargoSubscriptionCreatingScreenEvent) {
        viewModelScope.launch { screenEventChannel.send(event) }
    }

    private fun createEmptyScreenData() = CargoSubscriptionCreatingScreenData(createEmptyCargosFilters())

    private fun createEmptyCargosFilters() = CargosFilters()

    /**
     * Besides building the filters, this writes the four bound fields so that a later change to
     * one bound keeps the loaded values of the others. The capability bounds are copied straight
     * into the filters and have no separate fields.
     */
    private fun convertSubscriptionDetailsToCargosFilters(cargoSubscriptionDetails: CargoSubscriptionDetails): CargosFilters {
        cargoWeightFrom = cargoSubscriptionDetails.cargoWeightFrom
        cargoWeightTo = cargoSubscriptionDetails.cargoWeightTo
        capacityFrom = cargoSubscriptionDetails.capacityFrom
        capacityTo = cargoSubscriptionDetails.capacityTo
        return CargosFilters(
            loadingSites = cargoSubscriptionDetails.loadingSites,
            unloadingSites = cargoSubscriptionDetails.unloadingSites,
            onlyDirectRun = cargoSubscriptionDetails.onlyDirectRun,
            isNotificationsEnabled = cargoSubscriptionDetails.isNotificationsEnabled,
            periodStart = cargoSubscriptionDetails.periodStart,
            periodEnd = cargoSubscriptionDetails.periodEnd,
            trailerTypes = cargoSubscriptionDetails.trailerTypes,
            isExpressPayment = cargoSubscriptionDetails.isExpressPayment,
            cargoWeightFrom = cargoWeightFrom,
            cargoWeightTo = cargoWeightTo,
            capacityFrom = capacityFrom,
            capacityTo = capacityTo,
            capabilityFrom = cargoSubscriptionDetails.capabilityFrom,
            capabilityTo = cargoSubscriptionDetails.capabilityTo,
            placementTypes = cargoSubscriptionDetails.placementTypes
        )
    }

    /**
     * Callers treat the result as the start of the given day. onPeriodStartClicked and
     * onPeriodEndClicked rely on a non-null result for a non-null date.
     */
    private fun changeTimeToStartOfDayUTC(date: DateTime?): DateTime? =
            DateUtils.resetDatesTimezoneHoursMinutesSecondsMillis(date)
}
