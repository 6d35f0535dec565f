/*
 * Drives the point-of-sale details screen: on creation it loads the point's details through
 * mapModel and publishes Loading, Success or Error as screen state, while one-off notifications go
 * through a buffered event channel. The availability and recommendation toggles first mark a
 * loader in the current Success data, then send a single Replace patch, and on reply rewrite that
 * data and emit a matching event. Settings requests are chained through the last settings job,
 * while a new load cancels the previous load. Data for sharing is built from the last successful
 * load.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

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
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSalePatchRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleDetailsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleSettingsBody
import su.galrivex.cargoes.hansolofranchise.core.enums.PatchNameType
import su.galrivex.cargoes.hansolofranchise.core.enums.PatchOperationType
import su.galrivex.cargoes.hansolofranchise.core.enums.RecommendationType
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.map.MapModel
import su.galrivex.cargoes.hansolofranchise.ui.map.data.DataToShare
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenEvent.ErrorUpdatingSettings
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenEvent.SendCoordinatesForCamera
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenEvent.UpdateAvailablePoint
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenEvent.UpdateRecommendationPoint
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenState.Loading

/**
 * showSnackbarByMessage is copied into the screen data of every successful load, and
 * sendCoordinatesForCamera decides whether a camera event follows that load.
 */
class PointOfSaleDetailsViewModel(
    internal val pointOfSaleId: String,
    private val showSnackbarByMessage: String?,
    private val sendCoordinatesForCamera: Boolean,
    internal val mapModel: MapModel
) : ViewModel() {

    // region _________Variables_________
    private val screenEventChannel = Channel<PointOfSaleDetailsScreenEvent>(Channel.UNLIMITED)
    /**
     * Starts as Loading and is replaced as a whole by sendState; setting changes only edit it
     * while it holds Success, because they copy the current Success data.
     */
    private val mutableScreenStateFlow =
        MutableStateFlow<PointOfSaleDetailsScreenState>(Loading)
    /**
     * Kept so that a retry can cancel a load that is still running.
     */
    private var loadPointOfSaleDetailsJob: Job? = null
    /**
     * Holds the newest settings job, which is the tail of the chain that the next request joins.
     */
    private var updatePointOfSaleSettingsJob: Job? = null
    /**
     * Stays null until a load succeeds; until then getDataToShare builds one from the id alone.
     */
    private var sharedData: DataToShare? = null
    // endregion _________Variables_________

    // region _________State functions_________
    init {
        // Starts the first load at once, so the state leaves its initial Loading without any call
        // from the screen.
        loadPointOfSaleDetails()
    }
    // endregion _________State functions_________

    // region _________Interface_________
    fun getDataToShare(): DataToShare =
        sharedData ?: DataToShare(pointOfSaleId)

    /**
     * The unlimited channel means sends never suspend and events wait until someone collects;
     * receiveAsFlow hands each event to one collector only.
     */
    fun observeScreenEvent(): Flow<PointOfSaleDetailsScreenEvent> =
        screenEventChannel.receiveAsFlow()

    fun observeScreenState(): StateFlow<PointOfSaleDetailsScreenState> =
        mutableScreenStateFlow.asStateFlow()

    fun onRetryLoadPointOfSaleDetails() {
        loadPointOfSaleDetails()
    }

    /**
     * The backend field is "blocked", so the flag is inverted: isAvailable = true sends "false",
     * while the plain Boolean is kept for updating the screen afterwards.
     */
    fun setAvailablePoint(isAvailable: Boolean) {
        // If the state is not Success, this does nothing, but the request below is still sent.
        showLoaderForPointAvailableSetting()
        updatePointOfSaleSettings(
            patchType = PatchNameType.PointIsBlocked,
            patchValue = (!isAvailable).toString(),
            value = isAvailable
        )
    }

    fun setRecommendationPoint(isRecommended: Boolean) {
        // Turning it off maps to NotSet, and the enum's name, such as "Recommended", is sent as
        // the patch value.
        val newStatus = if (isRecommended) {
            RecommendationType.Recommended
        } else {
            RecommendationType.NotSet
        }
        showLoaderForRecommendationPointSetting()
        updatePointOfSaleSettings(
            patchType = PatchNameType.RecommendationPoint,
            patchValue = newStatus.name,
            value = isRecommended,
        )
    }
    // endregion _________Interface_________

    // region _________Data operations_________
    private fun loadPointOfSaleDetails() {
        // Cancelling first means only the newest load can write state, so an older reply that
        // arrives late cannot overwrite a retry.
        loadPointOfSaleDetailsJob?.cancel()
        loadPointOfSaleDetailsJob = viewModelScope.launch { getPointOfSaleDetails() }
    }

    private suspend fun getPointOfSaleDetails() {
        // Replacing Success with Loading also drops any setting loaders. Setting replies that
        // arrive during a reload find no Success data, so they leave the state alone and only send
        // their events.
        sendState(Loading)
        when (val result = mapModel.getPointOfSaleDetails(pointOfSaleId)) {
            is MultiserviceExecutionResult.Success -> onLoadPointOfSaleDetailsSuccess(result)
            is MultiserviceExecutionResult.Error -> onLoadPointOfSaleDetailsError(result)
        }
    }

    private suspend fun onLoadPointOfSaleDetailsSuccess(
        result: MultiserviceExecutionResult.Success<PointOfSaleDetailsResponse>
    ) {
        val response = result.data
        val wrapper = PointOfSaleDetailsWrapper(response)
        val modelsGenerator = PointOfSaleDetailsGenerator(response)

        val details = modelsGenerator.generateDetailItems()
        // A missing recommendation status counts as not recommended, and a missing clientEnabled
        // counts as unavailable.
        val isRecommended = response.recommendationStatus?.value == RecommendationType.Recommended
        val isClientEnabled = response.clientEnabled ?: false

        // Set before the Success state goes out, so the screen can already share the new data when
        // it reacts to that state.
        sharedData = wrapper.createDateToShare(pointOfSaleId = pointOfSaleId)

        val data = PointOfSaleDetailsScreenData(
            name = wrapper.pointOfSaleName,
            address = wrapper.pointOfSateAddress,
            serviceMethodTags = wrapper.serviceMethodTags,
            coordinates = wrapper.coordinatesFormatted,
            detailItems = details,
            isRecommended = isRecommended,
            isPointAvailable = isClientEnabled,
            showSnackbarByMessage = showSnackbarByMessage
        )
        sendState(PointOfSaleDetailsScreenState.Success(data))
        // Sent after the state, so the camera event follows the screen data for the same load.
        sendCoordinatesForCamera(coordinates = response.location)
    }

    private fun onLoadPointOfSaleDetailsError(result: MultiserviceExecutionResult.Error) {
        // Failure and EmptyError show a generic error with no message, and Expected passes on the
        // server's message. Any other kind leaves the state as it is, which is still Loading.
        when (result.error) {
            is MultiserviceExecutionError.Failure, MultiserviceExecutionError.EmptyError -> {
                val deliveryPointListScreenState = PointOfSaleDetailsScreenState.Error(errorMessage = null)
                sendState(deliveryPointListScreenState)
            }

            is MultiserviceExecutionError.Expected -> {
                val errorData = result.error.data
                val deliveryPointListScreenState = PointOfSaleDetailsScreenState.Error(errorMessage = errorData.message)
                sendState(deliveryPointListScreenState)
            }

            else -> {}
        }
    }
    // endregion _________Data operations_________

    // region _________Update point settings operations_________
    private fun updatePointOfSaleSettings(patchType: PatchNameType, patchValue: String, value: Any?) {
        // Settings requests run one after another. A quick second toggle waits for the first
        // one, so each result reaches the screen in order.
        val previousSettingsJob = updatePointOfSaleSettingsJob
        // The previous job is captured before this field is replaced, so each new request waits
        // for the one started just before it.
        updatePointOfSaleSettingsJob = viewModelScope.launch {
            previousSettingsJob?.join()
            // Each request carries exactly one Replace operation, with the path taken from the
            // patch type.
            val body = PointOfSaleSettingsBody(
                operations = listOf(
                    PointOfSalePatchRequest(
                        path = patchType.path,
                        operation = PatchOperationType.Replace.operation,
                        value = patchValue
                    )
                )
            )
            when(val result = mapModel.updatePointOfSaleSettings(pointOfSaleId, body)) {
                is MultiserviceExecutionResult.Success -> onUpdatePointOfSaleSettingsSuccess(patchType = patchType, value = value)
                is MultiserviceExecutionResult.Error -> onUpdatePointOfSaleSettingsError()
            }
        }
    }

    private suspend fun onUpdatePointOfSaleSettingsSuccess(patchType: PatchNameType, value: Any?) {
        // Both public setters pass a Boolean as value, which the casts rely on; other patch types
        // change nothing.
        when (patchType) {
            PatchNameType.PointIsBlocked -> {
                val isClientEnabled = value as Boolean
                updateSuccessState(screenData = getCurrentScreenData()?.copy(isPointAvailable = isClientEnabled, showLoaderForPointAvailableSetting = false))
                sendEvent(UpdateAvailablePoint(isAvailable = isClientEnabled))
            }

            PatchNameType.RecommendationPoint -> {
                val isRecommended = value as Boolean
                // A message appears only when a point is added. Removing it sets the message to
                // null, which also clears any earlier one from the screen data.
                val showSnackbar = if (isRecommended) {
                    ResourcesUtils.getString(R.string.point_of_sale_has_been_added_to_favorites)
                } else null
                updateSuccessState(screenData = getCurrentScreenData()?.copy(isRecommended = isRecommended, showLoaderForRecommendationPointSetting = false, showSnackbarByMessage = showSnackbar))
                sendEvent(UpdateRecommendationPoint(isRecommended = isRecommended))
            }

            else -> {}
        }
    }

    private suspend fun onUpdatePointOfSaleSettingsError() {
        // Clears both loaders, because this handler is not told which setting failed.
        updateSuccessState(screenData = getCurrentScreenData()?.copy(showLoaderForRecommendationPointSetting = false, showLoaderForPointAvailableSetting = false))
        sendEvent(ErrorUpdatingSettings)
    }
    // endregion _________Update point settings operations_________

    // region _________State changing functions_________
    private fun showLoaderForPointAvailableSetting() {
        updateSuccessState(screenData = getCurrentScreenData()?.copy(showLoaderForPointAvailableSetting = true))
    }

    private fun showLoaderForRecommendationPointSetting() {
        updateSuccessState(screenData = getCurrentScreenData()?.copy(showLoaderForRecommendationPointSetting = true))
    }

    private fun sendState(screenState: PointOfSaleDetailsScreenState) {
        mutableScreenStateFlow.value = screenState
    }

    private suspend fun sendEvent(event: PointOfSaleDetailsScreenEvent) {
        screenEventChannel.send(event)
    }

    private suspend fun sendCoordinatesForCamera(coordinates: Coordinates?) {
        // Without coordinates, or when the screen did not ask for camera updates, no event is
        // sent.
        if (coordinates == null) return
        if (!sendCoordinatesForCamera) return

        sendEvent(SendCoordinatesForCamera(coordinates))
    }

    private fun updateSuccessState(screenData: PointOfSaleDetailsScreenData?) {
        // Null means the state is not Success, for example during Loading or Error, and in that
        // case the change is dropped rather than creating a Success state.
        if (screenData == null) return

        sendState(PointOfSaleDetailsScreenState.Success(screenData))
    }
    // endregion _________State changing functions_________

    // region _________Other_________
    private fun getCurrentScreenData(): PointOfSaleDetailsScreenData? =
        (mutableScreenStateFlow.value as? PointOfSaleDetailsScreenState.Success)?.data
    // endregion _________Other_________
}
