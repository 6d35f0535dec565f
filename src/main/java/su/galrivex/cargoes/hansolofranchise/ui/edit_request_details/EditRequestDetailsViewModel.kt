/*
 * Drives a screen for editing the truck, trailer, driver and payment method of an existing cargo
 * request, then asking for a verification code to confirm the edit. On creation, refresh or retry
 * it loads edit data from RequestDetailsModel, rebuilds the field set, fills in preselected values
 * and publishes a Success state. Each user selection changes the live fieldSet and republishes
 * Success through screenStateFlow, carrying a clone of the fields. One-off navigation and error
 * messages go through screenEventFlow instead. Submitting validates the fields, rejects unchanged
 * input, sends the edit result and maps any error back onto fields, state or events.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo_edit.MyCargoEditAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsData
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsResult
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.network.errors.EditRequestDetailsVerificationError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.EditRequestDetails
import su.galrivex.cargoes.hansolofranchise.ui.data.wrappers.RequestPaymentConditionsWrapper
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

/**
 * contractId and requestDetails identify what is edited and go into every load and picker event,
 * requestDetailsModel does the network work, and updateChecker gates submission.
 */
class EditRequestDetailsViewModel(
    private val contractId: String,
    private val requestDetails: EditRequestDetails,
    private val requestDetailsModel: RequestDetailsModel,
    private val updateChecker: IUpdateChecker
) : ViewModel() {

    /**
     * These getters read requestDetails on every access rather than caching a copy.
     */
    private val requestId get() = requestDetails.requestId

    private val orderPlacementId get() = requestDetails.orderPlacementId

    private val fuelAfterLoading get() = requestDetails.fuelAfterLoading

    /**
     * With an UNLIMITED buffer, send never suspends, and events wait in the channel until the
     * screen collects them through receiveAsFlow.
     */
    private val screenEventChannel = Channel<EditRequestDetailsScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<EditRequestDetailsScreenEvent> = screenEventChannel.receiveAsFlow()

    /**
     * Starting is replaced by Loading straight away in init.
     */
    private val mutableScreenState = MutableStateFlow<EditRequestDetailsScreenState>(
        EditRequestDetailsScreenState.Starting)
    val screenStateFlow: StateFlow<EditRequestDetailsScreenState> = mutableScreenState.asStateFlow()

    /**
     * This flag is copied into every Success state and cleared when a load finishes, whether it
     * succeeds or fails.
     */
    private var isRefreshing = false

    /**
     * This stays null until the first successful load; setupPaymentMethod and isNoChanges both
     * read it.
     */
    private var paymentConditionsWrapper: RequestPaymentConditionsWrapper? = null

    /**
     * This accumulates loaded data and flags; setScreenStateToSuccess copies it with fresh field
     * and flag values before publishing.
     */
    private var screenData = EditRequestDetailsScreenData(fuelAfterLoading = fuelAfterLoading)

    /**
     * A new instance replaces this on every successful load, so selections made before a reload
     * are dropped.
     */
    private var fieldSet = EditRequestDetailsFieldSet()

    /**
     * Loading is published before the load is launched, so the first visible state is Loading
     * rather than Starting.
     */
    init {
        setScreenStateToLoading()
        loadEditRequestDetailsData()
    }

    /**
     * A pull-to-refresh keeps the current content visible as a Success state with isRefreshing
     * set, instead of switching to the full Loading state.
     */
    fun onRefreshTriggered() {
        isRefreshing = true
        setScreenStateToSuccess()
        loadEditRequestDetailsData()
    }

    /**
     * A retry after an error shows the full Loading state while the data is fetched again.
     */
    fun onRepeatButtonClicked() {
        setScreenStateToLoading()
        loadEditRequestDetailsData()
    }

    /**
     * The current selection is passed along so the picker can mark it.
     */
    fun onTruckSelectClicked() {
        sendChooseTruckAnalyticsEvent()
        sendScreenEvent(EditRequestDetailsScreenEvent.ShowTruckSelectEvent(
            contractId = contractId,
            orderPlacementId = orderPlacementId,
            selectedTruck = fieldSet.truckField.value
        ))
    }

    /**
     * The driver and trailer pickers also receive the chosen truck's id, or null when no truck is
     * selected.
     */
    fun onDriversSelectClicked() {
        sendChooseDriverAnalyticsEvent()
        sendScreenEvent(EditRequestDetailsScreenEvent.ShowDriverSelectEvent(
            contractId = contractId,
            orderPlacementId = orderPlacementId,
            selectedTruckId = fieldSet.truckField.value?.id,
            selectedDriver = fieldSet.driverField.value
        ))
    }

    fun onTrailersSelectClicked() {
        sendChooseTrailerAnalyticsEvent()
        sendScreenEvent(EditRequestDetailsScreenEvent.ShowTrailerSelectEvent(
            contractId = contractId,
            orderPlacementId = orderPlacementId,
            selectedTruckId = fieldSet.truckField.value?.id,
            selectedTrailer = fieldSet.trailerField.value
        ))
    }

    /**
     * A null value arrives when the picker closes without a choice; the current value is then kept
     * and no state is published.
     */
    fun onTruckSelected(truck: Truck?) {
        if (truck == null) return

        fieldSet.onTruckChanged(truck)
        setScreenStateToSuccess()
    }

    fun onTrailerSelected(trailer: Trailer?) {
        if (trailer == null) return

        fieldSet.onTrailerChanged(trailer)
        setScreenStateToSuccess()
    }

    fun onDriverSelected(driver: Driver?) {
        if (driver == null) return

        fieldSet.onDriverChanged(driver)
        setScreenStateToSuccess()
    }

    /**
     * The analytics event is sent with the new method before the field changes.
     */
    fun onPaymentSelected(paymentMethod: PaymentMethod) {
        sendPaymentMethodAnalyticsEvent(paymentMethod)
        fieldSet.onPaymentChanged(paymentMethod)
        setScreenStateToSuccess()
    }

    fun onMakeRequestButtonClicked() {
        // The verification request runs only through the checker's blockedByForceUpdateAction, so
        // that checker decides whether it starts.
        updateChecker.blockedByForceUpdateAction { requestVerificationCode() }
    }

    fun onHelpItemClicked(data: HelpHintData) =
        sendScreenEvent(EditRequestDetailsScreenEvent.ShowHelpDialog(data))

    /**
     * The load runs in viewModelScope, and its result goes to exactly one of the two handlers,
     * both of which clear isRefreshing.
     */
    private fun loadEditRequestDetailsData() {
        viewModelScope.launch {
            val result = requestDetailsModel.getEditRequestDetailsData(
                requestId = requestId,
                orderPlacementId = orderPlacementId,
                contractId = contractId,
                resources = requestDetails.resources
            )

            when (result) {
                is ExecutionResult.Success -> showEditRequestDetailsData(result)
                is ExecutionResult.Error   -> showEditRequestDetailsDataLoadingError(result)
            }
        }
    }

    /**
     * The order matters here. The wrapper is stored before setupPaymentMethod reads it, the field
     * set is recreated before fields are added and filled, and Success is published last so it
     * holds the filled fields.
     */
    private fun showEditRequestDetailsData(
        result: ExecutionResult.Success<EditRequestDetailsData>
    ) {
        val paymentConditions = result.data.paymentConditions
        paymentConditionsWrapper = RequestPaymentConditionsWrapper(paymentConditions)
        isRefreshing = false

        fieldSet = EditRequestDetailsFieldSet()

        screenData = screenData.copy(
            cargoInfoForContract = result.data.cargoInfoForContract,
            paymentConditions = paymentConditions
        )

        setupPaymentMethod()
        fillEditRequestDetailsFieldSet()
        setScreenStateToSuccess()
    }

    private fun showEditRequestDetailsDataLoadingError(
        result: ExecutionResult.Error
    ) {
        isRefreshing = false
        setScreenStateToError(result.error)
    }

    /**
     * Without payment conditions, no payment field is added, so paymentField stays null for
     * getMerchantId and isNoChanges.
     */
    private fun setupPaymentMethod() {
        val wrapper = paymentConditionsWrapper ?: return
        val paymentMethod = wrapper.getPreselectedPaymentMethod()

        fieldSet.addPaymentField()
        fieldSet.onPaymentChanged(paymentMethod)
    }

    private fun handleNotValidFieldSet() {
        showFieldWithoutValue()
        setScreenStateToSuccess()
    }

    /**
     * Validation failures and unchanged input stop the request here. Otherwise isMakingRequest is
     * published as true so the screen can show progress while the call runs.
     */
    private fun requestVerificationCode() {
        if (!checkAndShowIfFieldsInvalid()) return

        screenData = screenData.copy(isMakingRequest = true)
        setScreenStateToSuccess()

        viewModelScope.launch {
            val result = requestDetailsModel
                .requestTransportationRequestVerificationCodeForEdit(
                    requestId,
                    createEditRequestDetailsResult()
                )
            // This flag is reset in screenData only; the state publish in the matching result
            // branch makes it visible.
            screenData = screenData.copy(isMakingRequest = false)

            when (result) {
                is EditRequestDetailsVerificationCodeExecutionResult.Success -> {
                    // The response's verification data is sent on with the versionStamp of the
                    // request being edited.
                    val verification = result.data.copy(versionStamp = requestDetails.versionStamp)
                    showCodeVerification(verification)
                    sendRequestSmsCodeForResignAnalyticsEvent(OperationResult.Success)
                }
                is EditRequestDetailsVerificationCodeExecutionResult.Error   -> {
                    handleMakeRequestError(result.error)
                    sendRequestSmsCodeForResignAnalyticsEvent(OperationResult.Failure)
                }
            }
        }
    }

    /**
     * This returns true only when every field is valid and at least one value differs from the
     * loaded preselection. Unchanged input is shown as isNoChanges with the button disabled.
     */
    private fun checkAndShowIfFieldsInvalid(): Boolean {
        fieldSet.validate()

        if (!fieldSet.isValid()) {
            handleNotValidFieldSet()
            return false
        }

        if (isNoChanges()) {
            setScreenStateToSuccess(isNoChanges = true, isMakeRequestEnabled = false)
            return false
        }

        return true
    }

    private fun showFieldWithoutValue() {
        sendScreenEvent(EditRequestDetailsScreenEvent.ShowFieldWithoutValueEvent(fieldSet))
    }

    private fun showCodeVerification(verification: RequestVerification) {
        sendScreenEvent(EditRequestDetailsScreenEvent.ShowRequestVerificationEvent(
            requestId = requestId,
            requestVerification = verification,
            transportationStatusName = requestDetails.transportationStatusName
        ))
        setScreenStateToSuccess()
    }

    /**
     * Form errors are mapped onto fields. A verification error is shown in state with the button
     * disabled. Any other error gives a toast plus an error event.
     */
    private fun handleMakeRequestError(error: EditRequestDetailsVerificationCodeExecutionError) {
        if (error is EditRequestDetailsVerificationCodeExecutionError.InvalidFormData) {
            handleInvalidFormDataErrors(error.formErrors)
            setScreenStateToSuccess()
        } else if (error is EditRequestDetailsVerificationCodeExecutionError.VerificationError) {
            setScreenStateToSuccess(verificationError = error.data, isMakeRequestEnabled = false)
        } else {
            showErrorToast(ResourcesUtils.getString(R.string.unknown_error))
            sendScreenEvent(EditRequestDetailsScreenEvent.MakeEditRequestErrorEvent(error))
            setScreenStateToSuccess()
        }
    }

    /**
     * For each error, the server reason's display name becomes an UnknownReasonValidation on the
     * matching field. An error for a preselected resource or an unknown type is reported as a
     * form-error event instead. For example, a DRIVER error while the contract has a
     * preselectedDriver produces an event and leaves driverField untouched.
     */
    private fun handleInvalidFormDataErrors(formErrors: InvalidFormDataErrors?) {
        if (formErrors == null || formErrors.errors.isNullOrEmpty()) return

        for (e in formErrors.errors.orEmpty()) {
            val validation = UnknownReasonValidation(e.reason.displayName.orEmpty())

            val field = when (e.resourceType.resourceTypeCode) {
                ResourceTypeCode.DRIVER  -> {
                    if (isDriverPreselected()) {
                        showMakeCargoRequestFormError(e)
                        continue
                    }
                    fieldSet.driverField
                }
                ResourceTypeCode.TRAILER -> {
                    if (isTrailerPreselected()) {
                        showMakeCargoRequestFormError(e)
                        continue
                    }
                    fieldSet.trailerField
                }
                ResourceTypeCode.TRUCK   -> {
                    if (isTruckPreselected()) {
                        showMakeCargoRequestFormError(e)
                        continue
                    }
                    fieldSet.truckField
                }
                else                     -> {
                    showMakeCargoRequestFormError(e)
                    continue
                }
            }

            // Removing the old validation first keeps at most one such validation per field, so
            // the latest server reason wins.
            field.removeValidation(UnknownReasonValidation::class.java)
            field.addValidation(validation)
        }

        // Validating again makes the newly added validations mark their fields as invalid.
        fieldSet.validate()
        setScreenStateToSuccess()
    }

    private fun isDriverPreselected() = screenData.cargoInfoForContract?.preselectedDriver != null

    private fun isTrailerPreselected() =
        screenData.cargoInfoForContract?.preselectedTrailer != null

    private fun isTruckPreselected() = screenData.cargoInfoForContract?.preselectedTruck != null

    private fun showMakeCargoRequestFormError(error: InvalidFormDataError) {
        sendScreenEvent(EditRequestDetailsScreenEvent.MakeEditRequestFormErrorEvent(error))
    }

    /**
     * Only non-null preselected values are applied, in the order driver, truck, trailer.
     */
    private fun fillEditRequestDetailsFieldSet() {
        val contractInfo = screenData.cargoInfoForContract
        val driver = contractInfo?.preselectedDriver
        val truck = contractInfo?.preselectedTruck
        val trailer = contractInfo?.preselectedTrailer

        if (driver != null) fieldSet.onDriverChanged(driver)
        if (truck != null) fieldSet.onTruckChanged(truck)
        if (trailer != null) fieldSet.onTrailerChanged(trailer)
    }

    /**
     * The payment choice is split into two optional values. AFTER_LOADING with a merchant id "m1"
     * sends afterLoadingPaymentId "m1" and isExpressPayment null. EXPRESS sends null and true.
     * AFTER_LOADING with no merchant id sends null and false.
     */
    private fun createEditRequestDetailsResult(): EditRequestDetailsResult {
        val paymentMethod = fieldSet.paymentField?.value
        val merchantId = getMerchantId()

        val sberPay = if (merchantId == null) paymentMethod == PaymentMethod.EXPRESS else null
        // The trailer is only sent when a coupler is required
        val trailerId = fieldSet.trailerField.value
            .takeIf { fieldSet.isCouplerRequired }?.id

        return EditRequestDetailsResult(
            requestId = requestId,
            truckId = fieldSet.truckField.value?.id,
            trailerId = trailerId,
            driverId = fieldSet.driverField.value?.id,
            afterLoadingPaymentId = merchantId,
            isExpressPayment = sberPay,
            versionStamp = requestDetails.versionStamp
        )
    }

    /**
     * A merchant id is looked up only for AFTER_LOADING, through the loaded payment conditions,
     * and any missing link in that chain gives null.
     */
    private fun getMerchantId() = when (fieldSet.paymentField?.value) {
        PaymentMethod.AFTER_LOADING -> screenData.paymentConditions
            ?.afterLoadingPayments?.loanConditions?.merchantId
        else                        -> null
    }

    /**
     * The default for isMakeRequestEnabled is evaluated on every call from the current fieldSet.
     * verificationError and isNoChanges fall back to their defaults, so both clear on the next
     * publish. A clone of the field set is published rather than the live instance.
     */
    private fun setScreenStateToSuccess(
        verificationError: EditRequestDetailsVerificationError? = null,
        isNoChanges: Boolean = false,
        isMakeRequestEnabled: Boolean = !fieldSet.isInvalidWithTroubleValidation()
    ) {
        screenData = screenData.copy(
            verificationError = verificationError,
            fieldSet = fieldSet.clone(),
            isNoChanges = isNoChanges,
            isMakeRequestEnabled = isMakeRequestEnabled,
            isRefreshing = isRefreshing
        )
        mutableScreenState.value = EditRequestDetailsScreenState.Success(screenData)
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = EditRequestDetailsScreenState.Loading
    }

    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = EditRequestDetailsScreenState.Error(error)
    }

    /**
     * Each event is sent from its own coroutine in viewModelScope.
     */
    private fun sendScreenEvent(event: EditRequestDetailsScreenEvent) {
        viewModelScope.launch { screenEventChannel.send(event) }
    }

    /**
     * Current values are compared with the loaded preselection, which acts as the baseline. For
     * example, a preselected truck 5 with truck 5 still chosen and nothing else changed gives
     * true, while switching to truck 7 gives false.
     */
    private fun isNoChanges(): Boolean {
        val paymentMethod = fieldSet.paymentField?.value
        val driverId = fieldSet.driverField.value?.id
        val truckId = fieldSet.truckField.value?.id
        val trailerId = fieldSet.trailerField.value?.id

        val contractInfo = screenData.cargoInfoForContract
        val initialPaymentMethod = paymentConditionsWrapper?.getPreselectedPaymentMethod()
        val initialDriverId = contractInfo?.preselectedDriver?.id
        val initialTruckId = contractInfo?.preselectedTruck?.id
        val initialTrailerId = contractInfo?.preselectedTrailer?.id

        return paymentMethod == initialPaymentMethod &&
               driverId == initialDriverId &&
               truckId == initialTruckId &&
               trailerId == initialTrailerId
    }

    /**
     * The payment analytics event carries the request id and the enum name of the chosen method.
     */
    private fun sendPaymentMethodAnalyticsEvent(paymentMethod: PaymentMethod) =
        MyCargoEditAnalytics.sendPaymentMethodEvent(requestId, paymentMethod.name)

    private fun sendChooseTruckAnalyticsEvent() = MyCargoEditAnalytics.sendChooseTruckEvent()

    private fun sendChooseTrailerAnalyticsEvent() = MyCargoEditAnalytics.sendChooseTrailerEvent()

    private fun sendChooseDriverAnalyticsEvent() = MyCargoEditAnalytics.sendChooseDriverEvent()

    /**
     * Each verification-code attempt is reported once, as Success or Failure, after its response
     * is handled.
     */
    private fun sendRequestSmsCodeForResignAnalyticsEvent(operationResult: OperationResult) =
        MyCargoEditAnalytics.sendRequestSmsCodeForResignEvent(requestId, operationResult)
}
