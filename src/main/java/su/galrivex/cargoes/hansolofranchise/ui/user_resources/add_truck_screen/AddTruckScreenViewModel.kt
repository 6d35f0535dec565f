/*
 * Runs a form that collects a truck's registration number with its country, a brand and a list of
 * phone numbers, prefilled from an optional TruckInfoData. Every handler replaces the private
 * screenData snapshot with a copy and then publishes it to a StateFlow, while one-off events go
 * out through an unlimited channel exposed as a flow. On submit a coroutine checks the fields
 * locally and stops with field errors on the first failure; otherwise it builds a
 * TruckInfoRequestBody and calls the model's updateTruckInfo. A successful reply is checked
 * against the server's verify data, which can put errors back on the fields, before the created
 * event is sent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import su.galrivex.cargoes.hansolofranchise.auth.utils.Format
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UpdateTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.VerifyTruck
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.enums.RegionRegistrationNumber
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.RegistrationNumberMatcher
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data.PhoneFieldData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data.TruckInfoData
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast
import ui.InputFieldData

/**
 * A null truckInfoData gives an empty form with the Russia country and no phone fields.
 */
class AddTruckScreenViewModel(
    private val truckInfoData: TruckInfoData?,
    private val userResourceModel: UserResourcesModel,
) : ViewModel() {

    /**
     * Recomputed on each read, so it is null whenever truckInfoData or its id is null. It decides
     * the country on init, is sent as an empty string on submit and controls the success toast.
     */
    private val resourceId get() = truckInfoData?.resourceId
    /**
     * Kept so that a repeated submit cancels the coroutine still in flight before a new one
     * starts.
     */
    private var addNewTruckInfoJob: Job? = null

    /**
     * The single source of truth for the form. Each change must be followed by updateScreenState
     * or observers never see it; the validate helpers change it without publishing and rely on the
     * caller to do so.
     */
    private var screenData = AddTruckScreenData()

    /**
     * UNLIMITED capacity means send never suspends, and receiveAsFlow hands each event to one
     * collector only, buffering events sent before anyone collects.
     */
    private val screenEventChannel = Channel<AddTruckScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<AddTruckScreenEvent> get() = screenEventChannel.receiveAsFlow()

    /**
     * Starts with the default data; init replaces and republishes it right away.
     */
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<AddTruckScreenData> get() = mutableScreenState.asStateFlow()

    /**
     * Declared after the properties, so screenData and mutableScreenState already exist when it
     * runs.
     */
    init {
        initializationScreen()
    }

    fun onRegionChanged(region: RegionRegistrationNumber) {
        updateRegionSelected(region)
    }

    fun onRegistrationNumberChanged(value: String) {
        updateRegistrationNumberValue(value)
    }

    fun onTruckBrandSelected(truckBrand: TruckBrand) {
        updateTruckBrandSelected(truckBrand)
    }

    fun onRegionPhoneChanged(index: Int, region: Region) {
        updateRegionPhoneSelected(index, region)
    }

    fun onPhoneNumberChanged(index: Int, value: String) {
        updatePhoneNumberValue(index, value)
    }

    /**
     * List minus drops only the first element equal to field, as decided by PhoneFieldData's
     * equals.
     */
    fun onRemovePhoneNumber(field: PhoneFieldData) {
        val updatePhones = screenData.phones - field
        screenData = screenData.copy(phones = updatePhones)
        updateScreenState()
    }

    /**
     * Appends an empty field at the end; scrolling to it is a separate call to scrollToBottom.
     */
    fun onAddPhoneNumberClicked() {
        val newPhone = PhoneFieldData()
        val updatedPhones = screenData.phones + newPhone
        screenData = screenData.copy(phones = updatedPhones)
        updateScreenState()
    }

    fun onAddTruckClicked() {
        addNewTruckInfo()
    }

    fun scrollToBottom() {
        sendScrollToBottomEvent()
    }

    /**
     * The country is resolved first because the stored number is validated with that country's
     * matcher; a stored number that fails the check leaves the field empty.
     */
    private fun initializationScreen() {
        val regNumberCountry = getRegNumberCountryByName(truckInfoData?.regNumberCountry)
        val registrationNumber = getRegistrationNumberFromInfo(regNumberCountry)

        // A null phone list becomes an empty list in the copy below.
        val phones = truckInfoData
            ?.phoneNumbers
            ?.map { number ->
                // Stored numbers carry the country code; the field holds only the local part
                val phoneNumber = number
                    .removePrefix(PREFIX_PHONE_NUMBER_RU)
                    .removePrefix(PREFIX_PHONE_NUMBER_BY)

                // The region is read from the full stored number, before its prefix is cut. For
                // example "375291234567" does not start with "7", so only the second removePrefix
                // applies and the field gets "291234567".
                val region = Region.fromNumberPhone(number)
                val phoneField = PhoneFieldData()
                phoneField
                    .copy(
                        region = region,
                        field = phoneField.field.copy(value = phoneNumber),
                    )
            }

        screenData = screenData.copy(
            regionNumber = regNumberCountry,
            registrationNumberValue = registrationNumber,
            truckBrandSelected = truckInfoData?.brand,
            phones = phones ?: emptyList(),
        )

        updateScreenState()
    }

    /**
     * The creating flag is set before any check, and every early return in createTruckInfo clears
     * it again through validateFieldsAndRefreshState.
     */
    private fun addNewTruckInfo() {
        addNewTruckInfoJob?.cancel()
        addNewTruckInfoJob = viewModelScope.launch {
            setCreatingProcess(true)
            createTruckInfo()
        }
    }

    /**
     * These checks follow the order of validateFields. A failure runs the full validation, so
     * every faulty field shows its error at once, not just the first one found.
     */
    private suspend fun createTruckInfo() {
        val registrationNumber = screenData.registrationNumberValue.orEmpty()

        if (registrationNumber.isEmpty()) {
            validateFieldsAndRefreshState()
            return
        }

        if (!isRegistrationNumberValid(registrationNumber)) {
            validateFieldsAndRefreshState()
            return
        }

        val brandType = screenData.truckBrandSelected?.value
        if (brandType == null) {
            validateFieldsAndRefreshState()
            return
        }

        // An empty phone list passes, because any on an empty list is false.
        if (screenData.phones.any { !isPhoneNumberValid(it) }) {
            validateFieldsAndRefreshState()
            return
        }

        // A phone for which createValidPhone returns null is dropped from the request.
        val phones = screenData.phones
            .mapNotNull { phone ->
                Format.createValidPhone(
                    phone.region,
                    phone.field.value,
                )
            }
            .toList()

        // An empty list is sent as null instead of an empty array.
        val escapedPhones = phones.takeIf { !phones.isEmpty() }

        // The Another country is sent as null; any other country is sent as its enum name.
        val regionRegistrationNumber = screenData.regionNumber
        val regNumberCountry =
            if (regionRegistrationNumber == RegionRegistrationNumber.Another) {
                null
            } else {
                regionRegistrationNumber.name
            }

        val body = TruckInfoRequestBody(
            registrationNumber = registrationNumber,
            brandId = brandType,
            phoneNumbers = escapedPhones,
            vehicleCountry = regNumberCountry,
        )

        // With no resource id the call gets an empty string.
        val result = userResourceModel.updateTruckInfo(
            resourceId.orEmpty(),
            body,
        )

        // The Success branch does not clear the creating flag itself; verifyTruck does that on
        // every path.
        when (result) {
            is CreateDriverPersonExecutionResult.Error -> {
                sendCreateTruckInfoFailedEvent(result)
            }
            is CreateDriverPersonExecutionResult.Success -> {
                val data = result.data
                sendTruckInfoCreatedEvent(data)
            }
        }
    }

    private fun setCreatingProcess(isProcess: Boolean) {
        screenData = screenData.copy(isCreatingProcess = isProcess)
        updateScreenState()
    }

    /**
     * The number is cleared because a value typed for the old country may not fit the new one's
     * format.
     */
    private fun updateRegionSelected(region: RegionRegistrationNumber) {
        screenData = screenData.copy(regionNumber = region, registrationNumberValue = null)
        updateScreenState()
    }

    /**
     * Input is upper-cased and then applied only if the matcher accepts it. A rejected keystroke
     * leaves the previous value and the state unchanged, so a lowercase "a" becomes "A" before it
     * is matched.
     */
    private fun updateRegistrationNumberValue(newValue: String) {
        val newRegNumber = newValue.uppercase()

        if (isValidRegistrationNumberValueEntered(newRegNumber)) {
            screenData = screenData.copy(
                registrationNumberValue = newRegNumber,
                registrationNumberError = null,
            )
            updateScreenState()
        }
    }

    private fun updateTruckBrandSelected(truckBrand: TruckBrand) {
        screenData = screenData.copy(truckBrandSelected = truckBrand, truckBrandError = null)
        updateScreenState()
    }

    /**
     * The value is cleared with the region because the expected length comes from each region's
     * mask.
     */
    private fun updateRegionPhoneSelected(index: Int, region: Region) {
        val item = screenData.phones.getOrNull(index) ?: return
        val updatedItem = item.copy(
            region = region,
            field = item.field.copy(
                value = null,
                error = null,
            ),
        )
        updatePhoneField(index, updatedItem)
    }

    /**
     * Non-digits are stripped, so "(29) 123" is stored as "29123"; any earlier error is cleared.
     */
    private fun updatePhoneNumberValue(index: Int, newValue: String) {
        val item = screenData.phones.getOrNull(index) ?: return
        val updValue = newValue.filter { it.isDigit() }
        val updatedItem = item.copy(field = item.field.copy(value = updValue, error = null))

        updatePhoneField(index, updatedItem)
    }

    /**
     * The index must be in range. Callers either check it with getOrNull or take it from indexOf
     * on an element found in the list.
     */
    private fun updatePhoneField(index: Int, phone: PhoneFieldData) {
        val newPhones = screenData.phones.toMutableList()
        newPhones[index] = phone
        screenData = screenData.copy(phones = newPhones.toList())
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    /**
     * Launched only because sendEvent is a suspend function; with the unlimited channel the send
     * does not wait.
     */
    private fun sendScrollToBottomEvent() {
        viewModelScope.launch {
            sendEvent(AddTruckScreenEvent.ScrollToBottom)
        }
    }

    /**
     * The created event fires only if all three verify parts are valid and the id is non-empty.
     * Otherwise the field errors that verifyTruck set stay on screen.
     */
    private suspend fun sendTruckInfoCreatedEvent(data: UpdateTruck) {
        val truckId = data.truckId.orEmpty()

        if (verifyTruck(data.verifyModel) && truckId.isNotEmpty()) {
            showAddedTruckMessage()
            sendEvent(AddTruckScreenEvent.TruckInfoCreated(truckId))
        }
    }

    /**
     * Expected errors show the server's message, and all other errors show a generic one.
     */
    private fun sendCreateTruckInfoFailedEvent(result: CreateDriverPersonExecutionResult.Error) {
        setCreatingProcess(false)

        when (val error = result.error) {
            is CreateDriverPersonExecutionError.Expected -> {
                showErrorMessage(error.data.message)
            }
            else -> {
                showErrorMessage(ResourcesUtils.getString(R.string.error_something_went_wrong))
            }
        }
    }

    /**
     * Shown only when the form had no resource id.
     */
    private fun showAddedTruckMessage() {
        if (resourceId.isNullOrEmpty()) {
            showMessageToast(ResourcesUtils.getString(R.string.description_added_truck))
        }
    }

    private suspend fun sendEvent(event: AddTruckScreenEvent) {
        screenEventChannel.send(event)
    }

    /**
     * Used while typing (matches), while submit uses isNumberValid. Both build a matcher for the
     * country selected at that moment.
     */
    private fun isValidRegistrationNumberValueEntered(value: String): Boolean {
        val matcher = getRegistrationNumberMatcher(screenData.regionNumber)

        return matcher.matches(value)
    }

    private fun isRegistrationNumberValid(value: String): Boolean {
        val matcher = getRegistrationNumberMatcher(screenData.regionNumber)

        return matcher.isNumberValid(value)
    }

    /**
     * Stops at the first failed rule: empty, then wrong length, then duplicate.
     */
    private fun isPhoneNumberValid(phoneField: PhoneFieldData): Boolean {
        val value = phoneField.field.value.orEmpty()

        return value.isNotEmpty() &&
                isPhoneNumberLengthValid(phoneField) &&
                isPhoneNumberUnique(phoneField)
    }

    /**
     * The expected length is the count of letters and digits in the region's mask, so a mask "(99)
     * 999-99-99" requires 9 characters.
     */
    private fun isPhoneNumberLengthValid(phoneField: PhoneFieldData): Boolean {
        val phoneNumberLength = getLengthPhoneNumberByRegion(phoneField.region)
        val value = phoneField.field.value

        return value != null && phoneNumberLength == value.length
    }

    /**
     * Only the first equal element is removed. Two fully identical fields therefore still see each
     * other and are both flagged. Values are compared without regard to region.
     */
    private fun isPhoneNumberUnique(phoneField: PhoneFieldData): Boolean {
        val phones = screenData.phones - phoneField

        if (phones.isEmpty()) {
            return true
        }

        val value = phoneField.field.value

        return phones.none { value == it.field.value }
    }

    /**
     * The stored name is used only when a resource id is present; otherwise Russia is chosen
     * whatever the name is.
     */
    private fun getRegNumberCountryByName(name: String?): RegionRegistrationNumber {
        return if (truckInfoData?.resourceId.orEmpty().isNotEmpty()) {
            RegionRegistrationNumber.getCountryByName(name)
        } else {
            RegionRegistrationNumber.Russia
        }
    }

    private fun getLengthPhoneNumberByRegion(region: Region): Int {
        return region
            .mask
            .filter { it.isLetterOrDigit() }
            .length
    }

    /**
     * Whitespace is removed and the text upper-cased before the check, so "a 123 bc" is tested as
     * "A123BC".
     */
    private fun getRegistrationNumberFromInfo(region: RegionRegistrationNumber): String? {
        val string = truckInfoData
            ?.registrationNumber
            ?.uppercase()
            ?.filterNot { it.isWhitespace() }
            .orEmpty()
        val matcher = getRegistrationNumberMatcher(region)

        return if (matcher.isNumberValid(string)) {
            string
        } else {
            null
        }
    }

    private fun getRegistrationNumberMatcher(region: RegionRegistrationNumber): RegistrationNumberMatcher {
        return RegistrationNumberMatcher(region, true)
    }

    /**
     * Updates screenData only; the caller publishes it.
     */
    private fun validateFields() {
        validateRegistrationNumberField()
        validateTruckBrandField()
        validatePhoneFields()
    }

    private fun validateRegistrationNumberField() {
        val registrationNumber = screenData.registrationNumberValue.orEmpty()
        val error = when {
            registrationNumber.isEmpty() -> {
                ResourcesUtils.getString(R.string.hint_specify_registration_number)
            }
            !isRegistrationNumberValid(registrationNumber) -> {
                ResourcesUtils.getString(R.string.hint_use_allowed_chars)
            }
            else -> null
        }

        screenData = screenData.copy(registrationNumberError = error)
    }

    /**
     * A null brand value counts as missing, even when a TruckBrand object is selected.
     */
    private fun validateTruckBrandField() {
        val brand = screenData.truckBrandSelected?.value
        val error = ResourcesUtils.getString(R.string.hint_select_brand_from_list)

        screenData = screenData.copy(truckBrandError = if (brand == null) error else null)
    }

    /**
     * An empty list leaves screenData untouched.
     */
    private fun validatePhoneFields() {
        val phones = screenData.phones

        if (phones.isEmpty()) {
            return
        }

        val updatedPhones = phones.map { it.copy(field = validatePhoneInputField(it)) }

        screenData = screenData.copy(phones = updatedPhones)
    }

    /**
     * The message of the first failing rule wins, and a field that passes every rule has its error
     * cleared.
     */
    private fun validatePhoneInputField(item: PhoneFieldData): InputFieldData {
        val currField = item.field
        val region = item.region
        val value = currField.value.orEmpty()

        return when {
            value.isEmpty() -> {
                val error = ResourcesUtils.getString(R.string.error_specify_number)
                currField.copy(error = error)
            }
            !isPhoneNumberLengthValid(item) -> {
                val error = ResourcesUtils.getString(
                    R.string.error_invalid_phone_format,
                    region.code,
                    region.mask,
                )
                currField.copy(error = error)
            }
            !isPhoneNumberUnique(item) -> {
                val error = ResourcesUtils.getString(R.string.error_already_specified_such_number)
                currField.copy(error = error)
            }
            else -> currField.copy(error = null)
        }
    }

    /**
     * setCreatingProcess publishes the errors that validateFields wrote.
     */
    private fun validateFieldsAndRefreshState() {
        validateFields()
        setCreatingProcess(false)
    }

    /**
     * A null verify model shows a generic error and returns false. Otherwise each present part
     * copies its error onto its field, where a null error clears the old one.
     */
    private fun verifyTruck(verifyModel: VerifyTruck?): Boolean {
        if (verifyModel == null) {
            val errorMessage = ResourcesUtils.getString(R.string.error_something_went_wrong)
            setCreatingProcess(false)
            showErrorMessage(errorMessage)
            return false
        }

        // Captured before any updates. updatePhoneField replaces items in place without
        // reordering, so indexes found in this list still fit screenData.phones.
        val currentFields = screenData.phones
        val regNumVerifyModel = verifyModel.regNumVerifyModel
        regNumVerifyModel?.run {
            screenData = screenData.copy(
                registrationNumberError = error,
            )
        }

        val brandVerifyModel = verifyModel.brandVerifyModel
        brandVerifyModel?.run {
            screenData = screenData.copy(
                truckBrandError = error,
            )
        }

        // Server-side errors are attached to the phone field whose number they mention
        val phoneNumbersVerifyModel = verifyModel.phoneNumbersVerifyModel
        phoneNumbersVerifyModel?.errors?.forEach {
            val phoneNumberError = it.phoneNumber
            // Matched by containment, because the server's number can carry a country code: an
            // error for "375291234567" attaches to a field holding "291234567". Only the first
            // matching field gets the error.
            val item = currentFields.find { phone ->
                val currPhone = phone.field.value
                phoneNumberError != null && currPhone != null && phoneNumberError.contains(currPhone)
            }

            if (item != null) {
                val index = currentFields.indexOf(item)
                val oldField = item.field
                val field = oldField.copy(error = it.error)
                val newItem = item.copy(field = field)
                updatePhoneField(index, newItem)
            }
        }

        setCreatingProcess(false)

        // A part that is missing counts as invalid, so all three must be present and valid.
        return regNumVerifyModel?.isValid == true &&
                brandVerifyModel?.isValid == true &&
                phoneNumbersVerifyModel?.isValid == true
    }

    /**
     * A null or empty message falls back to the unknown_error string.
     */
    private fun showErrorMessage(error: String?) {
        val fixedError = error.orEmpty()

        showErrorToast(fixedError.ifEmpty { ResourcesUtils.getString(R.string.unknown_error) })
    }

    /**
     * Gets the model through provideModel and casts the result to T without a check.
     */
    class Factory(
        private val truckInfoData: TruckInfoData?,
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AddTruckScreenViewModel(
                truckInfoData,
                provideModel(provideDependency()).getModel(UserResourcesModel::class.java)
            ) as T
    }

    /**
     * These prefixes are used only to strip stored numbers when the screen initializes.
     */
    private companion object {
        @Deprecated("Необходимо определить регион телефонного номера и из всех доступных указывать коды")
        const val PREFIX_PHONE_NUMBER_RU = "7"

        @Deprecated("Необходимо определить регион телефонного номера и из всех доступных указывать коды")
        const val PREFIX_PHONE_NUMBER_BY = "375"
    }
}
