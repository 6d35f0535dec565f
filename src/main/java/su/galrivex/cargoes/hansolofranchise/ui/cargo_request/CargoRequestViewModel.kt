/*
 * Runs the cargo request screen. It takes cargo info either ready-made or from CargosModel, then
 * fills a CargoRequestFieldSet with the chosen contract, truck, trailer, driver, payment, fuel,
 * bonus and insurance values. Handlers for user actions change the field set and a few flags, then
 * call setShowCargoRequestState to publish a new CargoRequestScreenState on the state flow.
 * Changes that affect price also call fuelCostChanged, which asks the model for recalculated
 * contract payments. Navigation, dialogs and errors go out once each through eventChannel, and
 * analytics go through analyticsEventsChannel or straight to CargoReserveAnalytics. Submitting
 * validates the field set, builds a CargoRequest and asks for a verification code, turning form
 * errors from the server into validations on individual fields.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.Bonuses
import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.ContractPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelContract
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.SelectedInsurance
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.extensions.ceilRound
import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToIntOrNull
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintType
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

/**
 * updatedCargoFullInfo may come in already loaded, in which case init skips the first fetch; null
 * means it is fetched. requestType picks the Simple or Obligatory variant of each model call and
 * of the navigation after unavailable or changed cargo.
 */
