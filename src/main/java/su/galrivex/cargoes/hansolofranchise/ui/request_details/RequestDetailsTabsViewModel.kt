/*
 * Drives a tabbed details screen for one request, loading either a trip or a transportation
 * request as chosen by requestType. Loading starts in init and ends in onRequestDetailsLoaded,
 * which builds a RequestDetailsWrapper and a RequestDetailsTabsScreenData snapshot. Every screen
 * state other than Loading and Error wraps that snapshot, so those setters change nothing until a
 * load has succeeded. UI callbacks read the snapshot or the wrapper, log analytics through
 * MyCargoAnalytics and push one-shot events into an unbounded channel that the UI reads as
 * screenEventFlow. Insurance downloads run in a single cancellable job, name the file from the
 * response headers and save the body through FileSaver.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo.MyCargoAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceDocumentType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.yearDayMonthUnderscoreHoursMinutesSeconds
import su.galrivex.cargoes.hansolofranchise.data.constants.TransportationStatuses
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationInputSettings
import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.wrappers.RequestDetailsWrapper
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileSaver

/**
 * Holds the identity of the request shown (requestId, requestType, isArchived) for the whole
 * lifetime of the ViewModel. Every load and every event refers to that one request, except
 * onRequestVersionClicked, which navigates to an id passed in by the caller.
 */
