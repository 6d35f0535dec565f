/*
 * Backs a form where the driver confirms an arrival or departure time for one transportation
 * operation and, for departures, enters temperature and extra-equipment facts. The view binds to
 * the public MutableLiveData fields and reads the derived LiveData and error texts, while one-off
 * navigation and error events go out through an unlimited channel that is exposed as
 * screenEventFlow. notifyAbout is the single submit entry point: departures first pass local
 * validation, then either path posts to the arrival API, sends the location, marks cached
 * transportations outdated, logs analytics and navigates. On failure, handleErrors turns 422 and
 * 400 response bodies into per-field error texts and turns anything else into a generic error
 * event. All state lives in this ViewModel and is reset only through the clear* methods the view
 * calls.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import retrofit2.HttpException

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo.MyCargoAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.extensions.hasDigit
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.executors.ThrowableConverter
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.ErrorDto
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.IArrivalApiFabric
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationDataInputScreenData
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.TransportationAdditionalEquipmentRequestDto
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.TransportationOperationArriveRequestDto
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.TransportationOperationDepartRequestDto
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.TransportationOperationTemperatureControlByDocumentRequestDto
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.TransportationOperationTemperatureControlByTrailerRequestDto
import su.galrivex.cargoes.hansolofranchise.depart_arrival.di.ArrivalTransportationController
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender

/**
 * The screenData passed in fixes the operation kind, ids and which optional sections exist for the
 * whole lifetime of the ViewModel. Every label, validation rule and request branch below reads
 * from it.
 */