class CargoRequestViewModel(
    internal val requestType: RequestType,
    internal val cargoId: String,
    private var updatedCargoFullInfo: CargoFullInfo?,
    internal val cargosModel: CargosModel,
    private val updateChecker: IUpdateChecker,
    private val notificationsModel: UnreadNotificationsModel,
    private val userFeaturesModel: UserFeaturesModel,
) : ViewModel() {

    /**
     * Starting is replaced within init by either Loading or the form state. Every later change
     * writes a whole new state object here rather than changing the current one.
     */
    private val mutableScreenState = MutableStateFlow<CargoRequestScreenState>(
        CargoRequestScreenState.Starting
    )

    /**
     * Set once the external-integration screen event has been sent, so reloads from refresh or
     * retry do not open that screen again while this ViewModel lives.
     */
    private var instructionIsViewed = false

    /**
     * Read fresh from updatedCargoFullInfo each time, so a reload updates the contract list with
     * no extra bookkeeping. It is empty until cargo info exists.
     */
    private val contracts: List<Contract>
        get() = updatedCargoFullInfo?.contracts ?: emptyList()

    val screenStateFlow: StateFlow<CargoRequestScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * Both channels are unlimited, so send never suspends, and events sent before the screen
     * starts collecting are buffered instead of lost.
     */
    val analyticsEventsChannel = Channel<CargoRequestAnalyticsEvent>(Channel.UNLIMITED)
    val eventChannel = Channel<CargoRequestScreenEvent>(Channel.UNLIMITED)

    /**
     * True only while the verification-code request is running; setShowCargoRequestState hides the
     * invalid-field flag during that time.
     */
    private var isMakingRequest = false
    private var isRefreshing = false
    private var isCargoInfoExpanded = false

    /**
     * Recorded on every contract selection and read back by onCargoInfoLoadingError to restore the
     * form when the new contract's resource info fails to load.
     */
    private var previousSelectedContract: Contract? = null
    /**
     * Keeping the jobs lets a new load or recalculation cancel the pending one, so a slow earlier
     * response cannot overwrite the result for the current selection.
     */
    private var cargoInfoForContractJob: Job? = null
    private var contractPaymentsJob: Job? = null

    val hasNewEventInAuctionFlow: Flow<String>
        get() = notificationsModel.hasNewEventInAuctionFlow

    /**
     * Set by each price-affecting change and cleared when getContractPayments returns, whether it
     * succeeds or fails. It is passed into screen data so amounts can be shown as pending.
     */
    internal var isRecalculation = false
    internal var contractState: CargoBlockState = CargoBlockState.Success
    /**
     * Set by onSuggestResources; its driver and trailer are handed to the matching picker events
     * as suggestions.
     */
    internal var suggestResources: SuggestResources? = null
    /**
     * Preselected driver, truck and trailer for the current contract. fillCargoRequestFieldSet
     * copies them into the fields, and handleInvalidFormDataErrors uses them to decide whether a
     * server error goes onto a field or into an event.
     */
    private var cargoInfoForContract = CargoInfoForContract()
    internal var cargoRequestFieldSet = CargoRequestFieldSet()
    private var isPlannedArrivalTimeChanged = false
    /**
     * Checked state for each insurance option. It is cleared on every field-set reset and whenever
     * insurance is switched off, so a missing key counts as unchecked.
     */
    private val insuranceOptionsState = mutableMapOf<InsuranceOptionType, Boolean>()

    /**
     * Preloaded info builds the form at once with no network call. Otherwise Loading stays on
     * screen until loadCargoFullInfo finishes.
     */
    init {
        if (updatedCargoFullInfo != null) {
            handleLoadCargoFullInfoSuccess()
        } else {
            setLoadingState()
            initialize()
        }
    }

    /**
     * Unlike retry, this keeps the current screen data visible in ContractInfoLoading.
     * isRefreshing lets a later failure to load contract info fall back to the form instead of the
     * full Error state.
     */
    fun onRefreshTriggered() {
        isRefreshing = true
        setContractInfoLoadingState()
        initialize()
    }

    /**
     * Shows the full Loading state, then reloads everything from scratch.
     */
    fun onRetryClicked() {
        setLoadingState()
        initialize()
    }

    /**
     * Sends the current selection along with every contract, so the picker can mark which one is
     * chosen.
     */
    fun onContractSelectClicked() {
        viewModelScope.launch {
            eventChannel.send(
                CargoRequestScreenEvent.ShowContractSelectEvent(
                    getSelectedContract(), contracts
                )
            )
        }
    }

    /**
     * Pickers need a contract id. Without a valid contract the missing fields are highlighted
     * instead, and a selected contract whose id is null sends no event.
     */
    fun onTruckSelectClicked() {
        if (isContractFieldNotValid()) {
            handleNotValidFieldSet()
        } else {
            getSelectedContract()?.id?.let {
                sendChooseTruckAnalyticsEvent()
                viewModelScope.launch {
                    eventChannel.send(
                        CargoRequestScreenEvent.ShowTruckSelectEvent(
                            it, cargoId, cargoRequestFieldSet.truckField.value
                        )
                    )
                }
            }
        }
    }

    /**
     * Same guard as the truck picker. The event also carries the current truck id, which is null
     * until a truck is chosen, and the suggested driver if there is one.
     */
    fun onDriversSelectClicked() {
        if (isContractFieldNotValid()) {
            handleNotValidFieldSet()
        } else {
            getSelectedContract()?.id?.let {
                sendChooseDriverAnalyticsEvent()
                viewModelScope.launch {
                    eventChannel.send(
                        CargoRequestScreenEvent.ShowDriverSelectEvent(
                            it, cargoId, cargoRequestFieldSet.truckField.value?.id, cargoRequestFieldSet.driverField.value, suggestResources?.driver
                        )
                    )
                }
            }
        }
    }

    /**
     * Same guard again. The current truck id and the suggested trailer go to the trailer picker.
     */
    fun onTrailersSelectClicked() {
        if (isContractFieldNotValid()) {
            handleNotValidFieldSet()
        } else {
            getSelectedContract()?.id?.let {
                sendChooseTrailerAnalyticsEvent()
                viewModelScope.launch {
                    eventChannel.send(
                        CargoRequestScreenEvent.ShowTrailerSelectEvent(
                            it, cargoId, cargoRequestFieldSet.truckField.value?.id, cargoRequestFieldSet.trailerField.value, suggestResources?.trailer
                        )
                    )
                }
            }
        }
    }

    /**
     * An unknown id is ignored, and picking the contract that is already selected changes nothing.
     * A different contract throws away every choice, including insurance options, reloads resource
     * info for that contract and recalculates payments. previousSelectedContract is captured
     * before the reset so a failed load can restore it.
     */
    fun onContractSelected(id: String) {
        val selectedContract = contracts.find { it.id == id } ?: return
        previousSelectedContract = getSelectedContract()
        if (selectedContract != previousSelectedContract) {
            // Must run before onContractChanged, because it replaces the whole field-set object
            // that the following calls write to.
            resetFieldSet()
            isRecalculation = true
            cargoRequestFieldSet.onContractChanged(selectedContract)
            cargoRequestFieldSet.onInsurancesChanged(selectedContract.payments?.insurances)
            sendSelectContractAnalyticsEvent(id)
            setShowCargoRequestState()
            loadCargoInfoForContract(selectedContract)
            fuelCostChanged()
        }
    }

    /**
     * Applied only when the id matches a fuel contract of the selected contract and differs from
     * the current one. Anything else leaves state and prices as they are.
     */
    fun onFuelContractSelected(id: String) {
        val selectedContract = getSelectedContract()
        val selectedFuelContract = selectedContract?.fuelContracts?.find {
            it.id == id
        }
        if (selectedFuelContract != null && selectedFuelContract != getSelectedFuelContract()) {
            sendFuelAfterLoadingSelectServiceContractAnalyticsEvent(id)
            isRecalculation = true
            cargoRequestFieldSet.onFuelContractChanged(selectedFuelContract)
            setShowCargoRequestState()
            fuelCostChanged()
        }
    }

    /**
     * A null truck keeps the current one, whereas the trailer and driver handlers pass null on to
     * the field set. None of the three resource handlers recalculates payments.
     */
    fun onTruckSelected(selectedTruck: Truck?) {
        if (selectedTruck == null) return
        cargoRequestFieldSet.onTruckChanged(selectedTruck)
        setShowCargoRequestState()
    }

    fun onTrailerSelected(selectedTrailer: Trailer?) {
        cargoRequestFieldSet.onTrailerChanged(selectedTrailer)
        setShowCargoRequestState()
    }

    fun onDriverSelected(selectedDriver: Driver?) {
        cargoRequestFieldSet.onDriverChanged(selectedDriver)
        setShowCargoRequestState()
    }

    /**
     * Comparing with the current method avoids a duplicate analytics event and a needless
     * recalculation when the same option is tapped again.
     */
    fun onPaymentSelected(paymentMethod: PaymentMethod) {
        if (paymentMethod != cargoRequestFieldSet.paymentField?.value) {
            sendPaymentMethodAnalyticsEvent(paymentMethod)
            isRecalculation = true
            cargoRequestFieldSet.onPaymentChanged(paymentMethod)
            setShowCargoRequestState()
            fuelCostChanged()
        }
    }

    fun onExpandButtonClicked() {
        isCargoInfoExpanded = !isCargoInfoExpanded
        setShowCargoRequestState()
    }

    /**
     * The request starts inside the lambda given to blockedByForceUpdateAction, so whether it runs
     * depends on the update checker calling that lambda.
     */
    fun onMakeRequestButtonClicked() {
        updateChecker.blockedByForceUpdateAction {
            requestCargoRequestVerificationCode()
        }
    }

    fun onFuelContractSelectClicked() {
        viewModelScope.launch {
            val contract = getSelectedContract()
            val fuelContracts = contract?.fuelContracts ?: emptyList()
            eventChannel.send(
                CargoRequestScreenEvent.ShowFuelContractSelectEvent(
                    getSelectedFuelContract(),
                    fuelContracts
                )
            )
        }
    }

    /**
     * Every toggle sends analytics and recalculates, even if the value is unchanged.
     */
    fun onFuelAfterLoadingSwitched(isSwitched: Boolean) {
        sendFuelAfterLoadingSwitchedAnalyticsEvent(isSwitched)
        isRecalculation = true
        cargoRequestFieldSet.onFuelAfterLoadingChange(isSwitched)
        setShowCargoRequestState()
        fuelCostChanged()
    }

    fun onBonusesSwitched(isSwitched: Boolean) {
        sendBonusesSwitchedAnalyticsEvent(isSwitched)
        isRecalculation = true
        cargoRequestFieldSet.onBonusChanged(isSwitched)
        setShowCargoRequestState()
        fuelCostChanged()
    }

    /**
     * Turning insurance off drops every option choice, so turning it back on starts with no
     * options checked.
     */
    fun onInsuranceSwitched(isSwitched: Boolean) {
        if (!isSwitched) {
            insuranceOptionsState.clear()
        }
        sendInsuranceSwitchedAnalyticsEvent(isSwitched)
        isRecalculation = true
        cargoRequestFieldSet.onInsuranceSwitchChanged(isSwitched)
        setShowCargoRequestState()
        fuelCostChanged()
    }

    /**
     * The Default option only updates the stored state and the screen. Other options feed into
     * price and trigger a recalculation. Analytics are sent only for Extra.
     */
    fun onInsuranceOptionItemChecked(type: InsuranceOptionType, isChecked: Boolean) {
        sendInsuranceExtraCheckedAnalyticsEvent(type, isChecked)
        if (type != InsuranceOptionType.Default) {
            isRecalculation = true
        }
        insuranceOptionsState[type] = isChecked
        setShowCargoRequestState()

        if (type != InsuranceOptionType.Default) {
            fuelCostChanged()
        }
    }

    /**
     * Input that fromInputToIntOrNull cannot parse becomes a null cost. An invalid cost highlights
     * the incomplete fields, yet the recalculation below still runs with the current values.
     */
    fun onFuelContractCostChange(costString: String) {
        val cost = costString.fromInputToIntOrNull()
        isRecalculation = true
        cargoRequestFieldSet.onFuelContractCostChanged(cost)
        cargoRequestFieldSet.fuelContractCostField?.let {  field ->
            field.validate()
            if (!field.isValid()) {
                handleNotValidFieldSet()
            }
        }

        setShowCargoRequestState()
        fuelCostChanged()
    }

    /**
     * Every hint opens the help dialog, but only the Insurance hint is logged.
     */
    fun onHelpItemClicked(helpHintData: HelpHintData) {
        sendInsuranceHintAnalyticsEvent(helpHintData.typeHint)
        sendShowHelpDialogEvent(helpHintData)
    }

    /**
     * Rejection passes through the same force-update gate as making a request.
     */
    fun onRejectRequestButtonClicked() {
        updateChecker.blockedByForceUpdateAction {
            viewModelScope.launch {
                eventChannel.send(CargoRequestScreenEvent.NavigateToRequestReject(cargoId))
            }
        }
    }

    fun onRequestRejected() {
        viewModelScope.launch {
            eventChannel.send(CargoRequestScreenEvent.ShowRequestRejected)
        }
    }

    /**
     * Requests a fresh payment calculation with the current field values, with no field changed.
     */
    fun onBonusesNotEnoughDialogClosed() {
        isRecalculation = true
        setShowCargoRequestState()
        fuelCostChanged()
    }

    /**
     * Returns the launched Job. Simple requests go back to search and Obligatory ones to
     * transportation.
     */
    fun onUnavailableCargoHandled() = viewModelScope.launch {
        val event = when (requestType) {
            RequestType.Simple -> CargoRequestScreenEvent.OpenSearchScreen
            RequestType.Obligatory -> CargoRequestScreenEvent.OpenTransportationScreen
        }
        eventChannel.send(event)
    }

    /**
     * Obligatory requests reload the cargo in place through onRetryClicked instead of leaving the
     * screen.
     */
    fun onCargoChangedHandled() = viewModelScope.launch {
        when (requestType) {
            RequestType.Simple -> eventChannel.send(CargoRequestScreenEvent.OpenCargoScreen)
            RequestType.Obligatory -> onRetryClicked()
        }
    }

    /**
     * Opens the arrival-time editor on the current updatedCargoFullInfo. Edits build up only
     * inside that state until onSavePlanStartTime.
     */
    fun onPlannedArrivalTimeClicked() {
        setPlannedArrivalTimeState()
    }

    /**
     * Works only while the editor state is showing. The edited copy lives in the screen state, so
     * going back without saving discards it. Cargo with no operations, or an operation id that is
     * not found, leaves the state as it is.
     */
    fun onPlannedArrivalTimeChanged(data: PlannedArrivalTimeData?) {
        if (data == null) { return }

        val currentCargoFullInfo = (mutableScreenState.value as? CargoRequestScreenState.PlannedArrivalTime)
            ?.cargoFullInfo
            ?: return

        val plans = currentCargoFullInfo.cargoDetails?.operations.orEmpty().toMutableList()
        if (plans.isEmpty()) return
        // Example: with operations whose ids are a, b and c, and data.operationId set to b, index
        // is 1, and only that entry gets the new start time.
        val index = plans.indexOfFirst { it.operationId == data.operationId }
        if (index == -1) return
        plans[index] = plans[index].copy(planStartTime = data.planStartTime)

        val newCargoDetails = currentCargoFullInfo.cargoDetails?.copy(operations = plans)
        val newState = CargoRequestScreenState.PlannedArrivalTime(
            currentCargoFullInfo.copy(cargoDetails = newCargoDetails)
        )
        mutableScreenState.value = newState
    }

    /**
     * Commits the editor's cargo details into updatedCargoFullInfo, where getCargoRequest later
     * reads the operation start times, and marks the change for the screen data.
     */
    fun onSavePlanStartTime() {
        val operations = (mutableScreenState.value as? CargoRequestScreenState.PlannedArrivalTime)?.cargoFullInfo?.cargoDetails
        updatedCargoFullInfo = updatedCargoFullInfo?.copy(cargoDetails = operations)
        isPlannedArrivalTimeChanged = true
        setShowCargoRequestState()
    }

    fun onBackPressed() {
        handleOnBackPressed()
    }

    /**
     * Does nothing when no fuel contract is selected.
     */
    fun sendFuelAfterLoadingAmountAnalyticsEvent() {
        getSelectedFuelContract()?.id?.let {
            sendFuelAfterLoadingAmountAnalyticsEvent(it)
        }
    }

    /**
     * Suggestions are always stored. Only when autoFill is true are the suggested driver and
     * trailer applied, through the same handlers as a user's choice, so each one also publishes a
     * screen state.
     */
    fun onSuggestResources(suggestedResources: SuggestResources?) {
        this.suggestResources = suggestedResources

        if (suggestedResources?.autoFill == true) {
            onDriverSelected(suggestedResources.driver)
            onTrailerSelected(suggestedResources.trailer)
        }
    }

    /**
     * Each call starts its own fetch; nothing cancels an earlier one still running.
     */
    private fun initialize() {
        viewModelScope.launch {
                loadCargoFullInfo(cargoId)
        }
    }

    /**
     * On success, updatedCargoFullInfo is replaced before the form is rebuilt. On error, the
     * screen state stays as it was (Loading or ContractInfoLoading), and only an event is sent.
     */
    private suspend fun loadCargoFullInfo(cargoId: String) {
        when (val executionResult = cargosModel.getCargoFullInfo(requestType, cargoId)) {
            is CargoFullInfoExecutionResult.Error -> handleRequestError(executionResult.error)
            is CargoFullInfoExecutionResult.Success -> {
                updatedCargoFullInfo = executionResult.data
                handleLoadCargoFullInfoSuccess()
            }
        }
    }

    /**
     * Shared by init and every reload. Exactly one contract is selected automatically. With zero
     * or several, the user must pick, so the contract field stays empty.
     */
    private fun handleLoadCargoFullInfoSuccess() {
        with(updatedCargoFullInfo?.cargoDetails?.externalIntegrationType) {
            if (
                this != null &&
                !instructionIsViewed &&
                this.isExternal()
            ) {
                sendOpenWBDriveScreenEvent(this.status)
            }
        }

        // Each reload drops earlier choices, so a refresh restarts the form from the newly loaded
        // data.
        resetFieldSet()
        if (contracts.size == 1) {
            initializeForSingleContract(contracts.first())
        } else {
            initializeForContracts()
        }
    }

    /**
     * instructionIsViewed is set inside the coroutine, just before the event is sent.
     */
    private fun sendOpenWBDriveScreenEvent(status: ExternalIntegrationTypeStatus) {
        val orderKeySt = updatedCargoFullInfo?.cargoDetails?.info?.orderKeySt
        val orderNumber = updatedCargoFullInfo?.cargo?.number
        viewModelScope.launch {
            instructionIsViewed = true
            eventChannel.send(
                CargoRequestScreenEvent.ShowWBDriveScreen(
                    cargoId, orderKeySt, orderNumber, status
                )
            )
        }
    }

    private fun showError() {
        viewModelScope.launch {
            eventChannel.send(CargoRequestScreenEvent.ShowError)
        }
    }

    /**
     * When the cargo details already name a trailer, driver and truck, they become the preselected
     * resources directly and no contract-info call is made. Otherwise they are fetched for the
     * contract. Either way, a payment recalculation follows.
     */
    private fun initializeForSingleContract(contract: Contract) {
        cargoRequestFieldSet.onContractChanged(contract)
        cargoRequestFieldSet.onInsurancesChanged(contract.payments?.insurances)
        with(updatedCargoFullInfo?.cargoDetails) {
            if (this?.trailer != null &&
                this.driver != null &&
                this.truck != null
            ) {
                cargoInfoForContract = CargoInfoForContract(
                    1, 1, 1,
                    preselectedDriver = this.driver,
                    preselectedTrailer = this.trailer,
                    preselectedTruck = this.truck,
                )
                fillCargoRequestFieldSet()
                isRefreshing = false
            } else {
                loadCargoInfoForContract(contract)
            }
        }
        isRecalculation = true
        setShowCargoRequestState()
        fuelCostChanged()
    }

    private fun initializeForContracts() {
        isRefreshing = false
        setShowCargoRequestState()
    }

    /**
     * Replaces the field-set object instead of clearing it. Any code holding the old object keeps
     * its old values.
     */
    private fun resetFieldSet() {
        cargoRequestFieldSet = CargoRequestFieldSet()
        insuranceOptionsState.clear()
    }

    /**
     * Validating here refreshes the contract field's error state before the screen is rebuilt by
     * the caller.
     */
    private fun isContractFieldNotValid(): Boolean {
        return cargoRequestFieldSet.contractField.apply {
            validate()
        }.isValid().not()
    }

    private fun handleNotValidFieldSet() {
        sendShowFieldsWithoutValueEvent()
        setShowCargoRequestState()
    }

    internal fun getSelectedContract(): Contract? {
        return cargoRequestFieldSet.contractField.value
    }

    private fun getSelectedFuelContract(): FuelContract? {
        return cargoRequestFieldSet.fuelContractField?.value
    }

    /**
     * The whole field set is validated first, and nothing is sent if it fails. isMakingRequest
     * brackets the network call so progress is shown. It is cleared before the result is handled,
     * so the final state reflects completion. Insurance-type analytics are sent for both success
     * and failure.
     */
    private fun requestCargoRequestVerificationCode() {
        with(cargoRequestFieldSet) {
            validate()
            if (isValid().not()) {
                handleNotValidFieldSet()
                // The labeled return leaves the whole function, not just the with block.
                return@requestCargoRequestVerificationCode
            }
        }
        isMakingRequest = true
        setShowCargoRequestState()
        viewModelScope.launch {
            val cargoRequest = getCargoRequest()
            val result = cargosModel.requestCargoRequestVerificationCode(requestType, cargoRequest)
            isMakingRequest = false
            when (result) {
                is RequestVerificationCodeExecutionResult.Success -> {
                    showCodeVerification(result.data)
                    sendSuccessSendCargoRequestCodeAnalyticsEvent()
                }
                is RequestVerificationCodeExecutionResult.Error -> {
                    handleMakeRequestError(result.error)
                    sendErrorSendCargoRequestCodeAnalyticsEvent(result.error)
                }
            }
            val operationResult = when (result) {
                is RequestVerificationCodeExecutionResult.Error -> OperationResult.Failure
                is RequestVerificationCodeExecutionResult.Success -> OperationResult.Success
            }
            sendInsuranceTypeAnalyticsEvent(operationResult)
            // Rebuilt after the error handlers, so validations added by
            // handleInvalidFormDataErrors appear with isMakingRequest already false.
            setShowCargoRequestState()
        }
    }

    private fun sendShowFieldsWithoutValueEvent() {
        viewModelScope.launch {
            eventChannel.send(
                CargoRequestScreenEvent.ShowFieldsWithoutValueEvent(cargoRequestFieldSet)
            )
        }
    }

    private fun sendErrorSendCargoRequestCodeAnalyticsEvent(
        error: RequestVerificationCodeExecutionError
    ) {
        viewModelScope.launch {
            val cargoRequest = getCargoRequest()
            val cargoInfo = updatedCargoFullInfo!!
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.RequestCargoRequestVerificationCodeErrorEvent(
                    cargoRequest,
                    cargoInfo,
                    error
                )
            )
        }
    }

    private fun sendSuccessSendCargoRequestCodeAnalyticsEvent() {
        viewModelScope.launch {
            val cargoRequest = getCargoRequest()
            val cargoInfo = updatedCargoFullInfo!!
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.RequestCargoRequestVerificationCodeSuccessEvent(
                    cargoRequest,
                    cargoInfo
                )
            )
        }
    }

    /**
     * Route length in meters is truncated to Int, and is 0 when unknown.
     */
    private suspend fun showCodeVerification(requestVerification: RequestVerification) {
        val routeInfo = updatedCargoFullInfo?.cargoDetails?.routeInfo?.routeLengthInMeters?.toInt() ?: 0
        val status = updatedCargoFullInfo?.cargoDetails?.externalIntegrationType?.status
        val oskst = updatedCargoFullInfo?.cargoDetails?.info?.orderKeySt
        eventChannel.send(
            CargoRequestScreenEvent.ShowCargoRequestVerificationEvent(
                requestVerification, getCargoRequest(), routeInfo, status, oskst
            )
        )
    }

    /**
     * Cargo status errors get their own event; any other load failure shows a generic error.
     */
    private fun handleRequestError(error: CargoFullInfoExecutionError) {
        when (error) {
            is CargoFullInfoExecutionError.CargoStatusError -> handleCargoStatusError(error.errorType)
            else -> showError()
        }
    }

    /**
     * Status errors go to the cargo-status event, form errors are mapped onto fields, and every
     * other error is sent as a generic request error.
     */
    private suspend fun handleMakeRequestError(error: RequestVerificationCodeExecutionError) {
        when (error) {
            is RequestVerificationCodeExecutionError.CargoStatusError -> handleCargoStatusError(
                error.errorType
            )

            is RequestVerificationCodeExecutionError.InvalidFormData -> {
                handleInvalidFormDataErrors(error.formErrors)
            }

            else -> {
                eventChannel.send(CargoRequestScreenEvent.MakeCargoRequestErrorEvent(error))
            }
        }
    }

    /**
     * Each server error about a driver, trailer or truck becomes an UnknownReasonValidation on
     * that field, carrying the server's reason. If that resource was preselected, or the error
     * names another resource type, the error is sent as a form-error event instead. Example: a
     * DRIVER error with no preselected driver marks the driver field, while a TRUCK error with a
     * preselected truck becomes an event. Validation then runs so the new rules show.
     */
    private fun handleInvalidFormDataErrors(errors: InvalidFormDataErrors?) {
        if (errors?.errors.isNullOrEmpty()) return
        for (error in errors?.errors.orEmpty()) {
            val validation = UnknownReasonValidation(error.reason.displayName ?: "")
            val field = when (error.resourceType.resourceTypeCode) {
                ResourceTypeCode.DRIVER -> {
                    if (isDriverPreselected()) {
                        showMakeCargoRequestFormError(error)
                        continue
                    }
                    cargoRequestFieldSet.driverField
                }
                ResourceTypeCode.TRAILER -> {
                    if (isTrailerPreselected()) {
                        showMakeCargoRequestFormError(error)
                        continue
                    }
                    cargoRequestFieldSet.trailerField
                }
                ResourceTypeCode.TRUCK -> {
                    if (isTruckPreselected()) {
                        showMakeCargoRequestFormError(error)
                        continue
                    }
                    cargoRequestFieldSet.truckField
                }
                else -> {
                    showMakeCargoRequestFormError(error)
                    null
                }
            }
            field?.let {
                it.removeValidation(UnknownReasonValidation::class.java)
                it.addValidation(validation)
            }
        }
        cargoRequestFieldSet.validate()
        setShowCargoRequestState()
    }

    private fun isDriverPreselected(): Boolean {
        return cargoInfoForContract.preselectedDriver != null
    }

    private fun isTrailerPreselected(): Boolean {
        return cargoInfoForContract.preselectedTrailer != null
    }

    private fun isTruckPreselected(): Boolean {
        return cargoInfoForContract.preselectedTruck != null
    }

    private fun showMakeCargoRequestFormError(error: InvalidFormDataError) {
        viewModelScope.launch {
            eventChannel.send(CargoRequestScreenEvent.MakeCargoRequestFormErrorEvent(error))
        }
    }

    private fun handleCargoStatusError(errorType: CargoError) {
        viewModelScope.launch {
            eventChannel.send(CargoRequestScreenEvent.CargoStatusErrorEvent(errorType))
        }
    }

    /**
     * Cancels any pending load, so only the latest contract's result reaches the form.
     */
    private fun loadCargoInfoForContract(contract: Contract) {
        cargoInfoForContractJob?.cancel()
        cargoInfoForContractJob = viewModelScope.launch {
            when (val result = cargosModel.getCargoInfoForContract(contract.id ?: "", cargoId)) {
                is ExecutionResult.Success -> onCargoInfoLoadingSuccess(result)
                is ExecutionResult.Error -> onCargoInfoLoadingError(result)
            }
        }
    }

    /**
     * Applies the loaded preselections and ends any refresh.
     */
    private fun onCargoInfoLoadingSuccess(result: ExecutionResult.Success<CargoInfoForContract>) {
        isRefreshing = false
        cargoInfoForContract = result.data
        fillCargoRequestFieldSet()
        setShowCargoRequestState()
    }

    /**
     * Always reports the error. With several contracts, the form goes back to the previously
     * selected contract with a fresh field set. cargoInfoForContract still holds the last loaded
     * data, so refilling restores those preselections. With one contract, the form survives only
     * during a refresh. Example: single contract, first load fails, screen shows Error; same
     * failure after pull-to-refresh, form is kept.
     */
    private suspend fun onCargoInfoLoadingError(result: ExecutionResult.Error) {
        eventChannel.send(CargoRequestScreenEvent.LoadingCargoRequestErrorEvent(result.error))
        val isSelectionMode = contracts.size > 1
        val wasRefreshing = isRefreshing
        isRefreshing = false
        if (isSelectionMode) {
            resetFieldSet()
            cargoRequestFieldSet.onContractChanged(previousSelectedContract)
        }
        if (wasRefreshing || isSelectionMode) {
            fillCargoRequestFieldSet()
            setShowCargoRequestState()
        } else {
            setErrorState()
        }
    }

    /**
     * Only non-null preselections are written, so fields without one keep their current value.
     */
    private fun fillCargoRequestFieldSet() {
        val preselectedDriver = cargoInfoForContract.preselectedDriver
        val preselectedTruck = cargoInfoForContract.preselectedTruck
        val preselectedTrailer = cargoInfoForContract.preselectedTrailer
        if (preselectedDriver != null) cargoRequestFieldSet.onDriverChanged(preselectedDriver)
        if (preselectedTruck != null) cargoRequestFieldSet.onTruckChanged(preselectedTruck)
        if (preselectedTrailer != null) cargoRequestFieldSet.onTrailerChanged(preselectedTrailer)
    }

    private fun setLoadingState() {
        mutableScreenState.value = CargoRequestScreenState.Loading
    }

    private fun setErrorState() {
        mutableScreenState.value = CargoRequestScreenState.Error
    }

    /**
     * The single path for publishing the form. hasInvalidField is forced false while a request
     * runs. Example: a failing trouble validation with isMakingRequest true gives false.
     */
    internal fun setShowCargoRequestState() {
        val hasInvalidField = cargoRequestFieldSet.isInvalidWithTroubleValidation() && !isMakingRequest
        val data = createScreenData(isMakingRequest, hasInvalidField, isRefreshing)
        mutableScreenState.value = CargoRequestScreenState.ShowCargoRequestState(data)
    }

    /**
     * Uses the defaults, so this screen data has every flag false, including isRefreshing.
     */
    private fun setContractInfoLoadingState() {
        val screenData = createScreenData()
        mutableScreenState.value = CargoRequestScreenState.ContractInfoLoading(screenData)
    }

    private fun setPlannedArrivalTimeState() {
        mutableScreenState.value = CargoRequestScreenState.PlannedArrivalTime(updatedCargoFullInfo)
    }

    /**
     * Each build swaps in the result of clone() and gives that object to the screen data.
     * StateFlow drops a value equal to its current one, so the emitted state has to differ for a
     * change to reach the screen. The options map is passed as a toMap() snapshot, so later
     * toggles do not change data already emitted.
     */
    private fun createScreenData(
        isMakingRequest: Boolean = false,
        hasInvalidField: Boolean = false,
        isRefreshing: Boolean = false
    ): CargoRequestScreenData {
        cargoRequestFieldSet = cargoRequestFieldSet.clone()
        return CargoRequestScreenData(
            updatedCargoFullInfo, cargoInfoForContract,
            cargoRequestFieldSet, isCargoInfoExpanded, isMakingRequest,
            cargoRequestFieldSet.isValid(), hasInvalidField, isRefreshing,
            contractState, isPlannedArrivalTimeChanged, userFeaturesModel.isMarketingPRMBonusMay2025,
            isRecalculation, insuranceOptionsState.toMap()
        )
    }

    /**
     * Relies on a selected contract with an id, which the validation in
     * requestCargoRequestVerificationCode requires first. The trailer id is sent only when
     * isCouplerRequired, and operations come from updatedCargoFullInfo, including saved
     * arrival-time edits.
     */
    private fun getCargoRequest(): CargoRequest {
        val payment = cargoRequestFieldSet.paymentField?.value
        val couplerId = if (cargoRequestFieldSet.isCouplerRequired()) {
            cargoRequestFieldSet.trailerField.value?.id
        } else null

        val planStartTime = updatedCargoFullInfo?.cargoDetails?.operations
        return CargoRequest(
            placementId = cargoId,
            contractId = cargoRequestFieldSet.contractField.value!!.id!!,
            driverId = cargoRequestFieldSet.driverField.value?.id,
            trailerId = couplerId,
            truckId = cargoRequestFieldSet.truckField.value?.id,
            isExpressPayment = payment == PaymentMethod.EXPRESS,
            fuelAfterLoadingPayment = getFuelAfterLoading(),
            versionStamp = updatedCargoFullInfo?.cargoDetails?.info?.versionStamp,
            afterLoadingPaymentId = getMerchantId(),
            bonuses = getBonuses(),
            operations = planStartTime?.mapNotNull { getOperationRequest(it) },
            insurance = getInsuranceRequest()
        )
    }

    /**
     * Null when the contract's payments carry no insurances. insuranceEnabled follows
     * getInsuranceSwitchValue. The insurer, with the Extra flag as additionalRisksUpsale, is
     * attached only when insurance is enabled and an insurer id exists.
     */
    private fun getInsuranceRequest(): InsuranceRequest? {
        return cargoRequestFieldSet.insurancesField?.value?.let { insurances ->
            val insurerId = insurances.firstInsurance?.insurerId
            val isEnabled = getInsuranceSwitchValue()
            val isExtra = getInsuranceExtraValue()
            val selectedInsurance: SelectedInsurance? = insurerId?.let {
                SelectedInsurance(
                    insurerId = it,
                    additionalRisksUpsale = isExtra
                )
            }
            InsuranceRequest(
                insuranceEnabled = isEnabled,
                selectedInsurance = if (isEnabled) selectedInsurance else null
            )
        }
    }

    /**
     * Bonuses are taken from whichever payment matches the chosen method. When the bonus field is
     * absent or off, none are sent.
     */
    private fun getBonuses(): Bonuses? {
        val isSelected = cargoRequestFieldSet.bonusField?.value ?: false
        return if (isSelected) {
            getCurrentPayment()?.bonuses
        } else {
            null
        }
    }


    /**
     * Any method other than EXPRESS or AFTER_LOADING, including none chosen, uses the standard
     * payment. AFTER_LOADING uses the first after-loading offer.
     */
    private fun getCurrentPayment(): ContractPayment? {
        val payment = cargoRequestFieldSet.paymentField?.value
        return when (payment) {
            PaymentMethod.EXPRESS -> getSelectedContract()?.payments?.fastPayment
            PaymentMethod.AFTER_LOADING -> getSelectedContract()?.payments?.afterLoadingPayments?.firstOrNull()
            else -> getSelectedContract()?.payments?.standardPayment
        }
    }

    /**
     * A merchant id is sent only for AFTER_LOADING, taken from the same first offer that
     * getCurrentPayment uses.
     */
    private fun getMerchantId(): String? {
        val payment = cargoRequestFieldSet.paymentField?.value

        return if (payment == PaymentMethod.AFTER_LOADING) {
            getSelectedContract()?.payments?.afterLoadingPayments?.firstOrNull()?.loanInfo?.merchantId
        } else null
    }

    /**
     * No fuel payment is sent without a selected fuel contract. The cost may still be null.
     */
    private fun getFuelAfterLoading(): FuelAfterLoadingPayment? {
       return getSelectedFuelContract()?.id?.let { id -> FuelAfterLoadingPayment(id, getFuelAfterLoadingCost()) }
    }

    private fun getFuelAfterLoadingCost(): Int? {
        return cargoRequestFieldSet.fuelContractCostField?.value?.let { it.ceilRound() }
    }

    /**
     * An operation with no id or no start time gives null, and mapNotNull in getCargoRequest then
     * leaves it out.
     */
    private fun getOperationRequest(operationDetails: Operation): OperationRequest? {
        val operationId = operationDetails.operationId ?: return null
        val planStartTime = operationDetails.planStartTime
        return OperationRequest(operationId, planStartTime?.toString() ?: return null)
    }

    /**
     * Does nothing without a selected contract id. Inputs are read before launching, so the
     * request reflects the state at call time. The previous request is cancelled, so only the
     * newest inputs update payments. Example: insurance on and Extra checked gives
     * isExtraInsurance true; insurance off gives false whatever the map holds.
     */
    private fun fuelCostChanged() {
        val contract = getSelectedContract()
        contract?.id?.let {
            val fuelCost = cargoRequestFieldSet.fuelContractCostField?.value
            val bonuses = cargoRequestFieldSet.bonusField?.value
            val insurance = cargoRequestFieldSet.insurancesField?.value?.firstInsurance?.insurerId
            val isInsurance = getInsuranceSwitchValue()
            val isExtra = getInsuranceExtraValue()
            val isExtraInsurance = isInsurance && isExtra
            contractPaymentsJob?.cancel()
            contractPaymentsJob = viewModelScope.launch {
                val result = cargosModel.getContractPayments(
                    requestType, cargoId, it, PaymentInfoRequest(fuelCost?.toDouble(), bonuses, isExtraInsurance, insurance)
                )
                // Cleared on both success and error, so the screen stops showing pending amounts
                // either way.
                isRecalculation = false
                when (result) {
                    is ExecutionResult.Success -> {
                        contractState = CargoBlockState.Success
                        cargoRequestFieldSet.onContractPaymentsChanged(result.data)
                    }
                    is ExecutionResult.Error -> {
                        contractState = CargoBlockState.Error
                        showErrorMessage()
                    }
                }
                setShowCargoRequestState()
            }
        }
    }

    private fun sendShowHelpDialogEvent(data: HelpHintData) {
        viewModelScope.launch {
            eventChannel.send(CargoRequestScreenEvent.ShowHelpDialog(data))
        }
    }

    private fun sendPaymentMethodAnalyticsEvent(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.PaymentMethodEvent(cargoId, paymentMethod.name)
            )
        }
    }

    private fun sendBonusesSwitchedAnalyticsEvent(isSwitched: Boolean) {
        viewModelScope.launch {
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.BonusesSwitchedEvent(cargoId, isSwitched)
            )
        }
    }

    private fun sendFuelAfterLoadingSwitchedAnalyticsEvent(isSwitched: Boolean) {
        viewModelScope.launch {
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.FuelAfterLoadingSwitchedEvent(cargoId, isSwitched)
            )
        }
    }

    private fun sendSelectContractAnalyticsEvent(contractId: String) {
        viewModelScope.launch {
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.SelectContractEvent(cargoId, contractId)
            )
        }
    }

    private fun sendFuelAfterLoadingSelectServiceContractAnalyticsEvent(contractId: String) {
        viewModelScope.launch {
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.FuelAfterLoadingSelectServiceContractEvent(cargoId, contractId)
            )
        }
    }

    private fun sendFuelAfterLoadingAmountAnalyticsEvent(contractId: String) {
        viewModelScope.launch {
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.FuelAfterLoadingAmountEvent(cargoId, contractId)
            )
        }
    }

    private fun sendChooseTrailerAnalyticsEvent() {
        viewModelScope.launch {
            analyticsEventsChannel.send(
                CargoRequestAnalyticsEvent.ChooseTrailerEvent
            )
        }
    }

    private fun sendChooseTruckAnalyticsEvent() {
        viewModelScope.launch {
            analyticsEventsChannel.send(CargoRequestAnalyticsEvent.ChooseTruckEvent)
        }
    }

    private fun sendChooseDriverAnalyticsEvent() {
        viewModelScope.launch {
            analyticsEventsChannel.send(CargoRequestAnalyticsEvent.ChooseDriverEvent)
        }
    }

    /**
     * Logged only when both a contract id and a payment method are chosen. The other
     * CargoReserveAnalytics senders below use the same guard.
     */
    private fun sendInsuranceSwitchedAnalyticsEvent(isSwitched: Boolean) {
        cargoRequestFieldSet.contractField.value?.id?.let { contractId ->
            cargoRequestFieldSet.paymentField?.value?.name?.let { paymentName ->
                if (isSwitched) {
                    CargoReserveAnalytics.sendInsuranceEnabledEvent(
                        itemId = cargoId,
                        contractId = contractId,
                        paymentType = paymentName
                    )
                } else {
                    CargoReserveAnalytics.sendInsuranceDisableEvent(
                        itemId = cargoId,
                        contractId = contractId,
                        paymentType = paymentName
                    )
                }
            }
        }
    }

    private fun sendInsuranceExtraCheckedAnalyticsEvent(
        type: InsuranceOptionType,
        isChecked: Boolean
    ) {
        when(type) {
            InsuranceOptionType.Extra -> {
                cargoRequestFieldSet.contractField.value?.id?.let { contractId ->
                    cargoRequestFieldSet.paymentField?.value?.name?.let { paymentName ->
                        if (isChecked) {
                            CargoReserveAnalytics.sendInsuranceExtraEnabledEvent(
                                itemId = cargoId,
                                contractId = contractId,
                                paymentType = paymentName
                            )
                        } else {
                            CargoReserveAnalytics.sendInsuranceExtraDisabledEvent(
                                itemId = cargoId,
                                contractId = contractId,
                                paymentType = paymentName
                            )
                        }
                    }
                }
            }
            else -> {
                // We don't send analytics here
            }
        }
    }

    private fun sendInsuranceHintAnalyticsEvent(typeHint: HelpHintType) {
        when(typeHint) {
            HelpHintType.Insurance -> {
                cargoRequestFieldSet.contractField.value?.id?.let { contractId ->
                    cargoRequestFieldSet.paymentField?.value?.name?.let { paymentType ->
                        CargoReserveAnalytics.sendInsuranceHintEvent(
                            itemId = cargoId,
                            contractId = contractId,
                            paymentType = paymentType
                        )
                    }
                }
            }
            else -> {
                // We don't send analytics here
            }
        }
    }

    /**
     * Sent only when the field set has insurances. The type is reject when switched off, extra
     * when the Extra option is checked, and basic otherwise. Example: switch on with Extra
     * unchecked gives basic.
     */
    private fun sendInsuranceTypeAnalyticsEvent(operationResult: OperationResult) {
        if (!cargoRequestFieldSet.hasInsurances()) return
        cargoRequestFieldSet.contractField.value?.id?.let { contractId ->
            cargoRequestFieldSet.paymentField?.value?.name?.let { paymentType ->
                val insuranceType = when {
                    !getInsuranceSwitchValue() -> REJECT
                    getInsuranceExtraValue() -> EXTRA
                    else -> BASIC
                }

                CargoReserveAnalytics.sendInsuranceTypeEvent(
                    itemId = cargoId,
                    contractId = contractId,
                    paymentType = paymentType,
                    insuranceType = insuranceType,
                    operationResult = operationResult
                )

            }
        }
    }

    /**
     * Inside the arrival-time editor, back returns to the form and discards unsaved edits.
     * Anywhere else, it asks the screen to navigate back.
     */
    private fun handleOnBackPressed() {
        if (screenStateFlow.value is CargoRequestScreenState.PlannedArrivalTime) {
            setShowCargoRequestState()
        } else {
            viewModelScope.launch {
                eventChannel.send(CargoRequestScreenEvent.NavigateBackEvent)
            }
        }
    }

    // The switch value wins over the default state of the insurances
    private fun getInsuranceSwitchValue(): Boolean {
        // Example: switch never touched (null) and offer enabled gives true; switch set to false
        // gives false whatever the offer says; neither present gives false.
        return cargoRequestFieldSet.insuranceSwitchField?.value ?: cargoRequestFieldSet.insurancesField?.value?.isEnabled ?: false
    }

    private fun getInsuranceExtraValue(): Boolean {
        // Only the Extra entry is read; the Default entry has no effect on the request or on
        // pricing.
        return insuranceOptionsState[InsuranceOptionType.Extra] ?: false
    }

    /**
     * A null or empty message falls back to the generic error string.
     */
    internal fun showErrorMessage(errorMessage: String? = null) {
        showErrorToast(errorMessage.orEmpty().ifEmpty {
            ResourcesUtils.getString(R.string.error_something_went_wrong)
        })
    }

    /**
     * These are the insuranceType values sent by sendInsuranceTypeAnalyticsEvent.
     */
    private companion object {
        const val BASIC = "basic"
        const val EXTRA = "extra"
        const val REJECT = "reject"
    }
}
