/*
 * Drives the screen that lists the carrier's appointments and lets the user confirm arrival at
 * one. State lives in a single StateFlow that is replaced whole on each update, while one-off UI
 * actions (clipboard, navigator, messages, registry) go out through an unbuffered-by-capacity
 * event channel. Loading runs through a paginator whose callbacks append pages to the state and
 * toggle the loading flag. Confirming is a two-step sequence: an item must first be selected
 * through onAppointmentCompleteClicked or onItemClicked, and only then does onConfirmClicked send
 * it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.appointments.Appointment
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.appointments.GetAppointmentsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.appointments.AppointmentsResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.appointments.AppointmentsModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils
import su.galrivex.cargoes.hansolofranchise.utils.paginator.DefaultPaginator

class MyParkScreenViewModel(
    userFeaturesModel: UserFeaturesModel,
    private val appointmentsModel: AppointmentsModel,
    private val remoteConfigModel: RemoteConfigModel
) : ViewModel() {
    /**
     * The repair-request view is enabled when the user may either view or set repair requests;
     * both flags are fixed at construction and survive refresh.
     */
    private val _state = MutableStateFlow(
        ScreenState(
            isAnonymous = userFeaturesModel.isAnonymousCarrier,
            isViewRepairRequests = userFeaturesModel.isViewRepairRequests || userFeaturesModel.isSetRepairRequests
        )
    )
    val state: StateFlow<ScreenState> = _state.asStateFlow()

    /**
     * UNLIMITED capacity lets send never wait for a collector, and receiveAsFlow hands each event
     * to only one collector.
     */
    private val _events = Channel<ScreenEvent>(Channel.UNLIMITED)
    val events: Flow<ScreenEvent> = _events.receiveAsFlow()
    private var selectedAppointment: String? = null

    /**
     * Every state change copies from this current value, so edits made by other coroutines in
     * between are kept.
     */
    private val screenState: ScreenState get() = _state.value

    /**
     * The callbacks tie paging to the screen state: each page is appended to the list already
     * shown, and hasMore compares the server total with the new list size, e.g. total 12 with 10
     * loaded gives true.
     */
    private val paginator = DefaultPaginator(
        initialKey = 0,
        onLoadUpdated = {
            updateState(screenState.copy(isLoading = it))
        },
        onRequest = {
            getAppointments(createPaginationForNextPage())
        },
        getNextKey = { response -> response.items.size },
        onError = { showError(it) },
        onSuccess = { response, _ ->
            val appointments =
                screenState.appointments + response.items.map { AppointmentState(it) }
            updateState(
                screenState.copy(
                    hasMore = response.totalCount > appointments.size,
                    appointments = appointments,
                    totalCount = response.totalCount
                )
            )
        }
    )

    init {
        // Anonymous carriers never trigger a load.
        if (!screenState.isAnonymous) {
            loadAppointments()
        }
    }

    fun onCopyClicked(appointment: Appointment) {
        // Both latitude and longitude must be present; if either is null nothing is copied.
        // Locale.ENGLISH keeps number formatting independent of the device locale.
        appointment.location?.latitude?.let { latitude ->
            appointment.location?.longitude?.let { longitude ->
                val coordinates = String.format(
                    Locale.ENGLISH,
                    ResourcesUtils.getString(R.string.coordinates_format),
                    latitude,
                    longitude
                )
                sendEvent(ScreenEvent.CopyToClipboard(coordinates))
            }
        }
    }

    fun onOpenNavigatorClicked(appointment: Appointment) {
        appointment.location?.address?.let { address ->
            sendEvent(ScreenEvent.OpenNavigator(address))
        }
    }

    fun onShowAllClicked() {
        loadAppointments()
    }

    fun onOpenRepairRequestClicked() {
        sendEvent(ScreenEvent.OpenRepairRequest)
    }

    fun onCreateProblemClicked() = onOpenRepairRequestClicked()

    fun onCopyCoordinatesClicked(appointment: Appointment) = onCopyClicked(appointment)

    /** Appointments carry no phone number, so there is nothing to copy. */
    fun onCopyPhone(appointment: Appointment) = Unit

    /** The appointment to complete; onConfirmClicked sends it. */
    fun onItemClicked(item: AppointmentState) = onAppointmentCompleteClicked(item.appointment.id)

    /**
     * A null id leaves the previous selection unchanged.
     */
    fun onAppointmentCompleteClicked(id: String?) {
        if (id == null) {
            return
        }
        selectedAppointment = id
    }

    fun onRegistryBtnClicked() {
        // A null registry URL is passed on as an empty string.
        viewModelScope.launch {
            _events.send(ScreenEvent.ShowRegistryScreen(remoteConfigModel.getRegistryUrl().orEmpty()))
        }
    }

    /**
     * from is one more than the number already loaded, so with 5 items shown this asks from 6.
     */
    private fun createPaginationForNextPage() = GetAppointmentsRequestBody(
        from = screenState.appointments.size + 1,
        to = screenState.totalCount
    )

    /**
     * Without repair-request access the paginator is skipped and only the loading flag is cleared.
     */
    private fun loadAppointments() = viewModelScope.launch {
        if (screenState.isViewRepairRequests) {
            paginator.loadNextItems()
        } else {
            updateState(screenState.copy(isLoading = false))
        }
    }

    private suspend fun getAppointments(body: GetAppointmentsRequestBody): ExecutionResult<AppointmentsResponse> {
        return appointmentsModel.getAppointments(body)
    }

    private fun updateState(newState: ScreenState) {
        _state.value = newState
    }

    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _events.send(event)
    }

    /**
     * Nothing happens until an appointment has been selected; the selection stays set after this
     * runs.
     */
    private fun sendAppointmentComplete() =
        viewModelScope.launch {
            val selectedItemUuid = selectedAppointment ?: return@launch

            // The item is flagged as sending before the request, so the UI can show progress for
            // it alone.
            val appointments =
                screenState.appointments.map { appointment ->
                    if (appointment.appointment.id == selectedItemUuid) {
                        appointment.copy(isSendingRequest = true)
                    } else appointment
                }
            updateState(screenState.copy(appointments = appointments))

            val result = appointmentsModel.sendAppointmentComplete(selectedItemUuid)

            if (result is ExecutionResult.Error) {
                showError(result.error)

                // The list is read again after the suspending call rather than reused, so pages
                // appended meanwhile are not lost when the flag is reset.
                val updatedAppointments = screenState.appointments.map { appointment ->
                    if (appointment.appointment.id == selectedItemUuid) {
                        appointment.copy(isSendingRequest = false)
                    } else appointment
                }
                updateState(screenState.copy(appointments = updatedAppointments))
            } else if (result is ExecutionResult.Success) {
                // The registration number is looked up before the item is removed below, since
                // afterwards it can no longer be found.
                val appointment =
                    screenState.appointments.find { it.appointment.id == selectedItemUuid }?.appointment
                val transportRegNumber = appointment?.additionalData?.transportRegNumber
                val updatedAppointments =
                    screenState.appointments.filter { it.appointment.id != selectedItemUuid }

                updateState(screenState.copy(appointments = updatedAppointments))

                sendEvent(
                    ScreenEvent.ShowMessage(
                        ResourcesUtils.getString(
                            R.string.description_success_confirm_arrival_to_appointment,
                            // Non-breaking spaces keep the registration number on one line
                            transportRegNumber?.replace(" ", "\u00A0") ?: ""
                        )
                    )
                )
                // The next request starts from the shortened list, e.g. with 5 loaded and one
                // removed it asks from 5.
                loadAppointments()

            }


        }

    private fun showError(error: ExecutionError) {
        val errorMessage = ExecutionErrorUtils.getMessageByExecutionError(error)
        sendEvent(ScreenEvent.ShowErrorMessage(errorMessage))
    }

    /**
     * The isAnonymous check below reads the state just written, which keeps the same value.
     */
    fun onRefreshSwiped() {
        // Every field except isAnonymous and isViewRepairRequests returns to the ScreenState
        // defaults, including the loaded list.
        updateState(
            ScreenState(
                isAnonymous = screenState.isAnonymous,
                isViewRepairRequests = screenState.isViewRepairRequests
            )
        )
        if (!screenState.isAnonymous) {
            loadAppointments()
        }
    }

    fun onConfirmClicked() {
        sendAppointmentComplete()
    }

    /**
     * The requested modelClass is ignored and a MyParkScreenViewModel is always returned; each
     * provideModel() call takes its type from the constructor parameter in the same position.
     */
    object Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return MyParkScreenViewModel(
                provideModel(),
                provideModel(),
                provideModel()
            ) as T
        }
    }
}