class TransportationOperationDataInputViewModel(
    private val apiFabric: IArrivalApiFabric,
    private val arrivalTransportationController: ArrivalTransportationController,
    private val updateChecker: IUpdateChecker,
    private val locationSender: LocationSender,
    val screenData: OperationDataInputScreenData,
) : ViewModel() {
    /**
     * Starts at the moment the ViewModel is created, so a user who never opens the pickers submits
     * "now". It is never set to null, which the value!! reads further down depend on.
     */
    private val _operationDateTime = MutableLiveData(DateTime.now())
    private val operationDateTime: LiveData<DateTime> = _operationDateTime

    /**
     * A null mode means the user has not chosen yet. validateMandatoryFields treats that as a
     * missing required field when screenData.hasTemperatureControl is true.
     */
    val temperatureByTrailerMode = MutableLiveData<TemperatureMode?>()
    /**
     * The temperature input row is shown only for TemperatureMode.WITH_MODE, and hidden for any
     * other mode or for null.
     */
    val temperatureByTrailerLayoutVisibility: LiveData<Boolean> =
        temperatureByTrailerMode.map {
            it == TemperatureMode.WITH_MODE
        }
    val temperatureByTrailer = MutableLiveData<String?>()

    val temperatureByDocumentMode = MutableLiveData<TemperatureMode?>()
    val temperatureByDocumentLayoutVisibility: LiveData<Boolean> =
        temperatureByDocumentMode.map {
            it == TemperatureMode.WITH_MODE
        }
    /**
     * The from and to bounds are kept as text. Validation compares them as doubles only when both
     * parse, e.g. from "10" and to "2" raises the swap-places alert.
     */
    val temperatureByDocumentFrom = MutableLiveData<String?>()
    val temperatureByDocumentTo = MutableLiveData<String?>()

    /**
     * The nullable Booleans are tri-state: null means the user has not answered, which validation
     * reports as an error only when the corresponding equipment is expected.
     */
    val lockingArmInstalled = MutableLiveData<Boolean?>()
    val spaceBarsInstalled = MutableLiveData<Boolean?>()
    /**
     * Converted with toInt() in createEquipmentRequestDto. Text that is not an integer throws
     * inside the submit try block and therefore ends up in handleErrors.
     */
    val spaceBarsCount = MutableLiveData<String?>()

    /**
     * Set to true at the start of each submit coroutine and back to false at its end, whether the
     * call succeeded or failed. The view shows a progress bar from it.
     */
    private val _notifyAboutLoadingState = MutableLiveData(false)

    private val _operationDateTimeErrorText = MutableLiveData<String?>()
    /**
     * These hold a single space while a date/time error is active and null otherwise, so the date
     * and time fields can show an error state without repeating the message text.
     * setOperationDateTimeError keeps them in step.
     */
    var errorDateField = MutableLiveData<String?>(null)
    var errorTimeField = MutableLiveData<String?>(null)

    private val _temperatureByTrailerModeErrorState = MutableLiveData(false)
    private val _temperatureByTrailerErrorText = MutableLiveData<String?>()

    private val _temperatureByDocumentModeErrorState = MutableLiveData(false)
    private val _temperatureByDocumentFromErrorText = MutableLiveData<String?>()
    private val _temperatureByDocumentToErrorText = MutableLiveData<String?>()

    private val _lockingArmErrorState = MutableLiveData(false)
    private val _spaceBarsErrorState = MutableLiveData(false)
    private val _spaceBarsCountErrorText = MutableLiveData<String?>()

    private val _temperatureByDocumentAlertText = MutableLiveData<String?>()

    /**
     * UNLIMITED capacity means send never suspends, so events queue up until the view collects
     * them. Because receiveAsFlow hands each event to only one collector, each event is consumed
     * once.
     */
    private val screenEventChannel =
        Channel<TransportationOperationDataInputScreenEvent>(Channel.UNLIMITED)

    /**
     * A spaceBarsCount of zero or below means the screen has no space-bar section, and the related
     * validation is skipped.
     */
    val hasSpaceBars: Boolean
        get() = screenData.spaceBarsCount > 0

    /**
     * Options for the count picker, from 1 to the configured maximum; for example, a count of 3
     * gives [1, 2, 3].
     */
    val spaceBarsItems: List<Int>
        get() = if (hasSpaceBars) {
            (1..screenData.spaceBarsCount).toList()
        } else {
            emptyList()
        }

    /**
     * These three getters read the string resource each time they are accessed, choosing the
     * arrival or departure wording from screenData.operationState.
     */
    val operationDateTimeTitle: String
        get() = when (screenData.operationState) {
            OperationState.ARRIVAL -> getString(R.string.title_enter_arrival_date_time)
            OperationState.DEPARTURE -> getString(R.string.title_enter_departure_date_time)
        }

    val operationDateLabel: String
        get() = when (screenData.operationState) {
            OperationState.ARRIVAL -> getString(R.string.label_arrival_date)
            OperationState.DEPARTURE -> getString(R.string.label_departure_date)
        }

    val operationTimeLabel: String
        get() = when (screenData.operationState) {
            OperationState.ARRIVAL -> getString(R.string.label_arrival_time)
            OperationState.DEPARTURE -> getString(R.string.label_departure_time)
        }

    /**
     * Each access builds a new mapped LiveData. Every date emission also posts a null date/time
     * error as a side effect, so picking a new date wipes any server-side date message.
     */
    val operationDate: LiveData<String>
        get() = _operationDateTime.map {
            setOperationDateTimeError(null)
            JodaFormatPatterns.dayMonthLongYear(it)
        }
    /**
     * Same as operationDate, but formats hours and minutes, and likewise clears the date/time
     * error on each emission.
     */
    val operationTime: LiveData<String>
        get() = _operationDateTime.map {
            setOperationDateTimeError(null)
            JodaFormatPatterns.hoursMinutes(it)
        }

    /**
     * An empty string when the screen data carries no order info, so the view always gets a
     * non-null text.
     */
    val temperatureByTrailerAlertDescription: String
        get() = screenData.temperatureControlByOrderInfo ?: ""

    /**
     * Aliases spaceBarsInstalled directly, so the count field is visible only while the answer is
     * true and hidden for false or for null.
     */
    val spaceBarsCountVisibility: LiveData<Boolean?> = spaceBarsInstalled

    val notifyAboutProgressBarVisibility: LiveData<Boolean> = _notifyAboutLoadingState

    val operationDateTimeErrorText: LiveData<String?> = _operationDateTimeErrorText

    val temperatureByTrailerModeErrorState: LiveData<Boolean> = _temperatureByTrailerModeErrorState
    val temperatureByTrailerErrorText: LiveData<String?> = _temperatureByTrailerErrorText

    val temperatureByDocumentModeErrorState: LiveData<Boolean> =
        _temperatureByDocumentModeErrorState
    val temperatureByDocumentFromErrorText: LiveData<String?> = _temperatureByDocumentFromErrorText
    val temperatureByDocumentToErrorText: LiveData<String?> = _temperatureByDocumentToErrorText

    val lockingArmErrorState: LiveData<Boolean> = _lockingArmErrorState
    val spaceBarsErrorState: LiveData<Boolean> = _spaceBarsErrorState
    val spaceBarsCountErrorText: LiveData<String?> = _spaceBarsCountErrorText

    val temperatureByDocumentAlertText: LiveData<String?> = _temperatureByDocumentAlertText

    /**
     * A new flow view over the same channel is returned on every access.
     */
    val screenEventFlow: Flow<TransportationOperationDataInputScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * Entry point for the submit button. The chosen branch runs inside
     * updateChecker.blockedByForceUpdateAction and is picked from the fixed operationState.
     */
    fun notifyAbout() {
        updateChecker.blockedByForceUpdateAction {
            when (screenData.operationState) {
                OperationState.ARRIVAL -> notifyAboutArrival()
                OperationState.DEPARTURE -> notifyAboutDeparture()
            }
        }
    }

    /**
     * Arrival sends only the date/time. No local validation runs here, unlike the departure path.
     */
    private fun notifyAboutArrival() {
        viewModelScope.launch {
            // postValue is used because the coroutine may resume off the main thread, and LiveData
            // only allows setValue on the main thread.
            _notifyAboutLoadingState.postValue(true)

            try {
                // A failed call throws, and the catch block runs instead of the outdated-marking,
                // analytics and navigation steps that follow.
                apiFabric.arrivalApi.notifyAboutArrival(
                    screenData.tripId,
                    screenData.operationId,
                    TransportationOperationArriveRequestDto(
                        _operationDateTime.value!!
                    )
                )

                // Runs only after the server has accepted the operation. Any throw from here
                // onward is also handled by the same catch block.
                locationSender.requestAndSendCurrentLocationForRequest(screenData.tripId)

                // Marks both the single transportation and the transportation list outdated, so
                // screens reading the arrival controller reload and do not show the old operation
                // state.
                arrivalTransportationController.markTransportrionOutdated(
                    screenData.tripId
                )
                arrivalTransportationController.markTransportrionsOutdated()

                sendSetArrivalDateAnalyticsEvent(
                    transportationId = screenData.tripId,
                    operationId = screenData.operationId,
                    operationResult = OperationResult.Success
                )

                // After an arrival the user always returns to the request details, with no
                // completion or review branch.
                sendEvent(
                    TransportationOperationDataInputScreenEvent.NavigateToRequestDetails(
                        screenData
                    )
                )
            } catch (throwable: Throwable) {
                // Shows field errors or an error event first, then records the failure in
                // analytics.
                handleErrors(throwable)

                sendSetArrivalDateAnalyticsEvent(
                    transportationId = screenData.tripId,
                    operationId = screenData.operationId,
                    operationResult = OperationResult.Failure
                )
            }

            // Placed after the try/catch so the loading flag is cleared on both success and
            // failure.
            _notifyAboutLoadingState.postValue(false)
        }
    }

    /**
     * Departure includes the optional temperature and equipment sections, so it validates locally
     * before any network work.
     */
    private fun notifyAboutDeparture() {
        // validateMandatoryFields returns true when a check failed. The error LiveData has already
        // been posted by then, so returning here just leaves the form showing its errors.
        if (validateMandatoryFields()) return

        viewModelScope.launch {
            _notifyAboutLoadingState.postValue(true)

            try {
                // Each builder returns null when its section was never answered, so the request
                // omits sections the screen did not show.
                val temperatureByTrailer = createTemperatureControlByTrailerRequestDto()
                val temperatureByDocument = createTemperatureControlByDocumentRequestDto()
                val additionalEquipments = createEquipmentRequestDto()

                apiFabric.arrivalApi.notifyAboutDeparture(
                    screenData.tripId,
                    screenData.operationId,
                    TransportationOperationDepartRequestDto(
                        _operationDateTime.value!!,
                        temperatureByTrailer,
                        temperatureByDocument,
                        additionalEquipments
                    )
                )

                locationSender.requestAndSendCurrentLocationForRequest(screenData.tripId)

                arrivalTransportationController.markTransportrionOutdated(
                    screenData.tripId
                )
                arrivalTransportationController.markTransportrionsOutdated()

                sendSetDepartureDateAnalyticsEvent(
                    transportationId = screenData.tripId,
                    operationId = screenData.operationId,
                    operationResult = OperationResult.Success
                )

                // The last operation of a trip ends in a completion dialog. Any other operation
                // may lead to a review or back to the details.
                if (screenData.isLastOperation) {
                    handleLastOperation()
                } else {
                    handleNotLastOperation()
                }
            } catch (throwable: Throwable) {
                handleErrors(throwable)

                sendSetDepartureDateAnalyticsEvent(
                    transportationId = screenData.tripId,
                    operationId = screenData.operationId,
                    operationResult = OperationResult.Failure
                )
            }

            _notifyAboutLoadingState.postValue(false)
        }
    }

    /**
     * The completion dialog variant depends on whether sending document scans is available for
     * this trip.
     */
    private fun handleLastOperation() {
        if (screenData.isSendScansAvailable) {
            sendEvent(
                TransportationOperationDataInputScreenEvent.NavigateToCompleteWithDocumentsDialog(
                    screenData
                )
            )
        } else {
            sendEvent(
                TransportationOperationDataInputScreenEvent.NavigateToCompleteDialog(
                    screenData
                )
            )
        }
    }

    /**
     * A review is offered only when the screen data carries a review template id. Otherwise the
     * user goes back to the request details.
     */
    private fun handleNotLastOperation() {
        val review = screenData.review
        val templateId = review?.templateId

        if (screenData.operationState == OperationState.DEPARTURE && templateId != null) {
            // The points default to 1 when the review has no criterion or points value.
            sendEvent(
                TransportationOperationDataInputScreenEvent.NavigateToReview(
                    templateId,
                    screenData.operationId,
                    screenData.tripId,
                    review?.criterion?.points ?: 1
                )
            )
        } else {
            sendEvent(
                TransportationOperationDataInputScreenEvent.NavigateToRequestDetails(
                    screenData
                )
            )
        }
    }

    /**
     * Returns null only when both the locking-arm answer and the space-bar count are missing. If
     * only the count is missing, 0 is sent; for example, lockingArm=true with no count gives
     * (true, 0).
     */
    private fun createEquipmentRequestDto(): TransportationAdditionalEquipmentRequestDto? {
        return if (lockingArmInstalled.value == null && spaceBarsCount.value == null) {
            null
        } else {
            // The spaceBarsInstalled answer itself is not sent, only the count text converted with
            // toInt().
            TransportationAdditionalEquipmentRequestDto(
                lockingArmInstalled.value,
                spaceBarsCount.value?.toInt() ?: 0
            )
        }
    }

    /**
     * With no mode chosen the section is left out as null. For a non-WITH_MODE mode, only the mode
     * is sent and both bounds are null.
     */
    private fun createTemperatureControlByDocumentRequestDto(): TransportationOperationTemperatureControlByDocumentRequestDto? {
        val temperatureControlModeState = temperatureByDocumentMode.value ?: return null

        val isTemperatureControlModeStateWithRanges = temperatureControlModeState == TemperatureMode.WITH_MODE

        // Bounds that do not parse as doubles are sent as null rather than failing here.
        // Validation has already required that they contain a digit.
        val temperatureControlModeFrom =
            if (isTemperatureControlModeStateWithRanges) temperatureByDocumentFrom.value?.toDoubleOrNull() else null
        val temperatureControlModeTo =
            if (isTemperatureControlModeStateWithRanges) temperatureByDocumentTo.value?.toDoubleOrNull() else null

        return TransportationOperationTemperatureControlByDocumentRequestDto(
            temperatureControlModeState.value,
            temperatureControlModeFrom,
            temperatureControlModeTo,
        )
    }

    /**
     * Mirrors the document builder but with a single temperature: null when no mode is chosen, and
     * a value only for WITH_MODE.
     */
    private fun createTemperatureControlByTrailerRequestDto(): TransportationOperationTemperatureControlByTrailerRequestDto? {
        val temperatureControlModeState = temperatureByTrailerMode.value ?: return null

        val isTemperatureControlModeStateWithRanges = temperatureControlModeState == TemperatureMode.WITH_MODE

        val temperatureControlMode =
            if (isTemperatureControlModeStateWithRanges) temperatureByTrailer.value?.toDoubleOrNull() else null

        return TransportationOperationTemperatureControlByTrailerRequestDto(
            temperatureControlModeState.value,
            temperatureControlMode,
        )
    }

    /**
     * Runs every check instead of stopping at the first failure, so all missing fields light up at
     * once, and returns true when at least one check failed. Errors are posted asynchronously, and
     * none are cleared here; the clear* methods do that.
     */
    private fun validateMandatoryFields(): Boolean {
        var isValidationFailed = false

        val requiredErrorMessage = getString(R.string.error_required_field)

        // validate temperature control by trailer and by document
        val hasTemperatureControl = screenData.hasTemperatureControl
        // The temperature checks apply only when the screen data says the operation has
        // temperature control, so hidden sections never block submission.
        if (hasTemperatureControl) {
            if (temperatureByTrailerMode.value == null) {
                isValidationFailed = true
                _temperatureByTrailerModeErrorState.postValue(true)
            }

            if (temperatureByDocumentMode.value == null) {
                isValidationFailed = true
                _temperatureByDocumentModeErrorState.postValue(true)
            }

            // The value checks apply only in WITH_MODE, because other modes hide the inputs. A
            // null or digit-free text fails hasDigit() and gets the required-field message.
            if (temperatureByTrailerMode.value == TemperatureMode.WITH_MODE && temperatureByTrailer.value.hasDigit().not()) {
                isValidationFailed = true
                _temperatureByTrailerErrorText.postValue(requiredErrorMessage)
            }

            if (temperatureByDocumentMode.value == TemperatureMode.WITH_MODE && temperatureByDocumentFrom.value.hasDigit().not()) {
                isValidationFailed = true
                _temperatureByDocumentFromErrorText.postValue(requiredErrorMessage)
            }

            if (temperatureByDocumentMode.value == TemperatureMode.WITH_MODE && temperatureByDocumentTo.value.hasDigit().not()) {
                isValidationFailed = true
                _temperatureByDocumentToErrorText.postValue(requiredErrorMessage)
            }

            val temperatureByDocumentFromValue = temperatureByDocumentFrom.value?.toDoubleOrNull()
            val temperatureByDocumentToValue = temperatureByDocumentTo.value?.toDoubleOrNull()

            // The range check runs only when both bounds parse. For example, from -2 and to -5
            // fails because -2 > -5, and an alert text is shown instead of a field error.
            if (temperatureByDocumentMode.value == TemperatureMode.WITH_MODE &&
                temperatureByDocumentFromValue != null &&
                temperatureByDocumentToValue != null &&
                temperatureByDocumentFromValue > temperatureByDocumentToValue
            ) {
                isValidationFailed = true

                val message =
                    getString(R.string.error_incorrect_values_swap_places)
                _temperatureByDocumentAlertText.postValue(message)
            }
        }

        // The locking-arm answer is required only when the screen data says the operation has one.
        if (screenData.hasLockingArm && lockingArmInstalled.value == null) {
            isValidationFailed = true
            _lockingArmErrorState.postValue(true)
        }

        // Requires an answer to whether space bars are installed, and when the answer is yes, a
        // chosen count.
        if (hasSpaceBars) {
            if (spaceBarsInstalled.value == null) {
                isValidationFailed = true
                _spaceBarsErrorState.postValue(true)
            }

            // A missing count posts a single space, which puts the field into its error state with
            // no visible message, and stops validation as failed right away.
            if (spaceBarsInstalled.value == true && spaceBarsCount.value == null) {
                _spaceBarsCountErrorText.postValue(" ")

                return true
            }
        }

        return isValidationFailed
    }

    /**
     * Keeps the current time of day and replaces only the date parts. The order is year, then
     * month (which Joda clamps to a valid day), then day, and Joda throws if month is outside 1–12
     * or day is outside the resulting month.
     */
    fun setOperationDate(year: Int, month: Int, day: Int) {
        val dateTimeWithUpdatedYear = _operationDateTime.value!!
            .year()
            .setCopy(year)
            .monthOfYear()
            .setCopy(month)
            .dayOfMonth()
            .setCopy(day)

        _operationDateTime.postValue(dateTimeWithUpdatedYear)

        clearDateTimeError()
    }

    /**
     * Keeps the date and replaces the hour and minute. Seconds and smaller fields stay as they
     * were from DateTime.now().
     */
    fun setOperationTime(hour: Int, minute: Int) {
        val dateTimeWithUpdatedTime = _operationDateTime.value!!
            .hourOfDay()
            .setCopy(hour)
            .minuteOfHour()
            .setCopy(minute)

        _operationDateTime.postValue(dateTimeWithUpdatedTime)

        clearDateTimeError()
    }

    /**
     * Removes only the message. errorDateField and errorTimeField are reset through
     * setOperationDateTimeError, which the date/time mappings trigger on each emission.
     */
    fun clearDateTimeError() {
        _operationDateTimeErrorText.postValue(null)
    }

    /**
     * Picking a trailer mode clears both the mode error and the value message, since the old value
     * may no longer apply.
     */
    fun clearTemperatureByTrailerModeError() {
        _temperatureByTrailerModeErrorState.postValue(false)
        _temperatureByTrailerErrorText.postValue(null)
    }

    /**
     * Clears everything tied to the document mode, including the range swap alert.
     */
    fun clearTemperatureByDocumentModeError() {
        _temperatureByDocumentModeErrorState.postValue(false)
        _temperatureByDocumentFromErrorText.postValue(null)
        _temperatureByDocumentToErrorText.postValue(null)
        _temperatureByDocumentAlertText.postValue(null)
    }

    fun clearTemperatureByTrailerError() {
        _temperatureByTrailerErrorText.postValue(null)
    }

    fun clearTemperatureByDocumentFromError() {
        _temperatureByDocumentFromErrorText.postValue(null)
    }

    fun clearTemperatureByDocumentToError() {
        _temperatureByDocumentToErrorText.postValue(null)
    }

    fun clearLockingArmErrorState() {
        _lockingArmErrorState.postValue(false)
    }

    fun clearSpaceBarsErrorState() {
        _spaceBarsErrorState.postValue(false)
    }

    /**
     * Posts an empty string rather than null. The validation error for this field is a single
     * space, so both values differ from the initial null.
     */
    fun clearSpaceBarsCountErrorState() {
        _spaceBarsCountErrorText.postValue("")
    }

    /**
     * Tries two response shapes in order. A 422 body is read as a single ErrorDto describing the
     * whole operation; a 400 body is read as a map from request property path to ErrorDto.
     * Anything else, or a body that fails to parse, is treated as a network error.
     */
    private suspend fun handleErrors(throwable: Throwable) {
        // Parse failures are caught and become null, so a malformed 422 body falls through. The
        // 400 branch below then does not match either, and the error ends in handleNetworkError.
        val onlyOneErrorDto =
            if (throwable is HttpException && throwable.code() == NetworkCode.UNPROCESSABLE_ENTITY) {
                try {
                    throwable.response()?.errorBody()?.source()?.let {
                        val moshi = Moshi
                            .Builder()
                            .add(JodaDateJsonAdapter())
                            .build()

                        moshi
                            .adapter(ErrorDto::class.java)
                            .fromJson(it)
                    }
                } catch (throwable: Throwable) {
                    null
                }
            } else {
                null
            }

        // Each known operation-level code shows the server's own message under the date/time
        // fields. An unrecognised code opens the generic error dialog.
        if (onlyOneErrorDto != null) {
            when (onlyOneErrorDto.code) {
                "OperationNotFound" ->
                    handleOperationDateError(onlyOneErrorDto.message)
                "OperationStarted" ->
                    handleOperationDateError(onlyOneErrorDto.message)
                "OperationsIntersection" ->
                    handleOperationDateError(onlyOneErrorDto.message)
                "OperationNotStarted" ->
                    handleOperationDateError(onlyOneErrorDto.message)
                "UnknownTransportationError" ->
                    handleOperationDateError(onlyOneErrorDto.message)
                "OperationEnded" ->
                    handleOperationDateError(onlyOneErrorDto.message)
                "PreviousOperationInProcess" ->
                    handleOperationDateError(onlyOneErrorDto.message)
                else -> {
                    sendEvent(TransportationOperationDataInputScreenEvent.NavigateToErrorDialog)
                }
            }
            return
        }

        // Describes Map<String, ErrorDto> so Moshi can decode the 400 body keyed by property path.
        val keyType =
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ErrorDto::class.java
            )

        // Uses the same Moshi setup as the 422 branch, including the Joda adapter for date fields
        // inside ErrorDto.
        val errors =
            if (throwable is HttpException && throwable.code() == NetworkCode.BAD_REQUEST) {
                try {
                    throwable.response()?.errorBody()?.source()?.let {
                        val moshi = Moshi
                            .Builder()
                            .add(JodaDateJsonAdapter())
                            .build()

                        moshi
                            .adapter<Map<String, ErrorDto>>(keyType)
                            .fromJson(it)
                    }
                } catch (throwable: Throwable) {
                    null
                }
            } else {
                null
            }

        if (errors == null) {
            handleNetworkError(throwable)
            return
        }

        // Entries are handled in map order, and several fields can receive errors from one
        // response.
        errors.forEach { (modelProperty, error) ->
            when (modelProperty) {
                "TemperatureControlByTrailer.Temperature" ->
                    handleTemperatureByTrailerValueError(error)
                "TemperatureControlByDocument.Mode" ->
                    handleTemperatureByDocumentModeError()
                "TemperatureControlByDocument.TemperatureTo" ->
                    handleTemperatureByDocumentToValueError(error)
                "TemperatureControlByDocument" ->
                    handleTemperatureByDocumentRequiredError(error)
                "TemperatureControlByTrailer" ->
                    handleTemperatureByTrailerRequiredError(error)
                "DepartureDate", "ArrivalDate" ->
                    handleDateError(error)
                "AdditionalEquipment" ->
                    handleAdditionalEquipmentError(error)
                "TemperatureControlByDocument.TemperatureFrom" ->
                    handleTemperatureByDocumentFromValueError(error)
                else -> {
                    // An unknown property path shows the generic dialog and logs the exception
                    // with the tag data-input-validation.
                    sendEvent(TransportationOperationDataInputScreenEvent.NavigateToErrorDialog)
                    Log.e(
                        "data-input-validation",
                        "Ошибка ввода фактов",
                        throwable
                    )
                    // Because forEach is inline, this return exits handleErrors itself. Entries
                    // after the unknown one are skipped, while earlier ones have already posted
                    // their errors.
                    return
                }
            }
        }
    }

    /**
     * Wraps the throwable through ThrowableConverter as an ExecutionError.Failure, so the view can
     * show its standard failure handling.
     */
    private suspend fun handleNetworkError(throwable: Throwable) {
        screenEventChannel.send(
            TransportationOperationDataInputScreenEvent.Error(
                ExecutionError.Failure(
                    ThrowableConverter.convertThrowableToNetworkThrowable(throwable)
                )
            )
        )
    }

    /**
     * Builds a message naming the operation and, when the server supplies a BoundaryDate, the
     * limit the chosen time crossed, then scrolls the form to the date fields.
     */
    private suspend fun handleDateError(error: ErrorDto) {
        val operationDescription =
            when (screenData.operationState) {
                OperationState.ARRIVAL -> getString(R.string.error_operation_arrival)
                OperationState.DEPARTURE -> getString(R.string.error_operation_departure)
            }

        // BoundaryDate is parsed with DateTime.parse. Without it the message falls back to a
        // generic invalid-date text, whatever the error code.
        val boundaryDate = error.data?.get("BoundaryDate")?.let { DateTime.parse(it) }

        val errorText =
            if (boundaryDate == null) {
                getString(R.string.error_invalid_date)
            } else {
                val boundaryDateFormatted = JodaFormatPatterns.dayLongMonthNameHoursMinutes(boundaryDate)

                // OperationDateNotBefore gives the "cannot be earlier than" text and
                // OperationDateNotAfter the "cannot be later than" text, both filled with the
                // operation description and the formatted boundary.
                when (error.code) {
                    "OperationDateNotBefore" -> getString(
                        R.string.error_date_cannot_be_earlier,
                        operationDescription,
                        boundaryDateFormatted
                    )
                    "OperationDateNotAfter" -> getString(
                        R.string.error_date_cannot_be_later,
                        operationDescription,
                        boundaryDateFormatted
                    )
                    else -> getString(R.string.error_invalid_date)
                }
            }

        // Sets the message and also the single-space markers on the date and time fields, so both
        // show as invalid.
        setOperationDateTimeError(errorText)

        // Sent directly on the channel, which is possible here because this function is already
        // suspending.
        screenEventChannel.send(TransportationOperationDataInputScreenEvent.ScrollToOperationDate)
    }

    /**
     * Always flags the mode selector. A code outside the two known ones posts a null text, which
     * leaves only the mode error state visible.
     */
    private fun handleTemperatureByTrailerRequiredError(error: ErrorDto) {
        _temperatureByTrailerModeErrorState.postValue(true)

        val errorText =
            when (error.code) {
                "TrailerTemperatureControlRequired" -> {
                    getString(R.string.error_temperature_control_required)
                }
                "TrailerTemperatureControlNotRequired" -> {
                    getString(R.string.error_temperature_control_is_not_required)
                }
                else -> {
                    null
                }
            }

        _temperatureByTrailerErrorText.postValue(errorText)
    }

    /**
     * The same text goes to both bounds, since the error concerns the whole document section and
     * not a single bound.
     */
    private fun handleTemperatureByDocumentRequiredError(error: ErrorDto) {
        _temperatureByDocumentModeErrorState.postValue(true)

        val errorText =
            when (error.code) {
                "DocumentTemperatureControlRequired" -> {
                    getString(R.string.error_required_field)
                }
                "DocumentTemperatureControlNotRequired" -> {
                    getString(R.string.error_not_required)
                }
                else -> {
                    null
                }
            }

        // A null text from an unknown code clears both bound messages while the mode error stays
        // set.
        _temperatureByDocumentFromErrorText.postValue(errorText)
        _temperatureByDocumentToErrorText.postValue(errorText)
    }

    /**
     * The Mode property error has no text; only the selector's error state is set.
     */
    private fun handleTemperatureByDocumentModeError() {
        _temperatureByDocumentModeErrorState.postValue(true)
    }

    /**
     * InvalidTemperature builds a range hint from the server's TemperatureMin and TemperatureMax.
     * Any other code shows a generic invalid-value text.
     */
    private fun handleTemperatureByTrailerValueError(error: ErrorDto) {
        val errorText =
            when (error.code) {
                "InvalidTemperature" -> handleInvalidTemperature(
                    error.data?.get("TemperatureMin"),
                    error.data?.get("TemperatureMax")
                )
                else -> {
                    getString(R.string.error_invalid_value)
                }
            }

        _temperatureByTrailerErrorText.postValue(errorText)
    }

    /**
     * Same as the trailer value handler, with an extra required-field case for
     * TemperatureRangeByDocsRequired.
     */
    private fun handleTemperatureByDocumentFromValueError(error: ErrorDto) {
        val errorText =
            when (error.code) {
                "TemperatureRangeByDocsRequired" -> {
                    getString(R.string.error_required_field)
                }
                "InvalidTemperature" -> {
                    handleInvalidTemperature(
                        error.data?.get("TemperatureMin"),
                        error.data?.get("TemperatureMax")
                    )
                }
                else -> {
                    getString(R.string.error_invalid_value)
                }
            }

        _temperatureByDocumentFromErrorText.postValue(errorText)
    }

    private fun handleTemperatureByDocumentToValueError(error: ErrorDto) {
        val errorText =
            when (error.code) {
                "TemperatureRangeByDocsRequired" -> {
                    getString(R.string.error_required_field)
                }
                "InvalidTemperature" -> {
                    handleInvalidTemperature(
                        error.data?.get("TemperatureMin"),
                        error.data?.get("TemperatureMax")
                    )
                }
                else -> {
                    getString(R.string.error_invalid_value)
                }
            }

        _temperatureByDocumentToErrorText.postValue(errorText)
    }

    /**
     * Picks a message from whichever bounds are present. For example, min "-5" and max "8" become
     * "-5" and "+8" in the from–to text, only min gives the from text, and neither falls back to
     * invalid value.
     */
    private fun handleInvalidTemperature(min: String?, max: String?): String {
        val temperatureMin = createTemperatureWithSign(min)
        val temperatureMax = createTemperatureWithSign(max)

        return if (temperatureMin != null && temperatureMax != null) {
            getString(R.string.error_specify_value_from_to, temperatureMin, temperatureMax)
        } else if (temperatureMin != null) {
            getString(R.string.error_specify_value_from, temperatureMin)
        } else if (temperatureMax != null) {
            getString(R.string.error_specify_value_to, temperatureMax)
        } else {
            getString(R.string.error_invalid_value)
        }
    }

    /**
     * Sends an expected error carrying the server message and code, and also flags both the
     * locking-arm and the space-bar questions, since the server gives no finer detail.
     */
    private suspend fun handleAdditionalEquipmentError(error: ErrorDto) {
        screenEventChannel.send(
            TransportationOperationDataInputScreenEvent.Error(
                ExecutionError.Expected(
                    ErrorData(
                        error.message,
                        error.code
                    )
                )
            )
        )

        // Both flags are set even when the screen shows only one of these sections.
        _lockingArmErrorState.postValue(true)
        _spaceBarsErrorState.postValue(true)
    }

    /**
     * The server message is shown as-is. A null or empty message clears the date/time error
     * instead of setting one.
     */
    private fun handleOperationDateError(message: String?) {
        setOperationDateTimeError(message)
    }

    /**
     * Treats null and empty alike. Only a non-empty text sets the single-space markers that put
     * both fields into their error state.
     */
    private fun setOperationDateTimeError(errorText: String?) {
        if (errorText.isNullOrEmpty().not()) {
            errorDateField.postValue(" ")
            errorTimeField.postValue(" ")
        } else {
            errorDateField.postValue(null)
            errorTimeField.postValue(null)
        }

        _operationDateTimeErrorText.postValue(errorText)
    }

    /**
     * Adds a plus sign to positive integers only. For example, "5" becomes "+5", while "-3", "0"
     * and non-integer text such as "2.5" come back unchanged, and null stays null.
     */
    private fun createTemperatureWithSign(temperature: String?): String? {
        // Text that is not an integer becomes 0 here, so it falls into the else branch and is
        // returned as it was received.
        val temperatureValue = temperature?.toIntOrNull() ?: 0

        return if (temperatureValue > 0) {
            "+$temperatureValue"
        } else {
            temperature
        }
    }

    /**
     * Launches a new coroutine so that non-suspending callers can emit events. With the unlimited
     * channel the send completes without waiting for a collector.
     */
    private fun sendEvent(event: TransportationOperationDataInputScreenEvent): Job =
        viewModelScope.launch {
            screenEventChannel.send(event)
        }

    /**
     * Asks the view to open a time picker preset to the current value. The value is never null in
     * practice, because it starts at DateTime.now().
     */
    fun onOperationTimeTextClick() {
        operationDateTime.value?.let {
            sendEvent(
                TransportationOperationDataInputScreenEvent.TimeChangeClick(it)
            )
        }
    }

    fun onOperationDateTextClick() {
        operationDateTime.value?.let {
            sendEvent(
                TransportationOperationDataInputScreenEvent.DateChangeClick(it)
            )
        }
    }

    /**
     * Both analytics helpers pass the trip id as the transportation id, together with the
     * operation id and the outcome, to MyCargoAnalytics.
     */
    private fun sendSetArrivalDateAnalyticsEvent(
        transportationId: String?,
        operationId: String?,
        operationResult: OperationResult
    ) {
        MyCargoAnalytics.sendSetArrivalDateEvent(transportationId, operationId, operationResult)
    }

    private fun sendSetDepartureDateAnalyticsEvent(
        transportationId: String?,
        operationId: String?,
        operationResult: OperationResult
    ) {
        MyCargoAnalytics.sendSetDepartureDateEvent(transportationId, operationId, operationResult)
    }
}