class RequestDetailsTabsViewModel(
    private val requestId: String,
    private val requestType: RequestType,
    private val isArchived: Boolean,
    private val requestDetailsModel: RequestDetailsModel,
    private val supportModel: SupportModel,
    private val updateChecker: IUpdateChecker,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    /**
     * Replaced on each successful load. Handlers that read it (edit, rating, completion, reports,
     * mail, verification) need at least one successful load first, because a lateinit property
     * throws when it is read before it is assigned.
     */
    private lateinit var requestDetailsWrapper: RequestDetailsWrapper
    /**
     * Stays null until the first successful load. A later failed load leaves the old snapshot
     * here, so the next Success state can show stale data.
     */
    private var screenData: RequestDetailsTabsScreenData? = null
    /**
     * Holds the running insurance download so that a new download request can cancel it.
     */
    private var downloaderJob: Job? = null

    /**
     * UNLIMITED capacity means send never suspends, and events are buffered until the UI collects
     * them.
     */
    private val screenEventChannel = Channel<RequestDetailsTabsScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState =
        MutableStateFlow<RequestDetailsTabsScreenState>(RequestDetailsTabsScreenState.Loading)
    /**
     * Records whether a pull-to-refresh is in progress, so onHeadingStateChanged can restore
     * Refreshing rather than Success. The Success and Error setters clear it.
     */
    private var isRefreshing = false
    private val fileSaver = FileSaver()
    /**
     * Read anew on each access. It is true only for a user who has the driver dashboard without
     * the carrier dashboard; for example, a user with both features gets false.
     */
    private val isOnlyDriver: Boolean
        get() {
            val isCarrier = userFeaturesModel.isViewCarrierDashboard
            val isDriver = userFeaturesModel.isViewDriverDashboard
            return isDriver && !isCarrier
        }
    /**
     * Computed from the current wrapper on every read, so it reflects the most recently loaded
     * details.
     */
    private val operationsRequestBody: OperationsRequest
        get() = requestDetailsWrapper.getOperationsRequestBody()

    /**
     * receiveAsFlow hands each event to a single collector, so every event is consumed exactly
     * once, even when the flow is collected again.
     */
    val screenEventFlow: Flow<RequestDetailsTabsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<RequestDetailsTabsScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * The first load runs as soon as the ViewModel is created. The state starts as Loading, so no
     * separate Loading step is needed here.
     */
    init {
        viewModelScope.launch {
            loadRequestDetails()
        }
    }

    /**
     * Puts back the state that matches the current refresh flag, either Refreshing or Success,
     * after the UI has changed the heading.
     */
    fun onHeadingStateChanged() {
        if (isRefreshing) setScreenStateToRefreshing() else setScreenStateToSuccess()
    }

    /**
     * Refreshing keeps the current snapshot on screen while loading. If no load has succeeded yet,
     * the state is left unchanged, but the flag is still set.
     */
    fun onRefreshTriggered() = viewModelScope.launch {
        setScreenStateToRefreshing()
        loadRequestDetails()
    }

    /**
     * Unlike a refresh, this switches to the full Loading state first, which replaces an Error
     * screen.
     */
    fun onRepeatButtonClicked() = viewModelScope.launch {
        setupInitialScreen()
    }

    fun onEditButtonClicked() {
        val contractId = requestDetailsWrapper.contractId
        // The hard cast needs the loaded details to be a TransportationRequestDetails; with a trip
        // or with no data, the cast throws.
        val requestDetails = screenData?.requestDetails as TransportationRequestDetails
        sendEditCargoItemAnalyticsEvent(requestId, contractId)
        sendScreenEvent(
            RequestDetailsTabsScreenEvent.NavigateToEditRequestDetails(
                contractId = contractId,
                requestDetails = requestDetails,
                operationsRequestBody = operationsRequestBody
            )
        )
    }

    /**
     * The analytics event records success or failure either way. A download event carrying the
     * returned URL is sent only when the URL request succeeds.
     */
    fun onDownloadRequest() {
        viewModelScope.launch {
            val response = requestDetailsModel.getRequestDetailsFileDownloadUrl(requestId)
            val operationResult =
                if (response is ExecutionResult.Success) OperationResult.Success else OperationResult.Failure
            sendDownloadCargoHistoryAnalyticsEvent(requestId, operationResult)
            if (response is ExecutionResult.Success)
                sendDownloadRequestDetailsFileEvent(response.data)
        }
    }

    fun onDownloadInsurancePolicy() {
        downloadInsuranceDocument(InsuranceDocumentType.Policy)
    }

    fun onDownloadInsuranceStatement() {
        downloadInsuranceDocument(InsuranceDocumentType.Statement)
    }

    /**
     * The rejected event is built from the current snapshot before the reload replaces that
     * snapshot.
     */
    fun onTransportationRejected() = viewModelScope.launch {
        sendRequestRejectedEvent()
        setupInitialScreen()
    }

    fun onTransportationHistoryClicked() {
        // Takes the number from whichever details type was loaded. The result is null when nothing
        // has loaded yet.
        val requestNumber =
            (screenData?.requestDetails as? TransportationRequestDetails)?.info?.number
                ?: (screenData?.requestDetails as? TripRequestDetails)?.info?.number

        // The analytics call and the navigation run only if blockedByForceUpdateAction invokes the
        // passed block.
        updateChecker.blockedByForceUpdateAction {
            sendViewCargoHistoryAnalyticsEvent(requestId)
            sendScreenEvent(
                RequestDetailsTabsScreenEvent.NavigateToTransportationHistory(
                    requestId = requestId,
                    requestNumber = requestNumber
                )
            )
        }
    }

    fun onRejectButtonClicked() {
        val requestDetails = screenData?.requestDetails as? TransportationRequestDetails
        // Reject is treated as after-loading payment whenever afterLoadingPaymentTerms is present,
        // whatever its value.
        val isAfterLoadingPayment = requestDetails?.info?.afterLoadingPaymentTerms != null
        val fineOfDescription = requestDetails?.info?.fineOfDescription
        val requestNumber = requestDetails?.info?.number

        updateChecker.blockedByForceUpdateAction {
            sendRejectCargoItemAnalyticsEvent(requestId)
            sendScreenEvent(
                RequestDetailsTabsScreenEvent.NavigateToTransportationReject(
                    requestId = requestId,
                    requestNumber = requestNumber,
                    fineOfDescription = fineOfDescription,
                    isAfterLoadingPayment = isAfterLoadingPayment,
                )
            )
        }
    }

    /**
     * The screen switches to VerificationCodeRequesting immediately. requestVerificationCode sets
     * it back to Success once the response arrives, whether that response is a success or an
     * error.
     */
    fun onAcceptButtonClicked() {
        updateChecker.blockedByForceUpdateAction {
            setScreenStateToVerificationCodeRequesting()
            requestVerificationCode()
        }
    }

    fun onCallUsClicked() {
        // When there is no support phone number, the tap does nothing.
        screenData?.supportPhoneNumber?.let {
            sendScreenEvent(RequestDetailsTabsScreenEvent.CallToSupport(it))
        }
    }

    fun onMailUsClicked() {
        updateChecker.blockedByForceUpdateAction {
            sendTechnicalSupportOrMailUsEvent()
        }
    }

    fun onReportAboutArrivalClicked() {
        updateChecker.blockedByForceUpdateAction {
            loadOperationInputSettings(OperationState.ARRIVAL)
        }
    }

    fun onReportAboutDepartureClicked() {
        updateChecker.blockedByForceUpdateAction {
            loadOperationInputSettings(OperationState.DEPARTURE)
        }
    }

    /**
     * The requestId parameter shadows the field, so both the analytics event and the navigation
     * use the version that was tapped. requestType stays that of this screen.
     */
    fun onRequestVersionClicked(requestId: String, requestNumber: String) {
        sendViewPreviousVersionAnalyticsEvent(requestId)
        sendScreenEvent(
            RequestDetailsTabsScreenEvent.NavigateToRequest(
                requestId = requestId,
                requestNumber = requestNumber,
                requestType = requestType
            )
        )
    }

    /**
     * Marks shipping documents as viewed, but only for transportation requests. A failure surfaces
     * as a LoadingError event and leaves the screen state unchanged.
     */
    fun onDocumentsTabClicked() {
        if (screenData?.requestDetails !is TransportationRequestDetails) return

        viewModelScope.launch {
            val result = requestDetailsModel.setShippingDocumentsViewed(requestId)
            if (result is ExecutionResult.Error) onLoadingError(result.error)
        }
    }

    /**
     * The trip id from the loaded wrapper is passed on as orderKeySt.
     */
    fun onRatingClicked(templateId: String, objectId: String, rating: Int) {
        val tripId = requestDetailsWrapper.tripId
        sendScreenEvent(
            RequestDetailsTabsScreenEvent.NavigateToReview(
                templateId = templateId,
                rating = rating,
                reviewObjectId = objectId,
                orderKeySt = tripId
            )
        )
    }

    fun onHelpItemClicked(helpHintData: HelpHintData) {
        sendScreenEvent(RequestDetailsTabsScreenEvent.ShowHelpDialog(helpHintData))
    }

    /**
     * When no details are loaded, or they are neither a transportation nor a trip, no event is
     * sent.
     */
    fun onAddDocumentsClicked() {
        val requestDetails = screenData?.requestDetails

        if (requestDetails is TransportationRequestDetails) {
            navigateToAddDocuments(requestDetails.info?.number)
        } else if (requestDetails is TripRequestDetails) {
            navigateToAddDocuments(requestDetails.info?.number)
        }
    }

    /**
     * setupInitialScreen suspends until the reload finishes, so this check sees the reload's
     * result. It opens the documents page only if the reload succeeded.
     */
    fun onTsdScanValidationChanged() = viewModelScope.launch {
        setupInitialScreen()

        if (screenStateFlow.value is RequestDetailsTabsScreenState.Success) {
            screenEventChannel.send(RequestDetailsTabsScreenEvent.NavigateToDocumentsPage)
        }
    }

    fun onRequestUpdated() = viewModelScope.launch {
        setupInitialScreen()
    }

    /**
     * Opens the review only when the last operation has both a review template id and an operation
     * id. A missing criterion or points value gives a rating of 0. In every other case the user
     * goes to My Trips.
     */
    fun onTransportationCompleted() {
        val lastOperation = requestDetailsWrapper.getLastOperation()
        val review = lastOperation?.review
        val templateId = review?.templateId
        val tripId = requestDetailsWrapper.tripId
        val objectId = lastOperation?.operationId
        val event = if (templateId != null && objectId != null) {
            RequestDetailsTabsScreenEvent.NavigateToReview(
                templateId = templateId,
                rating = review?.criterion?.points ?: 0,
                reviewObjectId = objectId,
                orderKeySt = tripId,
                isCompletedTrip = true
            )
        } else {
            RequestDetailsTabsScreenEvent.NavigateToMyTrips
        }
        sendScreenEvent(event)
    }

    fun onEKCReportClicked() {
        // The EKC dialog is shown only when the wrapper returns a question.
        requestDetailsWrapper.getQuestion()?.let {
            sendScreenEvent(RequestDetailsTabsScreenEvent.ShowEKC(it))
        }
    }

    fun onLocationTrackingClicked() {
        MyCargoAnalytics.sendGeolocationEnableClickEvent()
        sendScreenEvent(RequestDetailsTabsScreenEvent.RequestLocation)
    }

    /**
     * The isEnabled argument is ignored; this call only restores the Success state that was built
     * from the snapshot.
     */
    fun onLocationTrackingEnabled(isEnabled: Boolean?) {
        setScreenStateToSuccess()
    }

    /**
     * Sends directly from a new coroutine. Because the channel is unbounded, this does not wait
     * for a collector.
     */
    private fun navigateToAddDocuments(requestNumber: String?) = viewModelScope.launch {
        screenEventChannel.send(
            RequestDetailsTabsScreenEvent.NavigateToAddDocuments(
                requestId = requestId,
                requestNumber = requestNumber
            )
        )
    }

    private suspend fun setupInitialScreen() {
        setScreenStateToLoading()
        loadRequestDetails()
    }

    /**
     * Only trip loads pass isArchived. Success goes on to build the snapshot; Error replaces the
     * whole screen with the Error state.
     */
    private suspend fun loadRequestDetails() {
        val result = when (requestType) {
            RequestType.TRIP -> requestDetailsModel.getTripRequestDetails(requestId, isArchived)
            RequestType.TRANSPORTATION -> requestDetailsModel.getTransportationRequestDetails(
                requestId
            )
        }
        when (result) {
            is ExecutionResult.Success -> onRequestDetailsLoaded(result.data)
            is ExecutionResult.Error -> onRequestDetailsLoadingFailed(result.error)
        }
    }

    /**
     * operationsRequestBody is read from the wrapper when the call is made. A failure becomes a
     * RequestVerificationCodeError event rather than a change of screen state.
     */
    private fun requestVerificationCode() {
        viewModelScope.launch {
            val response = requestDetailsModel.requestTransportationRequestVerificationCode(
                requestId = requestId,
                requestBody = operationsRequestBody
            )
            setScreenStateToSuccess()
            when (response) {
                is RequestVerificationCodeExecutionResult.Success -> onRequestVerificationCodeSuccess(
                    response.data
                )

                is RequestVerificationCodeExecutionResult.Error -> onRequestVerificationCodeFailed(
                    response.error
                )
            }
        }
    }

    /**
     * The screen shows OperationInputSettingsLoading while the settings are fetched and returns to
     * Success before the result is handled. Analytics always receive the trip id, the operation id
     * and the outcome. Only success navigates to data input; an error becomes a LoadingError
     * event.
     */
    private fun loadOperationInputSettings(operationState: OperationState) {
        viewModelScope.launch {
            setScreenStateToOperationInputSettingsLoading()
            val operationId = requestDetailsWrapper.findCurrentOperationId()
            val tripId = requestDetailsWrapper.tripId
            val response =
                requestDetailsModel.getOperationInputSettings(tripId, operationId, operationState)
            setScreenStateToSuccess()
            val operationResult =
                if (response is ExecutionResult.Success) OperationResult.Success else OperationResult.Failure
            sendEditPrmAnalyticsEvent(tripId, operationId, operationResult)
            when (response) {
                is ExecutionResult.Success -> onOperationInputSettingsLoaded(
                    inputSettings = response.data,
                    operationState = operationState
                )

                is ExecutionResult.Error -> onLoadingError(response.error)
            }
        }
    }

    /**
     * The wrapper must be assigned before the snapshot is built, because isOnlyDriver and the
     * later handlers read it. Geo tracking counts as enabled when either the foreground or the
     * background location feature is on.
     */
    private suspend fun onRequestDetailsLoaded(requestDetails: RequestDetails) {
        requestDetailsWrapper = RequestDetailsWrapper(requestDetails)
        val isRequestViewed = requestDetailsWrapper.isRequestViewed()
        val supportPhoneNumber = supportModel.getSupportPhoneNumber()
        val isEnabledGeoTracking =
            userFeaturesModel.isGeoLocations || userFeaturesModel.isGeoLocationsBackground
        screenData = RequestDetailsTabsScreenData(
            requestDetails = requestDetails,
            supportPhoneNumber = supportPhoneNumber,
            isRequestViewed = isRequestViewed,
            isOnlyDriver = isOnlyDriver,
            isGeolocation = isEnabledGeoTracking
        )
        setScreenStateToSuccess()

        // The location dialog appears only when geo tracking is enabled, location cannot currently
        // be tracked and the request has not yet been viewed. For example, reopening a request
        // that has already been viewed does not show the dialog again.
        if (
            isEnabledGeoTracking
            && !LocationUtils.isLocationCanTracked()
            && !isRequestViewed
        ) {
            sendScreenEvent(RequestDetailsTabsScreenEvent.ShowLocationDialog)
        }
    }

    private fun onRequestDetailsLoadingFailed(error: ExecutionError) {
        setScreenStateToError(error)
    }

    /**
     * The verification result is copied with the version stamp of the loaded wrapper. The status
     * and request body sent along also come from that wrapper.
     */
    private fun onRequestVerificationCodeSuccess(requestVerification: RequestVerification) {
        val requestStatus = requestDetailsWrapper.requestStatus
        val versionStamp = requestDetailsWrapper.versionStamp
        sendScreenEvent(
            RequestDetailsTabsScreenEvent.NavigateToRequestVerification(
                requestId = requestId,
                requestVerification = requestVerification.copy(versionStamp = versionStamp),
                transportationStatusName = requestStatus,
                operationsRequestBody = operationsRequestBody
            )
        )
    }

    private fun onRequestVerificationCodeFailed(error: RequestVerificationCodeExecutionError) {
        sendScreenEvent(RequestDetailsTabsScreenEvent.RequestVerificationCodeError(error))
    }

    private fun onOperationInputSettingsLoaded(
        inputSettings: OperationInputSettings,
        operationState: OperationState
    ) {
        // If no snapshot exists, the loaded settings are dropped without navigating.
        screenData?.requestDetails?.let {
            sendScreenEvent(
                RequestDetailsTabsScreenEvent.NavigateToOperationDataInput(
                    requestType = requestType,
                    requestDetails = it,
                    inputSettings = inputSettings,
                    operationState = operationState
                )
            )
        }
    }

    private fun onLoadingError(error: ExecutionError) {
        sendScreenEvent(RequestDetailsTabsScreenEvent.LoadingError(error))
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = RequestDetailsTabsScreenState.Loading
    }

    /**
     * The refresh flag is cleared even when no snapshot exists. In that case the current state,
     * for example Loading, stays as it is.
     */
    private fun setScreenStateToSuccess() {
        isRefreshing = false

        screenData?.let {
            mutableScreenState.value = RequestDetailsTabsScreenState.Success(it)
        }
    }

    private fun setScreenStateToRefreshing() {
        isRefreshing = true

        screenData?.let {
            mutableScreenState.value = RequestDetailsTabsScreenState.Refreshing(it)
        }
    }

    private fun setScreenStateToVerificationCodeRequesting() {
        screenData?.let {
            mutableScreenState.value = RequestDetailsTabsScreenState.VerificationCodeRequesting(it)
        }
    }

    private fun setScreenStateToOperationInputSettingsLoading() {
        screenData?.let {
            mutableScreenState.value =
                RequestDetailsTabsScreenState.OperationInputSettingsLoading(it)
        }
    }

    /**
     * Error carries no snapshot, so it replaces the whole screen. screenData itself is kept.
     */
    private fun setScreenStateToError(error: ExecutionError) {
        isRefreshing = false
        mutableScreenState.value = RequestDetailsTabsScreenState.Error(error)
    }

    /**
     * A trip id is attached only while the request status is one of the executing statuses. For
     * any other status the mail screen receives null.
     */
    private fun sendTechnicalSupportOrMailUsEvent() = viewModelScope.launch {
        sendScreenEvent(
            RequestDetailsTabsScreenEvent.NavigateToMailUs(
                tripId = requestDetailsWrapper.requestStatus.takeIf {
                    it in TransportationStatuses.getExecutingStatuses()
                }?.let {
                    requestDetailsWrapper.tripId
                }
            )
        )
    }

    private fun sendRequestRejectedEvent() {
        val requestDetails = screenData?.requestDetails as? TransportationRequestDetails
        val cargoOperations = requestDetails?.operations
        // Takes the cities of the first and last operations, or empty text when they are missing.
        // With a single operation, both cities are the same.
        val departureCity = cargoOperations?.firstOrNull()?.city ?: ""
        val arrivalCity = cargoOperations?.lastOrNull()?.city ?: ""
        sendScreenEvent(
            RequestDetailsTabsScreenEvent.TransportationRequestRejected(
                firstCity = departureCity,
                lastCity = arrivalCity
            )
        )
    }

    private fun sendDownloadRequestDetailsFileEvent(url: String) {
        val filename = generateRequestDetailsFileName()
        sendScreenEvent(
            RequestDetailsTabsScreenEvent.DownloadRequestDetailsFile(
                url = url,
                fileName = filename
            )
        )
    }

    /**
     * The name is built as the request number and the formatted creation time joined by an
     * underscore. A null part is written by the string template as the text null.
     */
    private fun generateRequestDetailsFileName() =
        "${(screenData?.requestDetails as? TransportationRequestDetails)?.info?.number}_${
            (screenData?.requestDetails as? TransportationRequestDetails)?.info?.createdAt?.let {
                JodaFormatPatterns.yearDayMonthUnderscoreHoursMinutesSeconds(it)
            }
        }"

    /**
     * When no policy number is known, the name falls back to a fixed prefix. For example, policy
     * number P1 gives P1_ followed by the current time formatted by the shared pattern.
     */
    private fun generateInsurancePolicyFileName(): String {
        val currentTimeString =
            JodaFormatPatterns.yearDayMonthUnderscoreHoursMinutesSeconds(DateTime.now())
        val insurancePolicyNumber =
            (screenData?.requestDetails as? TransportationRequestDetails)?.insurance?.policyNumber
                ?: DEFAULT_INSURANCE_POLICY_FILE_NAME

        return "${insurancePolicyNumber}_$currentTimeString"
    }

    private fun generateInsuranceStatementFileName(): String {
        val currentTimeString =
            JodaFormatPatterns.yearDayMonthUnderscoreHoursMinutesSeconds(DateTime.now())
        return "${DEFAULT_INSURANCE_STATEMENT_FILE_NAME}_$currentTimeString"
    }

    /**
     * Each event is sent from its own coroutine, so callers never suspend. Suspending helpers
     * elsewhere send on the channel directly.
     */
    private fun sendScreenEvent(event: RequestDetailsTabsScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }

    private fun sendEditPrmAnalyticsEvent(
        tripId: String,
        operationId: String,
        operationResult: OperationResult
    ) {
        MyCargoAnalytics.sendEditPrmEvent(tripId, operationId, operationResult)
    }

    private fun sendDownloadCargoHistoryAnalyticsEvent(
        requestId: String,
        operationResult: OperationResult
    ) {
        MyCargoAnalytics.sendDownloadCargoHistoryEvent(requestId, operationResult)
    }

    private fun sendEditCargoItemAnalyticsEvent(requestId: String, contractId: String) {
        MyCargoAnalytics.sendEditCargoItemEvent(requestId, contractId)
    }

    private fun sendViewCargoHistoryAnalyticsEvent(requestId: String) {
        MyCargoAnalytics.sendViewCargoHistoryEvent(requestId)
    }

    private fun sendRejectCargoItemAnalyticsEvent(requestId: String) {
        MyCargoAnalytics.sendRejectCargoItemEvent(requestId)
    }

    private fun sendViewPreviousVersionAnalyticsEvent(requestId: String) {
        MyCargoAnalytics.sendViewPreviousVersionEvent(requestId)
    }

    /**
     * Cancelling the previous job before launching a new one means only the latest download can
     * report success or save a file.
     */
    private fun downloadInsuranceDocument(documentType: InsuranceDocumentType) {
        val policyNumber =
            (screenData?.requestDetails as? TransportationRequestDetails)?.insurance?.policyNumber
                ?: ""

        downloaderJob?.cancel()

        downloaderJob = viewModelScope.launch {
            sendDownloadFileStartedEvent(documentType)
            when (val response =
                requestDetailsModel.downloadInsuranceDocument(requestId, policyNumber, documentType)) {
                is ExecutionResult.Error -> sendDownloadFileFailureEvent()
                is ExecutionResult.Success -> handleDownloadInsuranceDocumentSuccess(
                    response.data,
                    documentType
                )
            }
        }
    }

    /**
     * A missing or empty Content-Type counts as a failure. If FileSaver returns no path, neither a
     * success event nor a failure event is sent.
     */
    private suspend fun handleDownloadInsuranceDocumentSuccess(
        response: Response<ResponseBody>,
        documentType: InsuranceDocumentType
    ) {
        val contentDisposition = response.headers().get(HEADER_CONTENT_DISPOSITION)
        val contentType = response.headers().get(HEADER_CONTENT_TYPE)

        if (contentType.isNullOrEmpty()) {
            sendDownloadFileFailureEvent()
        } else {
            // Takes the text after the UTF-8'' prefix up to the next semicolon. For example,
            // attachment; filename*=UTF-8''my%20policy.pdf; x=1 gives my%20policy.pdf. Without the
            // prefix, getOrNull(1) returns null.
            val contentFileName =
                contentDisposition?.split(UTF_8)?.getOrNull(1)?.split(SEMICOLON)?.firstOrNull()
            val defaultFileName = when (documentType) {
                InsuranceDocumentType.Policy -> generateInsurancePolicyFileName()
                InsuranceDocumentType.Statement -> generateInsuranceStatementFileName()
            }
            // A missing or undecodable name falls back to the generated default. A decoded name,
            // such as my policy.pdf, replaces it.
            val filename = decodeFileName(contentFileName) ?: defaultFileName
            val path = fileSaver.saveAnyFile(response.body(), filename, contentType)

            if (path != null) {
                sendDownloadFileSuccessEvent(filename)
            }
        }
    }

    private suspend fun sendDownloadFileStartedEvent(documentType: InsuranceDocumentType) {
        val messageRes = when (documentType) {
            InsuranceDocumentType.Policy -> R.string.description_policy_downloading_started
            InsuranceDocumentType.Statement -> R.string.description_statement_downloading_started
        }

        screenEventChannel.send(
            RequestDetailsTabsScreenEvent.DownloadFileStarted(ResourcesUtils.getString(messageRes))
        )
    }

    private suspend fun sendDownloadFileFailureEvent() {
        screenEventChannel.send(
            RequestDetailsTabsScreenEvent.DownloadFileFailure(
                ResourcesUtils.getString(R.string.error_file_not_loading)
            )
        )
    }

    private suspend fun sendDownloadFileSuccessEvent(filename: String) {
        screenEventChannel.send(
            RequestDetailsTabsScreenEvent.DownloadFileSuccess(
                ResourcesUtils.getString(R.string.file_arg_loaded, filename)
            )
        )
    }

    /**
     * From API 33 (TIRAMISU) the decoder takes an explicit UTF-8 charset; before that, the
     * one-argument overload uses the platform default charset. URLDecoder also turns + into a
     * space. runCatching turns malformed percent escapes into null.
     */
    private fun decodeFileName(contentFileName: String?) = runCatching {
        contentFileName?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                URLDecoder.decode(it, StandardCharsets.UTF_8)
            } else {
                URLDecoder.decode(it)
            }
        }
    }.getOrNull()

    private companion object {

        const val HEADER_CONTENT_DISPOSITION = "Content-Disposition"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        // This is the charset-and-empty-language prefix of an extended filename* value in a
        // Content-Disposition header.
        const val UTF_8 = "UTF-8''"
        const val SEMICOLON = ";"
        const val DEFAULT_INSURANCE_POLICY_FILE_NAME = "insurance_policy"
        const val DEFAULT_INSURANCE_STATEMENT_FILE_NAME = "insurance_statement"
    }
}
