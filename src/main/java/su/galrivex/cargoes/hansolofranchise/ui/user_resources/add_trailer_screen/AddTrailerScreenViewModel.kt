/*
 * Runs an add-or-edit trailer form. On construction it loads the available trailer types and
 * pre-fills the form from the optional existing trailer info. Form state is an immutable snapshot
 * in screenData, replaced by copies and pushed to a StateFlow; the UI sees a change only after
 * updateScreenState publishes it. The add action checks the fields in order and either writes
 * per-field error hints or sends one update request. Results reach the UI as toasts and as one-off
 * events on an unbounded channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.enums.RegionRegistrationNumber
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.RegistrationNumberMatcher
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.data.TrailerInfoData
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast

/**
 * trailerInfoData is null or has an empty resourceId when adding a new trailer, and carries the
 * stored values when editing one.
 */
class AddTrailerScreenViewModel(
    private val trailerInfoData: TrailerInfoData?,
    private val userResourceModel: UserResourcesModel,
) : ViewModel() {

    /**
     * Each job handle is cancelled before a new launch, so a retry or repeated tap replaces the
     * running request instead of running beside it.
     */
    private var addNewTrailerInfoJob: Job? = null
    private var loadAvailableTrailerTypesJob: Job? = null

    /**
     * Working copy of the form; every change replaces it with a copy, and mutableScreenState below
     * starts from this initial value.
     */
    private var screenData: AddTrailerScreenData = AddTrailerScreenData()

    /**
     * An empty or null id is what separates adding from editing, both here and in
     * showAddedTrailerMessage.
     */
    private fun getResourceId(): String? = trailerInfoData?.resourceId

    /**
     * With UNLIMITED capacity, send never suspends. Through receiveAsFlow each event goes to one
     * collector once, and events sent before the UI collects are buffered.
     */
    private val screenEventChannel = Channel<AddTrailerScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow(screenData)
    /**
     * Read-only view, so only this class can change the state.
     */
    val screenStateFlow: StateFlow<AddTrailerScreenData>
        get() = mutableScreenState.asStateFlow()

    val screenEventFlow: Flow<AddTrailerScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * Loading starts as soon as the view model is built; onTryAgain repeats the same call after an
     * error.
     */
    init {
        loadAvailableTrailerTypes()
    }

    fun onTryAgain() {
        loadAvailableTrailerTypes()
    }

    fun onRegionChanged(region: RegionRegistrationNumber) {
        updateRegionSelected(region)
    }

    fun onRegistrationNumberChanged(newValue: String) {
        updateRegistrationNumberValue(newValue)
    }

    fun onTrailerBrandChanged(trailerBrand: TrailerBrand) {
        updateTrailerBrandSelected(trailerBrand)
    }

    fun onTrailerTypeChanged(trailerType: TrailerType) {
        updateTrailerTypeSelected(trailerType)
    }

    fun onAddTrailerClicked() {
        addNewTrailerInfo()
    }

    /**
     * Marks the screen as loading, then on success fills the form in one copy. On error it only
     * flips the flags, so any fields already entered stay as they were.
     */
    private fun loadAvailableTrailerTypes() {
        loadAvailableTrailerTypesJob?.cancel()
        loadAvailableTrailerTypesJob = viewModelScope.launch {
            setScreenStateToLoading()
            when (val result = userResourceModel.getAvailableTrailerTypes()) {
                is ExecutionResult.Success -> {
                    // The region is resolved first because the pre-filled registration number is
                    // checked with that region's matcher.
                    val regionSelected = getRegNumberCountryByName(trailerInfoData?.regNumberCountry)

                    screenData = screenData.copy(
                        isLoading = false,
                        isError = false,
                        regionNumber = regionSelected,
                        registrationNumberValue = getRegistrationNumberFromInfo(regionSelected),
                        trailerTypes = result.data.orEmpty(),
                        trailerTypeSelected = result.data?.firstOrNull {
                            // A stored type is matched by comparing the loaded type's name with
                            // the stored type's displayName. If nothing matches,
                            // trailerTypeSelected becomes null and the user must pick one.
                            it.name == trailerInfoData?.trailerType?.displayName
                        },
                        trailerBrandSelected = trailerInfoData?.brand,
                    )
                    updateScreenState()
                }

                is ExecutionResult.Error -> {
                    setScreenStateToError()
                }
            }
        }
    }

    /**
     * The creating flag is set before validation runs, so the UI shows progress even when
     * validation rejects the form.
     */
    private fun addNewTrailerInfo() {
        addNewTrailerInfoJob?.cancel()
        addNewTrailerInfoJob = viewModelScope.launch {
            setCreatingProcess(true)
            createTrailerInfo()
        }
    }

    /**
     * These checks mirror validateFields. The first failed check runs the full validation, so
     * every faulty field gets its hint at once. For example, an empty number and no brand set both
     * hints.
     */
    private suspend fun createTrailerInfo() {
        val registrationNumber = screenData.registrationNumberValue.orEmpty()
        if (registrationNumber.isEmpty()) {
            validateFieldsAndRefreshState()
            return
        }
        if (!isRegistrationNumberValid(registrationNumber)) {
            validateFieldsAndRefreshState()
            return
        }

        val brand = screenData.trailerBrandSelected?.value
        if (brand == null) {
            validateFieldsAndRefreshState()
            return
        }

        val typeId = screenData.trailerTypeSelected?.id?.toIntOrNull()
        if (typeId == null) {
            validateFieldsAndRefreshState()
            return
        }
        // Another is sent as a null vehicleCountry; any other region is sent by its enum name.
        val regionName = if (screenData.regionNumber == RegionRegistrationNumber.Another) {
            null
        } else {
            screenData.regionNumber.name
        }
        val body = TrailerInfoRequestBody(
            registrationNumber = registrationNumber,
            brandId = brand,
            typeId = typeId,
            vehicleCountry = regionName,
        )

        // A new trailer passes an empty resource id; the same call handles both adding and
        // editing.
        val result = userResourceModel.updateTrailerInfo(getResourceId().orEmpty(), body)
        if (result is CreateDriverPersonExecutionResult.Error) {
            sendCreateTrailerInfoFailedEvent(result)
            return
        }
        // Result variants other than Error and Success end the call without an event or toast.
        if (result !is CreateDriverPersonExecutionResult.Success) return
        sendTrailerInfoCreatedEvent(result.data)
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true, isError = false)
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isLoading = false, isError = true)
        updateScreenState()
    }

    private fun setCreatingProcess(isProcess: Boolean) {
        screenData = screenData.copy(isCreatingProcess = isProcess)
        updateScreenState()
    }

    private fun updateRegionSelected(region: RegionRegistrationNumber) {
        // The number is cleared because a value typed for the old region may not fit the new
        // region's format.
        screenData = screenData.copy(regionNumber = region, registrationNumberValue = null)
        updateScreenState()
    }

    /**
     * Input is uppercased before it is checked. Rejected input is dropped without a state change,
     * so the field keeps its previous value.
     */
    private fun updateRegistrationNumberValue(newValue: String) {
        val newValueUpper = newValue.uppercase()
        if (!isValidRegistrationNumberValueEntered(newValueUpper)) return
        screenData = screenData.copy(registrationNumberValue = newValueUpper, registrationNumberError = null)
        updateScreenState()
    }

    private fun updateTrailerBrandSelected(trailerBrand: TrailerBrand) {
        screenData = screenData.copy(trailerBrandSelected = trailerBrand, trailerBrandError = null)
        updateScreenState()
    }

    private fun updateTrailerTypeSelected(trailerType: TrailerType) {
        screenData = screenData.copy(trailerTypeSelected = trailerType, trailerTypeError = null)
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    /**
     * Gates each edit through the matcher's matches; the full check at submit time uses
     * isNumberValid.
     */
    private fun isValidRegistrationNumberValueEntered(newValue: String): Boolean {
        val registrationNumberRegex = getRegistrationNumberMatcher()
        return registrationNumberRegex.matches(newValue)
    }

    private fun isRegistrationNumberValid(value: String): Boolean {
        return getRegistrationNumberMatcher().isNumberValid(value)
    }

    // A new trailer (no resource id yet) always starts with the Russian region
    private fun getRegNumberCountryByName(name: String?): RegionRegistrationNumber {
        return if (trailerInfoData?.resourceId.isNullOrEmpty()) {
            RegionRegistrationNumber.Russia
        } else {
            RegionRegistrationNumber.getCountryByName(name)
        }
    }

    /**
     * Uppercases and strips all whitespace, so " ab 12 " becomes "AB12". A value the region's
     * matcher rejects gives null, and the field starts empty.
     */
    private fun getRegistrationNumberFromInfo(region: RegionRegistrationNumber): String? {
        val registrationNumber = trailerInfoData?.registrationNumber?.uppercase().orEmpty().filter { !it.isWhitespace() }
        val registrationNumberMatcher = getRegistrationNumberMatcher(region)
        if (!registrationNumberMatcher.isNumberValid(registrationNumber)) return null
        return registrationNumber
    }

    /**
     * By default the matcher uses the currently selected region; forTruck is false because this
     * screen is for trailers.
     */
    private fun getRegistrationNumberMatcher(
        region: RegionRegistrationNumber = screenData.regionNumber
    ): RegistrationNumberMatcher {
        return RegistrationNumberMatcher(
            region = region,
            forTruck = false,
        )
    }

    private suspend fun sendEvent(event: AddTrailerScreenEvent) {
        screenEventChannel.send(event)
    }

    private suspend fun sendTrailerInfoCreatedEvent(trailerId: String) {
        // Strips every double quote from the returned id, so "\"42\"" becomes "42".
        val resultId = trailerId.replace("\"", "")
        val event = AddTrailerScreenEvent.TrailerInfoCreated(id = resultId)
        // The toast is shown before the event is queued; it is skipped when editing.
        showAddedTrailerMessage()
        sendEvent(event)
    }

    /**
     * Clears the creating flag so the form can be submitted again. Expected errors show their own
     * message; any other error shows the generic text.
     */
    private fun sendCreateTrailerInfoFailedEvent(result: CreateDriverPersonExecutionResult.Error) {
        setCreatingProcess(false)

        val error = result.error

        if (error is CreateDriverPersonExecutionError.Expected) {
            showErrorMessage(error = error.data.message)
        } else {
            showErrorMessage(ResourcesUtils.getString(R.string.error_something_went_wrong))
        }
    }

    private fun showAddedTrailerMessage() {
        val isEditTrailer = !getResourceId().isNullOrEmpty()
        if (isEditTrailer) return

        val hint = ResourcesUtils.getString(R.string.description_added_trailer)
        showMessageToast(hint)
    }

    /**
     * Only updates screenData; the caller must publish it, as validateFieldsAndRefreshState does.
     */
    private fun validateFields() {
        validateRegistrationNumberField()
        validateTrailerBrandField()
        validateTrailerTypeField()
    }

    private fun validateRegistrationNumberField() {
        val registrationNumber = screenData.registrationNumberValue.orEmpty()
        val hint = when {
            registrationNumber.isEmpty() -> {
                ResourcesUtils.getString(R.string.hint_specify_registration_number)
            }

            // Reached only for non-empty values that fail the region's full check.
            !isRegistrationNumberValid(registrationNumber) -> {
                ResourcesUtils.getString(R.string.hint_use_allowed_chars)
            }

            else -> null
        }
        screenData = screenData.copy(registrationNumberError = hint)
    }

    private fun validateTrailerBrandField() {
        val brand = screenData.trailerBrandSelected?.value
        val hint = when {
            brand == null -> {
                ResourcesUtils.getString(R.string.hint_select_brand_from_list)
            }

            else -> null
        }
        screenData = screenData.copy(trailerBrandError = hint)
    }

    private fun validateTrailerTypeField() {
        val typeId = screenData.trailerTypeSelected?.id?.toIntOrNull()
        val hint = when {
            typeId == null -> {
                ResourcesUtils.getString(R.string.hint_select_type_from_list)
            }

            else -> null
        }
        screenData = screenData.copy(trailerTypeError = hint)
    }

    /**
     * setCreatingProcess(false) publishes the state, which also delivers the error hints just
     * written.
     */
    private fun validateFieldsAndRefreshState() {
        validateFields()
        setCreatingProcess(false)
    }

    /**
     * A null or empty message falls back to the unknown-error string, so the toast is never blank.
     */
    private fun showErrorMessage(error: String?) {
        var resultError = error.orEmpty()
        if (resultError.isEmpty()) {
            resultError = ResourcesUtils.getString(R.string.unknown_error)
        }
        showErrorToast(resultError)
    }

    /**
     * Builds the view model with the given trailer info and a model from provideModel.
     */
    class Factory(
        private val trailerInfoData: TrailerInfoData?,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and the result is cast unchecked, so this factory only works when
         * asked for AddTrailerScreenViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddTrailerScreenViewModel(
                trailerInfoData = trailerInfoData,
                userResourceModel = provideModel<UserResourcesModel>(),
            ) as T
        }
    }
}
