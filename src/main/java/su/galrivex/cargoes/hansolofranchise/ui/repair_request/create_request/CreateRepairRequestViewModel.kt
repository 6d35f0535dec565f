/*
 * Drives the screen for creating a repair request. Each user action updates a
 * CreateRepairRequestFieldSet, then showUpdatedData copies each field's value, validation error
 * and enabled flag into the ScreenState flow. Navigation and error messages are one-off events
 * sent through a channel that is exposed as a flow. On send, the field set is validated. Valid
 * input is submitted through RepairRequestModel, with isLoading raised around the call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CreateRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.SwitchValueItemData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request.TransportType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CreateRepairRequestViewModel(
    private val repairRequestModel: RepairRequestModel
) : ViewModel() {

    /**
     * The initial state offers every TransportType as a switch option, keyed by its enum name.
     */
    private val _state = MutableStateFlow(ScreenState(availableTypes = createAvailableTypes()))
    val state = _state.asStateFlow()

    /**
     * With unlimited capacity, send never suspends. receiveAsFlow hands each event to one
     * collector only, and only once.
     */
    private val _eventChannel = Channel<ScreenEvent>(capacity = Channel.UNLIMITED)
    val eventChannel = _eventChannel.receiveAsFlow()

    /**
     * Holds the real input. The state is only a projection of it, so a change here appears on
     * screen only after showUpdatedData runs.
     */
    private var fieldSet = CreateRepairRequestFieldSet()

    private val screenState get() = state.value

    fun onTransportTypeChanged(switchValueItemData: SwitchValueItemData) {
        // valueOf throws if the key is not a TransportType name. Keys built by
        // createAvailableTypes use it.name, so they match.
        val type = TransportType.valueOf(switchValueItemData.key)
        fieldSet.onTypeFieldChanged(type)
        showUpdatedData()
    }

    fun onResourceSelected(resource: UserResource?, type: TabItem?) {
        // A null or any other tab item changes nothing, but the state is still refreshed.
        when (type) {
            TabItem.Trucks -> fieldSet.onTruckFieldChanged(resource)
            TabItem.Trailers -> fieldSet.onTrailerFieldChanged(resource)
            else -> {}
        }
        showUpdatedData()
    }

    fun onTruckCommentChanged(comment: String) {
        fieldSet.onTruckCommentFieldChanged(comment)
        showUpdatedData()
    }

    fun onTrailerCommentChanged(comment: String) {
        fieldSet.onTrailerCommentFieldChanged(comment)
        showUpdatedData()
    }

    /**
     * Passes the current truck so the selection screen can start from it.
     */
    fun onTruckSelectionClicked() {
        sendEvent(
            ScreenEvent.OpenSelectionUserResource(
                TabItem.Trucks,
                fieldSet.getTruckField().value
            )
        )
    }

    fun onTrailerSelectionClicked() {
        sendEvent(
            ScreenEvent.OpenSelectionUserResource(
                TabItem.Trailers,
                fieldSet.getTrailerField().value
            )
        )
    }

    fun onSendClicked() {
        // Ignores a send while a request is already in flight.
        if (screenState.isLoading) return
        showUpdatedData()
        fieldSet.validate()
        if (fieldSet.isValid()) {
            sendCreateRepairRequest()
        } else {
            // Pushes the errors produced by validate into the state through getErrorByField.
            showUpdatedData()
        }
    }

    fun onBackClicked() {
        sendEvent(ScreenEvent.GoBack)
    }

    /**
     * Sets isLoading before refreshing, so every field is emitted with enabled = false while the
     * request runs.
     */
    private fun sendCreateRepairRequest() = viewModelScope.launch {
        updateState(screenState.copy(isLoading = true))
        showUpdatedData()
        with(fieldSet) {
            val body = CreateRepairRequestBody(
                descriptionForTruck = getTruckCommentField().value,
                descriptionForTrailer = getTrailerCommentField().value,
                truckResourceId = getTruckField().value?.resourceId,
                trailerResourceId = getTrailerField().value?.resourceId,
                truckRegNumber = getTruckField().value?.regNumber,
                trailerRegNumber = getTrailerField().value?.regNumber
            )
            // An error becomes a ShowError event. On success, the quotes are stripped before
            // navigating, so "\"42\"" becomes "42".
            when (val result = repairRequestModel.createRepairRequest(body)) {
                is ExecutionResult.Error -> handleError(result.error)
                // The returned id comes wrapped in quotes
                is ExecutionResult.Success -> handleSuccessCreate(
                    result.data.replace("\"", "")
                )
            }
        }

        // Clears loading on both outcomes and refreshes, which re-enables the fields.
        updateState(screenState.copy(isLoading = false))
        showUpdatedData()
    }

    private fun handleSuccessCreate(id: String) {
        sendEvent(ScreenEvent.OpenRepairRequest(id))
    }

    private fun handleError(error: ExecutionError) {
        val message = ExecutionErrorUtils.getMessageByExecutionError(error)
        sendEvent(ScreenEvent.ShowError(message))
    }

    /**
     * Each step reads screenState again after the previous step's updateState. The five updates
     * therefore build on each other instead of overwriting one another.
     */
    private fun showUpdatedData() {
        createTypeField()
        createTruckField()
        createTrailerField()
        createTruckCommentField()
        createTrailerCommentField()
    }

    private fun createTypeField() {
        // With no type chosen, currentType keeps its previous value, and its enabled flag is not
        // refreshed either.
        val field = fieldSet.getTypeField().value ?: return
        val newData = screenState.currentType.copy(
            key = field.name,
            displayName = field.displayName,
            enabled = !screenState.isLoading
        )
        val newState = screenState.copy(currentType = newData)
        updateState(newState)
    }

    private fun createTruckField() {
        val field = fieldSet.getTruckField()
        // Shows the resource's displayName, or null when none is selected.
        val newData = screenState.selectedTruck.copy(
            value = field.value?.displayName,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        val newState = screenState.copy(selectedTruck = newData)
        updateState(newState)
    }

    private fun createTrailerField() {
        val field = fieldSet.getTrailerField()
        val newData = screenState.selectedTrailer.copy(
            value = field.value?.displayName,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        val newState = screenState.copy(selectedTrailer = newData)
        updateState(newState)
    }

    private fun createTruckCommentField() {
        val field = fieldSet.getTruckCommentField()
        val newData = screenState.truckComment.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        val newState = screenState.copy(truckComment = newData)
        updateState(newState)
    }

    private fun createTrailerCommentField() {
        val field = fieldSet.getTrailerCommentField()
        val newData = screenState.trailerComment.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        val newState = screenState.copy(trailerComment = newData)
        updateState(newState)
    }

    private fun createAvailableTypes(): List<SwitchValueItemData> {
        return TransportType.values().map {
            SwitchValueItemData(key = it.name, displayName = it.displayName)
        }
    }

    /**
     * Replaces the whole state. Callers copy from screenState, so the parts they do not touch are
     * kept.
     */
    private fun updateState(newState: ScreenState) {
        _state.value = newState
    }

    /**
     * Each event is sent from its own coroutine in viewModelScope.
     */
    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    /**
     * Always builds this view model with a RepairRequestModel from provideModel. modelClass is
     * ignored, so the cast is unchecked.
     */
    object Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            return CreateRepairRequestViewModel(
                provideModel<RepairRequestModel>()
            ) as T
        }
    }
}
