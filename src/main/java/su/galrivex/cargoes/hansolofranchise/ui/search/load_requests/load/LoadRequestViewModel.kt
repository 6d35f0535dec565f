/*
 * Drives the form for creating a load request: it fetches carrier contractors and trailer types,
 * collects the user's edits, validates them and posts one request through LoadsModel. Two stores
 * hold the state. LoadRequestFieldSet keeps the validated fields and their errors. The immutable
 * LoadRequestScreenData snapshot, replaced through copy, keeps everything the UI draws. Each
 * handler first updates one or both stores, then refreshScreenState copies the field set's values
 * and errors into the snapshot and publishes it on a StateFlow. One-shot navigation goes through
 * an unbounded channel exposed as a Flow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics
import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.SearchCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor
import su.galrivex.cargoes.hansolofranchise.core.entities.Cost
import su.galrivex.cargoes.hansolofranchise.core.entities.DateRangeInDateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.LoadLocation
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.extensions.substringOrNull
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsCreateRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.loads.LoadsModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast

class LoadRequestViewModel(
    private val loadsModel: LoadsModel,
    private val userResourceModel: UserResourcesModel,
    private val filters: CargosFilters?
) : ViewModel() {

    /**
     * Kept so a new submission cancels the previous one and only the latest result is handled.
     */
    private var createLoadRequestJob: Job? = null
    /**
     * Kept so refreshData can cancel a running load before starting another.
     */
    private var loadDataJob: Job? = null

    /**
     * Holds the contractor, trailer type, lifting capacity, sites, date and time fields with their
     * validation errors; createDataFromFieldSet copies these eight into screenData.
     */
    private var fieldSet: LoadRequestFieldSet = LoadRequestFieldSet(filters)

    /**
     * Working snapshot that handlers replace with copy; the UI sees it only after
     * updateScreenState pushes it into mutableScreenState.
     */
    private var screenData: LoadRequestScreenData = LoadRequestScreenData()

    /**
     * Unlimited capacity means send never suspends, and events queue up while no collector is
     * attached.
     */
    private val screenEventChannel = Channel<LoadRequestScreenEvent>(Channel.UNLIMITED)

    private val mutableScreenState = MutableStateFlow(screenData)

    private val liftingCapacityValue: String
        get() = fieldSet.liftingCapacityField.value?.replace(CHAR_COMMA, CHAR_DOT).orEmpty()

    /**
     * The stored text uses a comma as the decimal sign (see convertStringToDecimalInput), so it is
     * turned back into a dot before parsing, e.g. "12,5" becomes 12.5; empty text gives null.
     */
    private val carrierRateValue: Double?
        get() = screenData.carrierRateField.value?.replace(CHAR_COMMA, CHAR_DOT)?.toDoubleOrNull()

    private val costPerKmValue: Double?
        get() = screenData.costPerKmField.value?.replace(CHAR_COMMA, CHAR_DOT)?.toDoubleOrNull()

    /**
     * Whitespace-only text becomes an empty string, not null.
     */
    private val commentValue: String?
        get() = screenData.commentField.value?.trim()

    /**
     * Placed after the fields it touches: viewModelScope runs on the immediate main dispatcher, so
     * the launched load can start at once and write mutableScreenState.
     */
    init {
        refreshData()
    }

    val screenStateFlow: StateFlow<LoadRequestScreenData> get() =
        mutableScreenState.asStateFlow()

    /**
     * receiveAsFlow hands each event to just one collector and removes it from the channel.
     */
    val screenEventFlow: Flow<LoadRequestScreenEvent> get() =
        screenEventChannel.receiveAsFlow()

    fun onTryAgain() {
        refreshData()
    }

    fun onContractorSelected(contractor: CarrierContractor) {
        LoadMeAnalytics.sendSelectContractorEvent()

        fieldSet.onContractorSelected(contractor)
        refreshScreenState()
    }

    fun onTrailerTypeSelected(type: TrailerType) {
        LoadMeAnalytics.sendSelectTrailerEvent()

        fieldSet.onTrailerTypeSelected(type)
        refreshScreenState()
    }

    /**
     * Any non-digit input is dropped and the previous value stays; an empty string passes the
     * check, so the field can be cleared.
     */
    fun onLiftingCapacityChanged(value: String) {
        if (!TextUtils.isDigitsOnly(value)) return

        fieldSet.onLiftingCapacityChanged(value)
        refreshScreenState()
    }

    /**
     * A coroutine is needed only because sendEvent suspends; with the unlimited channel the send
     * completes at once.
     */
    fun onLoadingSitesSelectionClicked() {
        LoadMeAnalytics.sendDirectionFromEvent()

        viewModelScope.launch {
            sendEvent(
                LoadRequestScreenEvent.NavigateToLoadingSitesSelectionEvent(screenData.loadingSites)
            )
        }
    }

    fun onUnloadingSitesSelectionClicked() {
        LoadMeAnalytics.sendDirectionToEvent()

        viewModelScope.launch {
            sendEvent(
                LoadRequestScreenEvent.NavigateToUnloadingSitesSelectionEvent(screenData.unloadingSites)
            )
        }
    }

    fun onLoadingSitesResetClicked() {
        onLoadingSitesChanged(emptySet())
    }

    fun onUnloadingSitesResetClicked() {
        onUnloadingSitesChanged(emptySet())
    }

    /**
     * The field set gets null for no selection, and createLoadingSitesField turns that null back
     * into an empty set for the screen.
     */
    fun onLoadingSitesChanged(sites: Set<Site>) {
        fieldSet.onLoadingSitesChanged(sites.ifEmpty { null })
        refreshScreenState()
    }

    fun onUnloadingSitesChanged(sites: Set<Site>) {
        fieldSet.onUnloadingSitesChanged(sites.ifEmpty { null })
        refreshScreenState()
    }

    /**
     * The flag lives in both stores: screenData feeds the request body, and the field set uses it
     * for its own state.
     */
    fun onUnloadingAllDirectionsChanged(value: Boolean) {
        if (value) LoadMeAnalytics.sendDirectionToAnyEvent()

        screenData = screenData.copy(
            unloadingAllDirections = value
        )
        fieldSet.onUnloadingAllDirectionsChanged(value)
        refreshScreenState()
    }

    /**
     * Rejected input returns null and leaves the previous text in place; accepted text is stored
     * with a comma as the decimal sign.
     */
    fun onCarrierRateFieldChanged(value: String) {
        val convertedValue = convertStringToDecimalInput(value) ?: return

        screenData = screenData.copy(
            carrierRateField = screenData.carrierRateField.copy(value = convertedValue)
        )
        refreshScreenState()
    }

    fun onCostPerKmFieldChanged(value: String) {
        val convertedValue = convertStringToDecimalInput(value) ?: return

        screenData = screenData.copy(
            costPerKmField = screenData.costPerKmField.copy(value = convertedValue)
        )
        refreshScreenState()
    }

    /**
     * The chip's date is formatted as input text and passed to onDateChanged, so chips and typed
     * dates take the same path; only two chip values send analytics.
     */
    fun onChipLoadingDateChanged(value: ChipLoadingDate) {
        when (value) {
            ChipLoadingDate.Tomorrow -> LoadMeAnalytics.sendDateTomorrowEvent()
            ChipLoadingDate.AfterTomorrow -> LoadMeAnalytics.sendDateAfterTomorrowEvent()
            else -> Unit
        }

        onDateChanged(
            JodaFormatPatterns.dayMonthYearForInput(value.date)
        )
    }

    /**
     * The date is re-read from the date text. If it parses to midnight on the 10th, plusOneDay
     * yields 23:59:59 on the 11th, and a finish time of "1800" then turns that into 18:00:59 on
     * the 11th.
     */
    fun onPlusOneDayChecked(value: Boolean) {
        if (value) LoadMeAnalytics.sendPlusOneDayEvent()

        val rawDate = screenData.dateField.value.orEmpty()
        val dateFrom = DateUtils.dateFromInputString(rawDate)
        val dateTo = if (value) dateFrom?.plusOneDay() else dateFrom

        screenData = screenData.copy(
            dateFrom = getStartDateTime(screenData.startTimeField.value, dateFrom),
            dateTo = getFinishDateTime(screenData.finishTimeField.value, dateTo),
            plusOneDay = value,
        )
        updateTimeIntervalValidations()
        refreshScreenState()
    }

    /**
     * screenData must hold the new dates before updateTimeIntervalValidations reads them. If the
     * text does not parse, both dates become null, because the time helpers return null for a null
     * date.
     */
    fun onDateChanged(value: String?) {
        val plusOneDay = screenData.plusOneDay

        val dateFrom = DateUtils.dateFromInputString(value.orEmpty())
        val dateTo = if (plusOneDay) dateFrom?.plusOneDay() else dateFrom
        val chipLoadingDate = ChipLoadingDate.findDate(dateFrom)

        screenData = screenData.copy(
            dateFrom = getStartDateTime(screenData.startTimeField.value, dateFrom),
            dateTo = getFinishDateTime(screenData.finishTimeField.value, dateTo),
            chipLoadingDateSelected = chipLoadingDate
        )
        updateTimeIntervalValidations()
        fieldSet.onDateChanged(value)
        refreshScreenState()
    }

    /**
     * The time text is read as HHmm, so "0930" sets dateFrom to 09:30:00 on its current day.
     */
    fun onStartTimeChanged(value: String) {
        screenData = screenData.copy(
            dateFrom = getStartDateTime(value, screenData.dateFrom),
        )
        updateTimeIntervalValidations()
        fieldSet.onStartTimeChanged(value)
        refreshScreenState()
    }

    /**
     * The finish time always gets 59 seconds, so "1830" gives 18:30:59.
     */
    fun onFinishTimeChanged(value: String) {
        screenData = screenData.copy(
            dateTo = getFinishDateTime(timeString = value, dateTo = screenData.dateTo)
        )

        updateTimeIntervalValidations()
        fieldSet.onFinishTimeChanged(value)
        refreshScreenState()
    }

    fun onAnyTimeIntervalChecked(value: Boolean) {
        // The new flag must be set first: the date/time helpers read it from screenData
        screenData = screenData.copy(
            anyTimeInterval = value
        )
        // A null time string gives the full-day bounds, 00:00:00 and 23:59:59, in both modes.
        // Unchecking therefore resets the dates to the whole day even if the time fields hold
        // text.
        screenData = screenData.copy(
            dateFrom = getStartDateTime(timeString = null, dateFrom = screenData.dateFrom),
            dateTo = getFinishDateTime(timeString = null, dateTo = screenData.dateTo),
            startTimeField = screenData.startTimeField.copy(enabled = !value),
            finishTimeField = screenData.finishTimeField.copy(enabled = !value),
        )
        setAnyTimeInterval(value)
        refreshScreenState()
    }

    fun onCommentChanged(value: String) {
        screenData = screenData.copy(
            commentField = screenData.commentField.copy(value = value)
        )
        refreshScreenState()
    }

    /**
     * Validation runs before the check, and the screen is refreshed either way, so errors show
     * when the form is invalid and isUpdating shows when it is sent.
     */
    fun onCreateLoadRequest() {
        fieldSet.validate()

        if (fieldSet.isValid()) {
            if (filters == null) LoadMeAnalytics.sendSaveEvent()
            else SearchCargoesAnalytics.sendEmptyResultCreateLoadMeCompletedClickEvent(filters)

            createLoadRequest()
        }
        refreshScreenState()
    }

    /**
     * Cancel and back both pop with an empty id list; only onRequestCreated passes real ids.
     */
    fun onCancelLoadRequest() {
        LoadMeAnalytics.sendCancelEvent()

        viewModelScope.launch {
            sendPopBackStackEvent(emptyList())
        }
    }

    fun onBackPressed() {
        LoadMeAnalytics.sendBackEvent()

        viewModelScope.launch {
            sendPopBackStackEvent(emptyList())
        }
    }

    /**
     * Cancelling first means a retry never overlaps a running load; the loading state is published
     * before fetching starts.
     */
    private fun refreshData() {
        loadDataJob?.cancel()
        loadDataJob = viewModelScope.launch {
            setScreenStateToLoading()
            loadData()
        }
    }

    /**
     * isUpdating is set here but not published; onCreateLoadRequest publishes it with its
     * refreshScreenState call after this returns.
     */
    private fun createLoadRequest() {
        setScreenStateToUpdating(true)

        createLoadRequestJob?.cancel()
        createLoadRequestJob = viewModelScope.launch {
            // A single request body goes in a one-element list; missing ids in the reply become an
            // empty list.
            when (val result = loadsModel.createRequest(listOf(createRequestBody()))) {
                is ExecutionResult.Error -> onCreateRequestError(result)
                is ExecutionResult.Success -> onRequestCreated(result.data.ids.orEmpty())
            }
        }
    }

    /**
     * Each async is awaited right away, so trailer types are fetched only after contractors
     * return. A failure of either puts the screen into the error state, from which onTryAgain
     * reloads.
     */
    private suspend fun loadData() {
        coroutineScope {
            val carrierContractors = async { getCarrierContractors() }.await()
            val trailerTypesList = async { getAvailableTrailerTypes() }.await()

            if (carrierContractors == null || trailerTypesList == null) {
                setScreenStateToError()
                return@coroutineScope
            }

            // A contractor is chosen automatically only when exactly one exists; with none
            // firstOrNull gives null, and with two or more the user must pick.
            val selectedContractor = if (carrierContractors.size <= 1) carrierContractors.firstOrNull() else null
            screenData = screenData.copy(
                isLoading = false,
                isError = false,
                contractors = carrierContractors,
                contractorSelected = selectedContractor,
                contractorError = null,
                trailerTypes = trailerTypesList,
                trailerTypeError = null
            )

            if (selectedContractor != null) {
                fieldSet.onContractorSelected(selectedContractor)
            }

            // Lifting capacity is reset to the default on every successful load, including
            // retries.
            fieldSet.onLiftingCapacityChanged(DEF_LIFTING_CAPACITY.toString())

            refreshScreenState()
        }
    }

    /**
     * Errors map to null, which loadData treats as a failed load.
     */
    private suspend fun getCarrierContractors(): List<CarrierContractor>? {
        return loadsModel.getCarrierContractors().run {
            when (this) {
                is ExecutionResult.Error -> null
                is ExecutionResult.Success -> data.items
            }
        }
    }

    private suspend fun getAvailableTrailerTypes(): List<TrailerType>? {
        return userResourceModel.getAvailableTrailerTypes().run {
            when (this) {
                is ExecutionResult.Error -> null
                is ExecutionResult.Success -> data
            }
        }
    }

    /**
     * Clears isUpdating and publishes it so the form can be used again. Expected errors show the
     * server message, which showErrorMessage swaps for a generic text when blank; any other error
     * shows a fixed message.
     */
    private fun onCreateRequestError(error: ExecutionResult.Error) {
        setScreenStateToUpdating(false)
        updateScreenState()

        when (val err = error.error) {
            is ExecutionError.Expected -> showErrorMessage(err.data.message)
            else -> showErrorMessage(ResourcesUtils.getString(R.string.error_something_went_wrong))
        }
    }

    private suspend fun onRequestCreated(ids: List<String>) {
        showMessageToast(ResourcesUtils.getString(R.string.description_load_request_created))
        sendPopBackStackEvent(ids)
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true, isError = false, isUpdating = false)
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isLoading = false, isError = true, isUpdating = false)
        updateScreenState()
    }

    /**
     * Does not publish; callers must follow it with updateScreenState or refreshScreenState.
     */
    private fun setScreenStateToUpdating(isUpdating: Boolean) {
        screenData = screenData.copy(isUpdating = isUpdating)
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private suspend fun sendPopBackStackEvent(ids: List<String>) {
        sendEvent(LoadRequestScreenEvent.PopBackStack(ids))
    }

    private suspend fun sendEvent(event: LoadRequestScreenEvent) {
        screenEventChannel.send(event)
    }

    /**
     * The field set is the source for its eight fields; rates, comment, dates and flags live only
     * in screenData and are left as they are.
     */
    private fun refreshScreenState() {
        createDataFromFieldSet()
        updateScreenState()
    }

    /**
     * Both null and empty messages fall back to the unknown-error string.
     */
    private fun showErrorMessage(error: String?) {
        val text = error.orEmpty().ifEmpty { ResourcesUtils.getString(R.string.unknown_error) }
        showErrorToast(text)
    }

    /**
     * Dots become commas first, and the text is then rejected (null) if it starts with a
     * non-digit, has more than one comma or holds any other character. Examples: "12.5" gives
     * "12,5", while ".5", "1,2,3" and "12a" give null. Empty text is returned unchanged so the
     * field can be cleared.
     */
    private fun convertStringToDecimalInput(value: String): String? {
        val preRegex = Regex("[0-9,.]+")
        val fixedInput = value.replace(CHAR_DOT, CHAR_COMMA)
        val firstChar = fixedInput.firstOrNull()
        if (firstChar != null && !firstChar.isDigit()) return null

        val commaCount = fixedInput.count { it == CHAR_COMMA }
        if (commaCount > 1) return null

        if (fixedInput.isNotEmpty() && !fixedInput.matches(preRegex)) return null

        return fixedInput
    }

    /**
     * A null hour or minute, or a value out of range such as hour 25 or minute 60, leaves the
     * date-time as it was; otherwise milliseconds are set to zero.
     */
    private fun setNewTime(dateTime: DateTime, hours: Int?, minutes: Int?, seconds: Int? = null): DateTime {
        if (hours == null || minutes == null) return dateTime

        val newSeconds = seconds ?: ZERO
        return if (hours < HOURS_24 && minutes < MINUTES_OR_SECONDS_60 && newSeconds < MINUTES_OR_SECONDS_60) {
            dateTime.withTime(hours, minutes, newSeconds, ZERO)
        } else dateTime
    }

    // Last second of the following day
    private fun DateTime.plusOneDay(): DateTime =
        plusDays(2).minusSeconds(1)

    /**
     * Called only after fieldSet.isValid(). Dates are written with PATTERN_DATE, sites without a
     * value are dropped, and unparsable or empty rates and lifting capacity become null.
     */
    private fun createRequestBody(): LoadsCreateRequestBody {
        val dateFrom = screenData.dateFrom
        val dateTo = screenData.dateTo
        val dateRange = DateRangeInDateTime(
            from = dateFrom?.toString(PATTERN_DATE),
            to = dateTo?.toString(PATTERN_DATE)
        )
        val newPricePerKm = Cost(null, costPerKmValue)
        val newPrice = Cost(null, carrierRateValue)
        // Throws if no contractor is set; this relies on validation having required one.
        val newCarrierContractor = fieldSet.contractorField.value!!
        val newTrailerType = fieldSet.trailerTypeField.value?.name.orEmpty()
        val newLiftingCapacity = liftingCapacityValue.toDoubleOrNull()
        val loadingTerminals = fieldSet.loadingSitesField.value?.mapNotNull { it.value }.orEmpty()
        val unloadingTerminals = fieldSet.unloadingSitesField.value?.mapNotNull { it.value }.orEmpty()
        val loadingLocation = LoadLocation(null, loadingTerminals)
        val unloadingLocation = LoadLocation(null, unloadingTerminals)

        return LoadsCreateRequestBody(
            contractor = newCarrierContractor,
            trailerType = newTrailerType,
            liftingCapacity = newLiftingCapacity,
            loadings = loadingLocation,
            unloadings = unloadingLocation,
            unloadingAllDirections = screenData.unloadingAllDirections,
            costPerKilometer = newPricePerKm,
            carrierRate = newPrice,
            dateRange = dateRange,
            comment = commentValue
        )
    }

    /**
     * Hours come from characters 0..1 and minutes from 2..3 of the time text. Missing or
     * non-numeric parts, or the any-time flag, give 00:00, e.g. null gives midnight of dateFrom.
     */
    private fun getStartDateTime(timeString: String?, dateFrom: DateTime?): DateTime? {
        var hours = if (!screenData.anyTimeInterval) timeString?.substringOrNull(0..1)?.toIntOrNull() ?: ZERO else ZERO
        var minutes = if (!screenData.anyTimeInterval) timeString?.substringOrNull(2..3)?.toIntOrNull() ?: ZERO else ZERO
        return dateFrom?.let { setNewTime(it, hours, minutes) }
    }

    /**
     * Defaults are 23:59 and seconds are always 59, so the range runs to the end of the chosen
     * minute or day.
     */
    private fun getFinishDateTime(timeString: String?, dateTo: DateTime?): DateTime? {
        var hours = if (!screenData.anyTimeInterval) timeString?.substringOrNull(0..1)?.toIntOrNull() ?: HOURS_23 else HOURS_23
        var minutes = if (!screenData.anyTimeInterval) timeString?.substringOrNull(2..3)?.toIntOrNull() ?: MINUTES_OR_SECONDS_59 else MINUTES_OR_SECONDS_59
        return dateTo?.let { setNewTime(it, hours, minutes, MINUTES_OR_SECONDS_59) }
    }

    /**
     * Runs in a fixed order, and each step replaces screenData with a copy that keeps the previous
     * steps' changes.
     */
    private fun createDataFromFieldSet() {
        createContractorField()
        createTrailerTypeField()
        createLiftingCapacityField()
        createLoadingSitesField()
        createUnloadingSitesField()
        createDateField()
        createStartTimeField()
        createFinishTimeField()
    }

    private fun createContractorField() {
        val field = fieldSet.contractorField
        screenData = screenData.copy(
            contractorSelected = field.value,
            contractorError = fieldSet.getErrorByField(field)
        )
    }

    private fun createTrailerTypeField() {
        val field = fieldSet.trailerTypeField
        screenData = screenData.copy(
            trailerTypeSelected = field.value,
            trailerTypeError = fieldSet.getErrorByField(field)
        )
    }

    private fun createLiftingCapacityField() {
        val field = fieldSet.liftingCapacityField
        screenData = screenData.copy(
            liftingCapacityField = screenData.liftingCapacityField.copy(
                value = field.value,
                error = fieldSet.getErrorByField(field)
            )
        )
    }

    private fun createLoadingSitesField() {
        val field = fieldSet.loadingSitesField
        screenData = screenData.copy(
            loadingSites = field.value.orEmpty(),
            loadingSitesError = fieldSet.getErrorByField(field)
        )
    }

    private fun createUnloadingSitesField() {
        val field = fieldSet.unloadingSitesField
        screenData = screenData.copy(
            unloadingSites = field.value.orEmpty(),
            unloadingSitesError = fieldSet.getErrorByField(field)
        )
    }

    private fun createDateField() {
        val field = fieldSet.dateField
        screenData = screenData.copy(
            dateField = screenData.dateField.copy(
                value = field.value,
                error = fieldSet.getErrorByField(field)
            )
        )
    }

    private fun createStartTimeField() {
        val field = fieldSet.startTimeField
        screenData = screenData.copy(
            startTimeField = screenData.startTimeField.copy(
                value = field.value,
                error = fieldSet.getErrorByField(field)
            )
        )
    }

    private fun createFinishTimeField() {
        val field = fieldSet.finishTimeField
        screenData = screenData.copy(
            finishTimeField = screenData.finishTimeField.copy(
                value = field.value,
                error = fieldSet.getErrorByField(field)
            )
        )
    }

    /**
     * Turning the flag on drops the time-range checks; turning it off rebuilds them from the
     * current dates.
     */
    private fun setAnyTimeInterval(value: Boolean) {
        if (value)
            fieldSet.clearTimeIntervalValidations()
        else
            updateTimeIntervalValidations()
    }

    /**
     * Skipped entirely while any time is allowed. The start check gets the pair (from, to) and the
     * finish check gets (to, from), with validate run after each.
     */
    private fun updateTimeIntervalValidations() {
        if (screenData.anyTimeInterval) return

        val plusOneDay = screenData.plusOneDay
        val dateFrom = screenData.dateFrom
        val dateTo = screenData.dateTo

        fieldSet.setStartTimeValidation(dateFrom to dateTo, plusOneDay)
        fieldSet.validate()

        fieldSet.setFinishTimeValidation(dateTo to dateFrom, plusOneDay)
        fieldSet.validate()
    }

    /**
     * Returns a LoadRequestViewModel whatever modelClass asks for, with both models from
     * provideModel and the given filters.
     */
    class Factory(
        private val filters: CargosFilters?
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoadRequestViewModel(
                loadsModel = provideModel(),
                userResourceModel = provideModel(),
                filters = filters
            ) as T
        }
    }

    private companion object {

        /**
         * Joda pattern with local fields and no zone offset, e.g. 09:30 is written as
         * "T09:30:00.000" after the date part.
         */
        const val PATTERN_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS"

        const val CHAR_COMMA = ','
        const val CHAR_DOT = '.'

        /**
         * Written into the lifting capacity field on each successful load.
         */
        const val DEF_LIFTING_CAPACITY = 20

        const val ZERO = 0

        const val HOURS_23 = 23
        const val HOURS_24 = 24

        const val MINUTES_OR_SECONDS_59 = 59
        const val MINUTES_OR_SECONDS_60 = 60
    }
}
