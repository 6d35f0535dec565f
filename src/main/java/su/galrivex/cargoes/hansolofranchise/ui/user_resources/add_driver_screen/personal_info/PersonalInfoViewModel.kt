/*
 * Runs the form for entering or editing a driver's personal details. Each input callback passes
 * the value to a PersonalInfoFieldSet and then rebuilds the immutable ScreenState from that field
 * set and publishes it through a StateFlow. Submitting validates the field set and sends
 * normalized data to UserResourcesModel.createDriver. The result becomes per-field errors, a
 * screen error, toasts or a one-off success event. Navigation and region-picker requests go out
 * through an unbuffered-limit Channel read as a Flow. screenState is a private working copy, so
 * every change must be followed by assigning mutableScreenState.value, or the UI keeps showing the
 * old state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.utils.Format
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CreateDriverPersonError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.CheckFieldData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast

import ui.InputFieldData

/**
 * id is passed to createDriver as given, and it also decides the toast: only a null or empty id
 * shows the added-driver message on success. driverPersonalInfo seeds both the field set and the
 * two phone regions.
 */
class PersonalInfoViewModel(
    private val resourcesModel: UserResourcesModel,
    private val id: String?,
    private val driverPersonalInfo: DriverPersonalInfo?,
) : ViewModel() {

    /**
     * Each region is derived from the matching stored phone number, so an edited driver opens with
     * the regions their numbers were saved under.
     */
    private var screenState = ScreenState(
        Region.fromNumberPhone(driverPersonalInfo?.phone),
        Region.fromNumberPhone(driverPersonalInfo?.additionalPhone)
    )

    /**
     * UNLIMITED capacity means send never waits for buffer space. receiveAsFlow hands each event
     * to exactly one collector, so the events are consumed once rather than broadcast.
     */
    private val _eventChannel = Channel<PersonalInfoEvent>(Channel.UNLIMITED)

    val eventChannel: Flow<PersonalInfoEvent> = _eventChannel.receiveAsFlow()

    private val mutableScreenState = MutableStateFlow(screenState)

    /**
     * Each access wraps the same MutableStateFlow in a new read-only view, so all observers see
     * one shared state.
     */
    val screenStateFlow: StateFlow<ScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * This is a var because createDataFromFieldSet swaps in a clone on every refresh; handlers
     * always act on the current clone.
     */
    private var fieldSet = PersonalInfoFieldSet(driverPersonalInfo)

    /**
     * Property initializers above run first, so fieldSet already exists here. This first publish
     * fills the inputs from driverPersonalInfo.
     */
    init {
        showDriverInfoPage()
    }

    fun onLastNameChanged(value: String) {
        fieldSet.onLastNameChanged(value)
        showDriverInfoPage()
    }

    fun onFirstNameChanged(value: String) {
        fieldSet.onFirstNameChanged(value)
        showDriverInfoPage()
    }

    fun onMiddleNameChanged(value: String) {
        fieldSet.onMiddleNameChanged(value)
        showDriverInfoPage()
    }

    /**
     * The flag feeds isMiddleNameEmptyField, and the middle-name input is enabled only while that
     * field is exactly false, so ticking the box locks the input.
     */
    fun onMiddleNameIsEmptyChanged(isEmpty: Boolean) {
        fieldSet.onHasMiddleNameChanged(isEmpty)
        showDriverInfoPage()
    }

    fun onDateSelected(value: String?) {
        fieldSet.onBirthdayChanged(value)
        showDriverInfoPage()
    }

    /**
     * The raw text is checked against the region selected at the time of typing.
     */
    fun onPhoneChanged(value: String) {
        fieldSet.onPhoneNumberChanged(value, screenState.mainPhoneRegion)
        showDriverInfoPage()
    }

    fun onAdditionalPhoneChanged(value: String) {
        fieldSet.onAdditionalPhoneNumberChanged(value, screenState.additionalPhoneRegion)
        showDriverInfoPage()
    }

    fun onNumberChanged(value: String) {
        fieldSet.onNumberChanged(value)
        showDriverInfoPage()
    }

    /**
     * This flag also controls the number input, which is enabled only while the flag is exactly
     * false.
     */
    fun onIsInnEmptyChanged(isInnEmpty: Boolean) {
        fieldSet.onIsInnEmptyChanged(isInnEmpty)
        showDriverInfoPage()
    }

    /**
     * Called only after the field set reports itself valid; the !! reads on phone, first name,
     * last name and birthday rely on validation guaranteeing those values. A phone that
     * createValidPhone cannot normalize is sent as an empty string, while the additional phone may
     * stay null. A null INN flag counts as false.
     */
    private suspend fun saveDriverInfo() {
        val phone: String = fieldSet.phoneNumberField.value!!
        val additionalPhone: String? = fieldSet.additionalPhoneNumberField.value
        val firstName: String = fieldSet.firstNameField.value!!
        val lastName: String = fieldSet.lastNameField.value!!
        val middleName: String? = fieldSet.middleNameField.value
        val normalizedPhone = Format.createValidPhone(screenState.mainPhoneRegion, phone) ?: ""
        val normalizedAdditionalPhone =
            Format.createValidPhone(screenState.additionalPhoneRegion, additionalPhone)
        // The birthday text must parse, because a null result throws here.
        val birthday: DateTime = DateUtils.dateFromInputString(fieldSet.birthdayField.value)!!
        val number: String? = fieldSet.numberField.value
        val isINNEmpty: Boolean = fieldSet.isInnEmptyField.value == true

        val driverInfo = DriverPersonalInfo(
            normalizedPhone,
            normalizedAdditionalPhone,
            firstName,
            lastName,
            middleName,
            birthday,
            false,
            number,
            isINNEmpty
        )

        val result: CreateDriverPersonExecutionResult<String> =
            resourcesModel.createDriver(id, driverInfo)

        // Errors never change isLoading here; onSubmitClick's final showDriverInfoPage re-enables
        // the form and shows any field errors set below.
        when (result) {
            is CreateDriverPersonExecutionResult.Error -> {
                when (val error: CreateDriverPersonExecutionError = result.error) {
                    is CreateDriverPersonExecutionError.InvalidFormData -> {
                        val createDriverPersonError: CreateDriverPersonError? = error.formErrors
                        val errors: Map<String, List<String>>? = createDriverPersonError?.errors

                        // Each server entry maps a field key to its messages. For example,
                        // {"phone": ["taken"]} makes one setErrorForField call, which appears on
                        // the next refresh.
                        if (errors != null) {
                            for (entry in errors) {
                                fieldSet.setErrorForField(entry)
                            }
                        }

                        // The toast appears only when the server gave no per-field errors. It
                        // falls back to an empty message if none was sent.
                        if (errors == null || errors.isEmpty()) {
                            showErrorToast(
                                createDriverPersonError?.message ?: ""
                            )
                        }
                    }

                    is CreateDriverPersonExecutionError.Expected -> {
                        // An Expected error is stored as the screen-level message, and it survives
                        // the later refresh because showDriverInfoPage resets only isLoading.
                        showError(error)
                    }

                    else -> showErrorToast(
                        ResourcesUtils.getString(R.string.error_something_went_wrong)
                    )
                }
            }

            is CreateDriverPersonExecutionResult.Success -> handleSucces(result.data)
        }
    }

    /**
     * The toast is shown before the event is queued. The data must be at least two characters
     * long; for example, a six-character value trimmed by one at each end leaves four characters.
     */
    private fun handleSucces(data: String) {
        showAddedDriverMessage()
        // The returned id comes wrapped in enclosing characters
        val resourceId = data.substring(1, data.length - 1)
        showSuccessData(resourceId)
    }

    private fun showAddedDriverMessage() {
        if (!id.isNullOrEmpty()) return

        showMessageToast(ResourcesUtils.getString(R.string.description_added_driver))
    }

    /**
     * The order matters. Loading state goes out first, which disables the inputs and clears the
     * old error. Validation runs before isValid is checked, so invalid input sends no request but
     * still gets its errors shown. The final refresh runs on every path after the suspend call
     * returns.
     */
    fun onSubmitClick() {
        viewModelScope.launch {
            showLoading()
            fieldSet.validate()

            if (fieldSet.isValid()) {
                saveDriverInfo()
            }

            showDriverInfoPage()
        }
    }

    /**
     * This publishes at once, so the message is visible even before the closing refresh in
     * onSubmitClick.
     */
    private fun showError(error: CreateDriverPersonExecutionError.Expected) {
        screenState = screenState.copy(error = error.data.message)
        mutableScreenState.value = screenState
    }

    /**
     * isLoading must be set before the fields are rebuilt, because most field builders derive
     * enabled from screenState.isLoading.
     */
    private fun showLoading() {
        screenState = screenState.copy(isLoading = true, error = null)
        createDataFromFieldSet()
        mutableScreenState.value = screenState
    }

    /**
     * The send runs in a coroutine because send is a suspend function. With an unlimited buffer,
     * it completes without waiting for a collector.
     */
    private fun showSuccessData(resourceId: String) = viewModelScope.launch {
        _eventChannel.send(PersonalInfoEvent.InfoAddedSuccess(resourceId))
    }

    private fun sendEvent(event: PersonalInfoEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    /**
     * This is the mirror of showLoading: isLoading is cleared first so the rebuilt fields come out
     * enabled.
     */
    private fun showDriverInfoPage() {
        screenState = screenState.copy(isLoading = false)
        createDataFromFieldSet()
        mutableScreenState.value = screenState
    }

    /**
     * The clone is taken before the fields are read. Each builder copies its old UI data and
     * overwrites only value, error and enabled, so any other properties of that data carry over.
     */
    private fun createDataFromFieldSet() {
        fieldSet = fieldSet.clone()
        createBirthdayField()
        createFirstNameField()
        createLastNameField()
        createMiddleNameField()
        createHasMiddleNameField()
        createPhoneNumberField()
        createAdditionalPhoneNumberField()
        createIsInnEmptyField()
        createNumberField()
    }

    private fun createIsInnEmptyField() {
        val field: Field<Boolean> = fieldSet.isInnEmptyField
        val oldData: CheckFieldData = screenState.isInnEmpty
        // A null flag is shown as unchecked.
        val fieldData = oldData.copy(
            value = field.value ?: false,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        screenState = screenState.copy(isInnEmpty = fieldData)
    }

    private fun createNumberField() {
        val field: Field<String> = fieldSet.numberField
        val oldData: InputFieldData = screenState.number
        // Unlike most fields, the enabled state here ignores isLoading: it is enabled only while
        // the INN flag is exactly false, and it stays disabled when the flag is null.
        val fieldData = oldData.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = fieldSet.isInnEmptyField.value == false
        )
        screenState = screenState.copy(number = fieldData)
    }

    private fun createFirstNameField() {
        val field: Field<String> = fieldSet.firstNameField
        val oldData: InputFieldData = screenState.firstName
        val fieldData = oldData.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        screenState = screenState.copy(firstName = fieldData)
    }

    private fun createLastNameField() {
        val field: Field<String> = fieldSet.lastNameField
        val oldData: InputFieldData = screenState.lastName
        val fieldData = oldData.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        screenState = screenState.copy(lastName = fieldData)
    }

    private fun createMiddleNameField() {
        val field: Field<String> = fieldSet.middleNameField
        val oldData: InputFieldData = screenState.middleName
        val fieldData = oldData.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = fieldSet.isMiddleNameEmptyField.value == false
        )
        screenState = screenState.copy(middleName = fieldData)
    }

    private fun createHasMiddleNameField() {
        val field: Field<Boolean> = fieldSet.isMiddleNameEmptyField
        val oldData: CheckFieldData = screenState.isMiddleNameEmpty
        val fieldData = oldData.copy(
            value = field.value ?: false,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        screenState = screenState.copy(isMiddleNameEmpty = fieldData)
    }

    private fun createPhoneNumberField() {
        val field: Field<String> = fieldSet.phoneNumberField
        val oldData: InputFieldData = screenState.phone

        val fieldData = oldData.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )

        screenState = screenState.copy(phone = fieldData)
    }

    private fun createAdditionalPhoneNumberField() {
        val field: Field<String> = fieldSet.additionalPhoneNumberField
        val oldData: InputFieldData = screenState.additionalPhone
        val fieldData = oldData.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        screenState = screenState.copy(additionalPhone = fieldData)
    }

    private fun createBirthdayField() {
        val field: Field<String> = fieldSet.birthdayField
        val oldData: DateInputFieldData = screenState.birthday
        val fieldData = oldData.copy(
            value = field.value,
            error = fieldSet.getErrorByField(field),
            enabled = !screenState.isLoading
        )
        screenState = screenState.copy(birthday = fieldData)
    }

    fun onBackBtnClicked() {
        sendEvent(PersonalInfoEvent.CloseDriverAddScreen)
    }

    fun onPhoneRegionClicked() {
        sendEvent(
            PersonalInfoEvent.OpenRegionSelector(
                screenState.mainPhoneRegion,
                MAIN_PHONE
            )
        )
    }

    fun onAdditionalPhoneRegionClicked() {
        sendEvent(
            PersonalInfoEvent.OpenRegionSelector(
                screenState.additionalPhoneRegion,
                ADDITIONAL_PHONE
            )
        )
    }

    /**
     * Only the displayed value is cleared; the field set keeps its text, and the next rebuild from
     * it restores that text. An unknown phoneType leaves the state unchanged but still republishes
     * it.
     */
    fun onRegionSelected(
        region: Region,
        phoneType: Int
    )
    {
        screenState = when(phoneType) {
            MAIN_PHONE -> {
                screenState.copy(
                    mainPhoneRegion = region,
                    phone = screenState.phone.copy(value = "")
                )
            }

            ADDITIONAL_PHONE -> {
                screenState.copy(
                    additionalPhoneRegion = region,
                    additionalPhone = screenState.additionalPhone.copy(value = "")
                )
            }

            else -> screenState
        }
        mutableScreenState.value = screenState
    }

    /**
     * The model comes from provideModel at creation time. The unchecked cast assumes only
     * PersonalInfoViewModel is requested.
     */
    class Factory(
        private val id: String?,
        private val driverPersonalInfo: DriverPersonalInfo?
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>) =
            PersonalInfoViewModel(
                provideModel<UserResourcesModel>(),
                id,
                driverPersonalInfo
            ) as T
    }

    /**
     * These tags travel out with OpenRegionSelector and come back through onRegionSelected, so the
     * chosen region reaches the right phone.
     */
    companion object {
        const val MAIN_PHONE = 0
        const val ADDITIONAL_PHONE = 1
    }
}
