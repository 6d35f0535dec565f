/*
 * Drives a screen for reporting a problem on a trip that is currently executing. Startup loads
 * every executing trip and either locks the trip field to one trip or waits for the user to pick
 * one. It then loads that trip's problem types, validates the form and submits the report. Form
 * data lives in the mutable fieldSet, and every state that carries a form is built from
 * fieldSet.clone(). One-off UI actions such as dialogs and errors go through an event channel,
 * while persistent screen modes go through a StateFlow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.model.trips.TripsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender

class ReportTripProblemViewModel(
    private val tripId: String?,
    private val tripsModel: TripsModel,
    private val locationSender: LocationSender
) : ViewModel() {

    /**
     * With UNLIMITED capacity, send never suspends, so events are buffered until the UI collects
     * them.
     */
    private val screenEventChannel = Channel<ReportTripProblemScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState: MutableStateFlow<ReportTripProblemScreenState> =
        MutableStateFlow(ReportTripProblemScreenState.Initial())

    /**
     * Only private methods of this class mutate fieldSet; emitted states receive a clone rather
     * than this instance.
     */
    private var fieldSet = ReportTripProblemFieldSet()
    private var trips = listOf<Trip>()
    private var tripProblems = listOf<TripProblem>()
    /**
     * Tracks only the problem load started by onTripChanged, so a new selection cancels the
     * previous one. A slower earlier response then cannot overwrite the problems for the newer
     * trip. Loads started from handleSingleTrip are not tracked here.
     */
    private var tripProblemsJob: Job? = null

    init {
        initializeScreen()
    }

    /**
     * receiveAsFlow lets each buffered event be taken by only one collector, even though every
     * access creates a new Flow.
     */
    val screenEventFlow: Flow<ReportTripProblemScreenEvent> get() = screenEventChannel.receiveAsFlow()
    val screenStateFlow: StateFlow<ReportTripProblemScreenState> get() = mutableScreenState.asStateFlow()

    fun onRetryClicked() {
        initializeScreen()
    }

    fun onTripSelectionClicked() {
        val selectedTrip = fieldSet.getTripField().value
        val event = ReportTripProblemScreenEvent.ShowTripSelectionEvent(selectedTrip, trips)
        sendScreenEvent(event)
    }

    fun onProblemTypeSelectionClicked() {
        val selectedProblemType = fieldSet.getProblemTypeField().value
        val event = ReportTripProblemScreenEvent.ShowProblemTypeSelectionEvent(selectedProblemType, tripProblems)
        sendScreenEvent(event)
    }

    /**
     * Unknown ids are ignored. tripProblems is cleared before the new load, so a problem-type
     * dialog opened meanwhile cannot show the previous trip's problems.
     */
    fun onTripChanged(tripId: String) {
        val selectedTrip = trips.find { it.id == tripId } ?: return
        tripProblems = emptyList()
        setupFieldSetWithSelectedTrip(selectedTrip)
        tripProblemsJob?.cancel()
        tripProblemsJob = viewModelScope.launch {
            setScreenStateToTripProblemsLoading()
            loadTripProblems(tripId)
        }
    }

    /**
     * A null isCommentRequired counts as not required. resetValidation runs before the message
     * rule is rebuilt, so errors from the previous problem type do not linger.
     */
    fun onProblemTypeChanged(tripProblemId: String) {
        val problem = tripProblems.find { it.id == tripProblemId } ?: return
        val isCommentRequired = problem.isCommentRequired ?: false
        fieldSet.onProblemTypeChanged(problem)
        fieldSet.resetValidation()
        setupMessageFieldValidation(isCommentRequired)
        setScreenStateToInitial()
    }

    fun onMessageChanged(message: String) {
        fieldSet.onMessageChanged(message)
        setScreenStateToInitial()
    }

    /**
     * An invalid form re-emits Initial, so the UI can render the validation results from the
     * cloned field set.
     */
    fun onSendMessageClicked() {
        fieldSet.validate()
        if (!fieldSet.isValid()) {
            setScreenStateToInitial()
            return
        }

        viewModelScope.launch {
            setScreenStateToTripProblemReporting()
            reportTripProblem()
        }
    }

    /**
     * Shared by init and retry; each call launches a fresh coroutine and restarts from Loading.
     */
    private fun initializeScreen() {
        viewModelScope.launch {
            setScreenStateToLoading()
            loadAllExecutingTrips()
        }
    }

    private suspend fun loadAllExecutingTrips() {
        // Requests page 1 with the largest page size, so all executing trips arrive in one call.
        val pagination = Pagination(1, Int.MAX_VALUE)
        val tripsResult = tripsModel.getTrips(TripsType.EXECUTING, pagination)
        // A result that is neither Success nor Error leaves the state at Loading.
        if (tripsResult is ExecutionResult.Success) {
            onTripsLoadingSuccess(tripsResult)
        } else if (tripsResult is ExecutionResult.Error) {
            onTripsLoadingError(tripsResult)
        }
    }

    private suspend fun onTripsLoadingSuccess(tripsResult: ExecutionResult.Success<TripsResponse>) {
        val trips = tripsResult.data.trips ?: listOf()
        this.trips = trips
        // Precedence: no trips shows NoExecutingTrips, then a trip matching the constructor
        // tripId, then a lone trip, otherwise free choice. For example, tripId "B" with trips [A,
        // B, C] locks B, while a null tripId with trips [A] locks A.
        val tripFromParam = trips.find { it.id == tripId }
        if (trips.isEmpty()) {
            handleEmptyTrips()
        } else if (tripFromParam != null) {
            handleSingleTrip(tripFromParam)
        } else if (trips.size == 1) {
            handleSingleTrip(trips.first())
        } else {
            setScreenStateToInitial()
        }
    }

    private fun handleEmptyTrips() {
        fieldSet.getTripField().setEditable(false)
        setScreenStateToNoExecutingTrips()
    }

    /**
     * The problem load runs in the caller's coroutine, so the Loading state lasts until problems
     * arrive. A trip with a null id throws here.
     */
    private suspend fun handleSingleTrip(singleTrip: Trip) {
        val tripField = fieldSet.getTripField()
        tripField.value = singleTrip
        tripField.setEditable(false)
        loadTripProblems(singleTrip.id!!)
    }

    /**
     * The Error state carries no field set; onRetryClicked reruns the whole initialization.
     */
    private fun onTripsLoadingError(tripsResult: ExecutionResult.Error) {
        sendLoadingErrorEvent(tripsResult.error)
        setScreenStateToError()
    }

    private suspend fun loadTripProblems(tripId: String) {
        val tripProblemsResult = tripsModel.getTripProblems(tripId)
        if (tripProblemsResult is ExecutionResult.Success) {
            onTripProblemsLoadingSuccess(tripProblemsResult)
        } else if (tripProblemsResult is ExecutionResult.Error) {
            onTripProblemsLoadingError(tripProblemsResult)
        }
    }

    /**
     * An empty list disables the problem-type and message fields. Otherwise the required rule is
     * removed before it is added, so repeated loads do not stack duplicate RequiredValidation
     * instances.
     */
    private fun onTripProblemsLoadingSuccess(tripProblemsResult: ExecutionResult.Success<List<TripProblem>>) {
        tripProblems = tripProblemsResult.data

        val emptyList = tripProblems.isEmpty()
        setTripProblemTypeAndMessageFieldsEnabled(!emptyList)
        if (emptyList) {
            setScreenStateToNoTripProblems()
        } else {
            val requiredValidation = RequiredValidation()
            val problemTypeField = fieldSet.getProblemTypeField()
            problemTypeField.removeValidation(RequiredValidation::class.java)
            problemTypeField.addValidation(requiredValidation)
            setScreenStateToInitial()
        }
    }

    /**
     * The fields stay disabled and NoTripProblems is shown. Only selecting a trip again restarts
     * this load.
     */
    private fun onTripProblemsLoadingError(tripProblemsResult: ExecutionResult.Error) {
        setTripProblemTypeAndMessageFieldsEnabled(false)
        sendLoadingErrorEvent(tripProblemsResult.error)
        setScreenStateToNoTripProblems()
    }

    /**
     * If the trip or problem type lacks an id, the method returns without emitting anything,
     * leaving the TripProblemReporting state. A null message is sent as an empty string.
     */
    private suspend fun reportTripProblem() {
        val tripId = fieldSet.getTripField().value?.id ?: return
        val tripProblemId = fieldSet.getProblemTypeField().value?.id ?: return
        val message = fieldSet.getMessageField().value ?: ""
        val sendMessageResult = tripsModel.reportTripProblem(tripId, tripProblemId, message)
        if (sendMessageResult is ExecutionResult.Success) {
            onTripProblemReportingSuccess()
        } else if (sendMessageResult is ExecutionResult.Error) {
            onTripProblemReportingError(sendMessageResult.error)
        }
    }

    /**
     * On success the state is not changed back; only the event is emitted, followed by a location
     * request keyed by the trip id.
     */
    private fun onTripProblemReportingSuccess() {
        sendScreenEvent(ReportTripProblemScreenEvent.TripProblemReportSent)
        fieldSet.getTripField().value?.id?.let { locationSender.requestAndSendCurrentLocationForRequest(it) }
    }

    /**
     * Reporting failures reuse the LoadingError event, and Initial makes the form usable again for
     * another attempt.
     */
    private fun onTripProblemReportingError(error: ExecutionError) {
        sendScreenEvent(ReportTripProblemScreenEvent.LoadingError(error))
        setScreenStateToInitial()
    }

    /**
     * Clears the problem type and drops any required-comment rule, because that rule depends on a
     * problem type chosen for the previous trip.
     */
    private fun setupFieldSetWithSelectedTrip(selectedTrip: Trip) {
        fieldSet.onTripChanged(selectedTrip)
        fieldSet.getProblemTypeField().value = null
        fieldSet.getMessageField().removeValidation(RequiredValidation::class.java)
        fieldSet.resetValidation()
    }

    /**
     * Both fields are toggled together, since a message is only meaningful once a problem type can
     * be chosen.
     */
    private fun setTripProblemTypeAndMessageFieldsEnabled(isEnabled: Boolean) {
        fieldSet.getProblemTypeField().setEditable(isEnabled)
        fieldSet.getMessageField().setEditable(isEnabled)
    }

    /**
     * Removing before adding keeps at most one RequiredValidation on the message field when the
     * problem type changes repeatedly.
     */
    private fun setupMessageFieldValidation(isMessageRequired: Boolean) {
        val messageField = fieldSet.getMessageField()
        messageField.removeValidation(RequiredValidation::class.java)
        if (isMessageRequired) {
            messageField.addValidation(RequiredValidation())
        }
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = ReportTripProblemScreenState.Loading
    }

    private fun setScreenStateToTripProblemsLoading() {
        // Carries the field set, so the UI can keep showing the chosen trip while problems load.
        val tripProblemsLoadingState = ReportTripProblemScreenState.TripProblemsLoading(fieldSet.clone())
        mutableScreenState.value = tripProblemsLoadingState
    }

    private fun setScreenStateToError() {
        mutableScreenState.value = ReportTripProblemScreenState.Error
    }

    private fun setScreenStateToInitial() {
        val initialState = ReportTripProblemScreenState.Initial(fieldSet.clone())
        mutableScreenState.value = initialState
    }

    private fun setScreenStateToNoExecutingTrips() {
        mutableScreenState.value = ReportTripProblemScreenState.NoExecutingTrips(fieldSet.clone())
    }

    private fun setScreenStateToNoTripProblems() {
        mutableScreenState.value = ReportTripProblemScreenState.NoTripProblems(fieldSet.clone())
    }

    private fun setScreenStateToTripProblemReporting() {
        mutableScreenState.value = ReportTripProblemScreenState.TripProblemReporting(fieldSet.clone())
    }

    private fun sendLoadingErrorEvent(error: ExecutionError) {
        sendScreenEvent(ReportTripProblemScreenEvent.LoadingError(error))
    }

    /**
     * Each event is sent from its own coroutine in viewModelScope; with the unlimited buffer the
     * send itself does not wait for a collector.
     */
    private fun sendScreenEvent(screenEvent: ReportTripProblemScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(screenEvent)
        }
    }
}
