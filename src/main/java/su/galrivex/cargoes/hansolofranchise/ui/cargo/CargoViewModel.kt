/*
 * Drives a single cargo's detail screen: it loads the cargo's full info and a separate payments
 * preview in parallel coroutines, and merges both into one screen state that the view observes.
 * User actions come in through the public on* methods and update a few mutable fields: the loaded
 * info, the preview, and flags for offer sending, take-by-minimal sending, refreshing and
 * expansion. Each change then republishes state through the set*State helpers. One-off effects
 * such as dialogs, navigation, snackbars and errors go through an unbounded event channel. Load
 * jobs are cancelled and replaced on each reload, so only the latest request writes its result.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.auction.AuctionAnalytics
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_preview.CargoPreviewAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.Status
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionsModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestAnalyticsEvent
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PlaceholderType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper
import su.galrivex.cargoes.hansolofranchise.utils.cargos.CargoShareTextCreator
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class CargoViewModel(
    private val cargoId: String,
    private val cargosModel: CargosModel,
    private val userFeaturesModel: UserFeaturesModel,
    internal val remoteConfigModel: RemoteConfigModel,
    private val updateChecker: IUpdateChecker,
    private val auctionsModel: AuctionsModel,
    private val notificationsModel: UnreadNotificationsModel
) : ViewModel() {

    /**
     * Kept apart from cargoFullInfo and merged in through copy(previewPayments = ...) whenever
     * state is published, because the preview loads on its own job and may arrive before or after
     * the cargo info.
     */
    private var previewPayments: PreviewPayments? = null
    /**
     * Mirrors the preview block's status so that setSuccessState, which builds a new Success from
     * scratch, keeps the current preview status instead of resetting it.
     */
    private var previewPaymentsState: CargoBlockState = CargoBlockState.Loading
    private var cargoFullInfo: CargoFullInfo? = null

    /**
     * Unbounded, so send never suspends and events stay buffered until a collector reads them.
     */
    val analyticsEventsChannel = Channel<CargoRequestAnalyticsEvent>(Channel.UNLIMITED)
    /**
     * Set once the visit-count call succeeds; onRetryClicked reads it so a retry after a later
     * data-loading failure does not count the visit again.
     */
    private var isVisitsCountIncreased = false

    /**
     * Each job is cancelled before it is replaced, so an older request cannot overwrite the result
     * of a newer one.
     */
    private var changeFavoriteJob: Job? = null
    private var loadCargoDetailsJob: Job? = null
    private var loadPaymentsJob: Job? = null

    /**
     * Remembers which action opened the contract confirmation dialog; onAuctionConfirmed reads it
     * to choose between an immediate minimal-stake bid and navigation to the auction screen.
     */
    private var isTakeByMinimal: Boolean = false
    /**
     * Published in Success state while a minimal-stake bid is in flight; the success branch clears
     * it, as do the non-status error branch and setLoadingState.
     */
    private var isTakeByMinimalSending: Boolean = false

    val hasNewEventInAuctionFlow: Flow<String>
        get() = notificationsModel.hasNewEventInAuctionFlow

    val isAllowFavorites: Boolean
        get() = userFeaturesModel.isAllowFavorites

    private val isAnonymous: Boolean
        get() = userFeaturesModel.isAnonymousCarrier

    /**
     * True when the user feature flag is false; loadPaymentsPreview returns early when this is
     * true, so the preview block is then never loaded.
     */
    private val isOnlyViewRequest: Boolean
        get() = !userFeaturesModel.isOnlyViewRequest

    /**
     * Empty when the info is not loaded yet, so the contract checks in the auction and request
     * flows fall through without showing a dialog.
     */
    private val contracts: List<Contract>
        get() = cargoFullInfo?.contracts ?: listOf()

    /**
     * Starts as a default Success, because setLoadingState, setErrorState and the preview setters
     * only update a state that is already Success.
     */
    private val mutableScreenState = MutableStateFlow<CargoScreenState>(CargoScreenState.Success())
    val screenStateFlow: StateFlow<CargoScreenState>
        get() = mutableScreenState.asStateFlow()

    internal val screenEventsChannel = Channel<CargoScreenEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to exactly one collector, so an event is consumed once even
     * if the view re-subscribes.
     */
    val screenEventsFlow: Flow<CargoScreenEvent>
        get() = screenEventsChannel.receiveAsFlow()

    private var isOfferSending = false
    private var cargoFieldSet: CargoFieldSet = CargoFieldSet()

    private var isRefreshing: Boolean = false
    private var isCargoInfoExpanded: Boolean = true

    fun onBackPressed() = handleOnBackPressed()
    fun onKeyboardHideButtonClicked() = handleOnBackPressed()
    fun onExpandButtonClicked() = expandCargoInfo()

    /**
     * Collapses the expansion flag back to true and reloads everything, including a fresh
     * visit-count call.
     */
    fun onUpdateCargoResultReceived() {
        isCargoInfoExpanded = true
        setLoadingStateAndLoadCargoData()
    }

    /**
     * First load: counts the visit, then fetches the cargo info, while the payments preview loads
     * in parallel.
     */
    init {
        setLoadingStateAndLoadCargoData()
    }

    fun onTakeByStartPriceButtonClicked() {
        sendShowCargoRequestEvent()
    }

    fun onSentOfferTimerFinished() = setLoadingStateAndLoadCargoData()

    /**
     * A null text is ignored; any other text updates the field and re-renders input mode so
     * validation messages refresh.
     */
    fun onProposedCostChanged(cost: String?) {
        cost ?: return
        cargoFieldSet.onProposedCostChanged(cost)
        setInputCostState()
    }

    /**
     * Only the auction variant sends reserve analytics; both variants then open the same cargo
     * request flow.
     */
    fun onTakeCargoButtonClicked(isAuction: Boolean) {
        if (isAuction) {
            AuctionAnalytics.sendReserveClickEvent()
        }
        sendShowCargoRequestEvent()
    }

    /**
     * If an offer was already made, its details are shown instead of opening a new input,
     * otherwise it behaves like a re-offer.
     */
    fun onOfferPriceButtonClicked() {
        if (cargoFullInfo?.proposalCost != null) {
            showProposalCostDialog()
            return
        }

        onReOfferPriceButtonClicked()
    }

    /**
     * Prefills the field with the start cost and switches to input mode; both steps run only when
     * the force-update check lets the action through.
     */
    fun onReOfferPriceButtonClicked() {
        updateChecker.blockedByForceUpdateAction {
            fillProposedCostFieldWithStartCost()
            setInputCostState()
        }
    }

    fun onCloseOfferButtonClicked() = setSuccessState()

    /**
     * Validation runs first; invalid input stays in input mode so the field shows its errors, and
     * nothing is sent.
     */
    fun onSendOfferButtonClicked() {
        updateChecker.blockedByForceUpdateAction {
            cargoFieldSet.validate()
            if (cargoFieldSet.isValid) {
                sendOffer()
            } else {
                setInputCostState()
            }
        }
    }

    /**
     * Sends nothing when there is no proposal cost; route length and VAT rate may be null when
     * info or preview are missing.
     */
    private fun showProposalCostDialog() {
        val proposalCost = cargoFullInfo?.proposalCost ?: return

        sendScreenEvent(
            CargoScreenEvent.ShowProposalCostDialog(
                proposalCost,
                cargoFullInfo?.cargoDetails?.routeInfo?.routeLengthInMeters,
                previewPayments?.currentVatRate
            )
        )
    }

    /**
     * Pull-to-refresh keeps the current content visible: it publishes Success with isRefreshing =
     * true instead of a Loading block, then reloads. Failures go through
     * setupScreenStateAfterError, which then keeps Success.
     */
    fun onRefreshTriggered() {
        isRefreshing = true
        loadCargoDetailsJob?.cancel()
        loadCargoDetailsJob = viewModelScope.launch {
            setSuccessState()
            increaseVisitsCountAndLoadCargoData()
        }

        loadPaymentsJob?.cancel()
        loadPaymentsJob = viewModelScope.launch {
            loadPaymentsPreview()
        }
    }

    /**
     * Unlike a refresh, this shows the Loading block, and it skips the visit-count call when that
     * call already succeeded earlier.
     */
    fun onRetryClicked() {
        loadCargoDetailsJob?.cancel()
        loadCargoDetailsJob = viewModelScope.launch {
            setLoadingState()
            if (isVisitsCountIncreased) {
                loadCargoData()
            } else {
                increaseVisitsCountAndLoadCargoData()
            }
        }

        loadPaymentsJob?.cancel()
        loadPaymentsJob = viewModelScope.launch {
            loadPaymentsPreview()
        }
    }

    /**
     * Runs the emitter in viewModelScope and passes this view model, so the emitter can use its
     * internal members such as sendScreenEvent.
     */
    fun onPlaceholderButtonClick(type: PlaceholderType) {
        viewModelScope.launch {
            PlaceholderButtonClickEmitter(type, this@CargoViewModel).emit()
        }
    }

    /**
     * Does nothing until info is loaded; the share text is built from info that includes the
     * preview payments, when they are present.
     */
    fun onShareBtnClicked() {
        cargoFullInfo
            ?.copy(previewPayments = previewPayments)
            ?.let(CargoShareTextCreator::createCargoShareText)
            ?.let { shareText -> sendScreenEvent(CargoScreenEvent.ShareEvent(shareText)) }
    }

    fun onFavoriteClicked() {
        val cargo = cargoFullInfo?.cargo ?: return

        changeFavorite(cargo)
    }

    /**
     * Reloads only the preview block, leaving the cargo info as it is.
     */
    fun onTryAgainCargoSummaryClicked() {
        loadPaymentsJob?.cancel()
        loadPaymentsJob = viewModelScope.launch {
            loadPaymentsPreview()
        }
    }

    fun onHelpItemClicked(helpHintData: HelpHintData) = sendShowHelpDialogEvent(helpHintData)

    /**
     * Clears the minimal flag before a dialog can open, because the dialog's answer comes back
     * through onAuctionConfirmed. If a stake already names a contract, it is used at once. With no
     * stake and no contracts, nothing happens.
     */
    fun onMakeStakeClicked() {
        isTakeByMinimal = false

        val contractId: String? = cargoFullInfo?.cargoDetails?.auctionInfo?.stake?.contractId

        if (contractId != null) {
            onAuctionConfirmed(contractId)
        } else if (contracts.isNotEmpty()) {
            sendScreenEvent(CargoScreenEvent.ShowAuctionConfirmationDialog(contracts))
        }
    }

    /**
     * Confirm analytics is sent even when the method then returns early for a missing version
     * stamp or auction id.
     */
    fun onAuctionConfirmed(contractId: String) {
        AuctionAnalytics.sendConfirmClickEvent(cargoId, contractId)

        val cargoVersionStamp: DateTime? = cargoFullInfo?.cargoDetails?.info?.versionStamp
        val auctionId = cargoFullInfo?.cargoDetails?.auctionInfo?.id
        if (cargoVersionStamp == null || auctionId == null) {
            return
        }

        if (isTakeByMinimal) {
            requestTakeByMinimal(cargoId, auctionId, contractId, cargoVersionStamp)
        } else {
            AuctionAnalytics.sendMakeBidClickEvent(cargoId)
            sendScreenEvent(CargoScreenEvent.NavigateToAuction(cargoId, contractId, auctionId, cargoVersionStamp))
        }
    }

    /**
     * The version stamp and auction id are checked before the flag is set, so a missing value
     * leaves isTakeByMinimal unchanged.
     */
    fun onTakeByMinimalClicked() {
        val cargoVersionStamp: DateTime? = cargoFullInfo?.cargoDetails?.info?.versionStamp
        val auctionId = cargoFullInfo?.cargoDetails?.auctionInfo?.id
        if (cargoVersionStamp == null || auctionId == null) {
            return
        }

        isTakeByMinimal = true

        val contractId: String? = cargoFullInfo?.cargoDetails?.auctionInfo?.stake?.contractId

        if (contractId != null) {
            requestTakeByMinimal(cargoId, auctionId, contractId, cargoVersionStamp)
        } else if (contracts.isNotEmpty()) {
            sendScreenEvent(CargoScreenEvent.ShowAuctionConfirmationDialog(contracts))
        }
    }

    /**
     * Requires both the auction id and the version stamp; if either is missing it returns before
     * sending analytics.
     */
    fun onRejectCargoChangesClicked() {
        val auctionId: String = cargoFullInfo?.cargoDetails?.auctionInfo?.id ?: return
        val cargoVersionStamp: DateTime = cargoFullInfo?.cargoDetails?.info?.versionStamp ?: return

        AuctionAnalytics.sendReserveCancelClickEvent()

        sendScreenEvent(CargoScreenEvent.ShowRejectCargoChangesDialog(cargoId, auctionId, cargoVersionStamp))
    }

    /**
     * A null status differs from both excluded values, so it also triggers a refresh; only
     * WaitingResponse and Suspended skip it.
     */
    fun onAuctionTimerIsEnd() {
        val auctionInfo = cargoFullInfo?.cargoDetails?.auctionInfo ?: return

        if (auctionInfo.status?.status != Status.WaitingResponse && auctionInfo.status?.status != Status.Suspended) {
            onRefreshTriggered()
        }
    }

    /**
     * Bids the auction's minimal stake cost with VAT; if that cost is missing it returns before
     * sending analytics or setting any flag. The sending flag is raised and published before the
     * request so the view can show progress, and a successful bid reloads the whole cargo.
     */
    private fun requestTakeByMinimal(cargoId: String, auctionId: String, contractId: String, versionStamp: DateTime) {
        val cost = cargoFullInfo
            ?.cargoDetails
            ?.auctionInfo
            ?.summary
            ?.minimalStake
            ?.costWithVat
            ?: return

        AuctionAnalytics.sendTakeByMinimalBidClickEvent(cargoId)

        val body = MakeStakeRequestBody(cost, cargoId, contractId, versionStamp)

        isTakeByMinimalSending = true
        setSuccessState()
        viewModelScope.launch {
            when (val result = auctionsModel.makeStake(cargoId, auctionId, body)) {
                is CargoRequestExecutionResult.Error -> handleAuctionRequestError(result.error)
                is CargoRequestExecutionResult.Success -> {
                    isTakeByMinimalSending = false
                    setLoadingStateAndLoadCargoData()
                }
            }
        }
    }

    /**
     * A status error only emits a CargoErrorEvent and leaves isTakeByMinimalSending as it is. Any
     * other error joins its messages, so ["A", "B"] becomes "A,\nB", shows them and republishes
     * Success with the flag cleared.
     */
    private fun handleAuctionRequestError(error: CargoRequestExecutionError) {
        if (error is CargoRequestExecutionError.CargosStatusError) {
            handleCargoStatusError(error.errorType)
        } else {
            val message = ExecutionErrorMapper
                .getCargoRequestErrorMessages(error)
                .joinToString(separator = ",\n")

            showErrorToast(message)

            isTakeByMinimalSending = false
            setSuccessState()
        }
    }

    /**
     * Shared full reload: both jobs restart, the details show the Loading block and the visit is
     * counted again before the data loads.
     */
    private fun setLoadingStateAndLoadCargoData() {
        loadCargoDetailsJob?.cancel()
        loadCargoDetailsJob = viewModelScope.launch {
            setLoadingState()
            increaseVisitsCountAndLoadCargoData()
        }

        loadPaymentsJob?.cancel()
        loadPaymentsJob = viewModelScope.launch {
            loadPaymentsPreview()
        }
    }

    /**
     * Any contract that already has insurances keeps the list unchanged. Otherwise every contract
     * gets the preview insurances; a contract with null payments keeps null payments. Proposal
     * cost and preview are removed from the info that is passed on.
     */
    private fun sendShowCargoRequestEvent() {
        val previewInsurances = previewPayments?.insurances

        // если ни в одном договоре нет страховок, подставляем страховки из предварительного расчёта
        val currentContracts = if (contracts.any { it.payments?.insurances != null }) {
            contracts
        } else {
            contracts.map { contract ->
                val contractPayments = contract.payments?.copy(insurances = previewInsurances)
                contract.copy(payments = contractPayments)
            }
        }

        cargoFullInfo
            ?.copy(contracts = currentContracts, proposalCost = null, previewPayments = null)
            ?.let { cargoFullInfo ->
                updateChecker.blockedByForceUpdateAction {
                    sendScreenEvent(CargoScreenEvent.ShowCargoRequestEvent(cargoFullInfo))
                }
            }
    }

    /**
     * The guard only stops a second send while one is running. The flag is raised inside the
     * coroutine after the version-stamp check, so a missing stamp returns without touching it.
     */
    private fun sendOffer() {
        if (isOfferSending) return

        viewModelScope.launch {
            val cargoVersionStamp: DateTime = cargoFullInfo?.cargoDetails?.info?.versionStamp ?: return@launch
            isOfferSending = true
            setInputCostState()

            // Unparsable or empty input is sent as 0.0.
            val cost = cargoFieldSet.proposedCostField.value?.fromInputToDoubleOrNull() ?: ZERO
            when (val executionResult = cargosModel.createProposalCost(cargoId, cost, cargoVersionStamp)) {
                is ProposalCostExecutionResult.Success -> showOfferSentSuccessfully(executionResult.data)
                is ProposalCostExecutionResult.Error -> showOfferSentError(executionResult.error)
            }
        }
    }

    /**
     * The sending flag is cleared and input mode republished first, so the field becomes editable
     * again before the error is routed. Status errors go to the cargo error event, form errors to
     * the field, and anything else to a generic offer error event.
     */
    private fun showOfferSentError(error: ProposalCostExecutionError) {
        isOfferSending = false
        setInputCostState()

        if (error is ProposalCostExecutionError.CargoStatusError) {
            sendCargoErrorEvent(error.errorType)
        } else if (error is ProposalCostExecutionError.InvalidFormData) {
            handleInvalidInputCost(error)
        } else {
            sendScreenEvent(CargoScreenEvent.ShowOfferSentErrorEvent(error))
        }
    }

    /**
     * Any earlier server-side validation is removed before the new one is added, so repeated
     * rejections leave a single server message on the field.
     */
    private fun handleInvalidInputCost(error: ProposalCostExecutionError.InvalidFormData) {
        cargoFieldSet.proposedCostField.apply {
            val unknownReasonValidation = UnknownReasonValidation(message = error.data.message ?: "")
            removeValidation(UnknownReasonValidation::class.java)
            addValidation(unknownReasonValidation)
        }

        cargoFieldSet.validate()
        setInputCostState()
    }

    /**
     * The new proposal is stored in cargoFullInfo before Success is republished, so the screen and
     * the next offer click both see it.
     */
    private fun showOfferSentSuccessfully(data: ProposalCost) {
        isOfferSending = false
        sendScreenEvent(CargoScreenEvent.ShowOfferSentEvent(data))
        cargoFullInfo = cargoFullInfo?.copy(proposalCost = data)
        setSuccessState()
    }

    /**
     * Cargo data is requested only after the visit count succeeds; on failure the data call is
     * skipped and the error path sets the screen state.
     */
    private suspend fun increaseVisitsCountAndLoadCargoData() {
        when (val result = cargosModel.increaseCargoVisitsCount(cargoId)) {
            is ExecutionResult.Success -> {
                isVisitsCountIncreased = true
                loadCargoData()
            }
            is ExecutionResult.Error -> {
                isVisitsCountIncreased = false
                onIncreaseCargoVisitsCountError(result.error)
            }
        }
    }

    private suspend fun loadCargoData() {
        when (val loadingResult = cargosModel.getCargoFullInfo(RequestType.Simple, cargoId)) {
            is CargoFullInfoExecutionResult.Success -> onCargoDataLoadingSuccess(loadingResult.data)
            is CargoFullInfoExecutionResult.Error -> onCargoDataLoadingError(loadingResult.error)
        }
    }

    /**
     * The VAT rate is fetched before the preview and copied into it. On error previewPayments
     * keeps its earlier value and only the block status changes to Error.
     */
    private suspend fun loadPaymentsPreview() {
        if (isOnlyViewRequest) return

        setLoadingPreviewPayments()
        val vatRate = cargosModel.getCurrentVatRate()
        when (val paymentsResult = cargosModel.getPaymentsPreview(cargoId)) {
            is CargoRequestExecutionResult.Success -> previewPayments = paymentsResult.data.copy(currentVatRate = vatRate)
            is CargoRequestExecutionResult.Error -> {
                setErrorPreviewPayments()
                return
            }
        }

        setSuccessPreviewPayments()
    }

    /**
     * Clearing isRefreshing before publishing ends the pull-to-refresh indicator.
     */
    private fun onCargoDataLoadingSuccess(data: CargoFullInfo) {
        cargoFullInfo = data
        isRefreshing = false
        setSuccessState()
    }

    /**
     * The elvis covers the whole if: an auction without a starting stake yields 0.0 and does not
     * fall back to the preview. Without an auction, the standard payment preview cost is used, or
     * 0.0 when it is missing.
     */
    private fun fillProposedCostFieldWithStartCost() {
        val auctionInfo = cargoFullInfo?.cargoDetails?.auctionInfo
        val startCost = if (auctionInfo != null) {
            auctionInfo.summary?.startingStake?.costWithVat
        } else {
            previewPayments?.standardPayment?.preview?.costWithVat
        } ?: ZERO
        val costText = FormatUtils.formatDoubleToInputCost(startCost)
        cargoFieldSet.onProposedCostChanged(costText)
    }

    /**
     * Sends directly on the channel because this already runs in a coroutine, then sets the screen
     * state.
     */
    private suspend fun onIncreaseCargoVisitsCountError(error: ExecutionError) {
        val errorEvent = CargoScreenEvent.IncreaseCargoVisitsCountError(error)
        screenEventsChannel.send(errorEvent)
        setupScreenStateAfterError()
    }

    /**
     * A status error only emits an event and does not change the screen state; other errors emit a
     * loading error and then set the post-error state.
     */
    private fun onCargoDataLoadingError(error: CargoFullInfoExecutionError) {
        if (error is CargoFullInfoExecutionError.CargoStatusError) {
            sendCargoErrorEvent(error.errorType)
        } else {
            sendLoadingErrorEvent(error)
            setupScreenStateAfterError()
        }
    }

    /**
     * A failed refresh keeps the content already shown (Success); a failed first load or retry
     * switches the details block to Error.
     */
    private fun setupScreenStateAfterError() {
        val wasRefreshing = isRefreshing
        isRefreshing = false

        if (wasRefreshing) {
            setSuccessState()
        } else {
            setErrorState()
        }
    }

    /**
     * The sending flag is cleared even when the current state is not Success and the rest returns
     * early, for example while in input mode.
     */
    private fun setLoadingState() {
        isTakeByMinimalSending = false

        mutableScreenState.apply {
            val screenState = value as? CargoScreenState.Success ?: return
            value = screenState.copy(state = CargoBlockState.Loading)
        }
    }

    /**
     * Rebuilds the whole Success state from the fields, so anything not stored in a field,
     * including whatever input mode showed, is replaced.
     */
    private fun setSuccessState() {
        CargoScreenState.Success(
            info = cargoFullInfo?.copy(previewPayments = previewPayments),
            isRefreshing = isRefreshing,
            isAnonymous = isAnonymous,
            isOnlyViewRequest = isOnlyViewRequest,
            isShortView = isCargoInfoExpanded,
            isTakeByMinimalSending = isTakeByMinimalSending,
            state = CargoBlockState.Success,
            previewPaymentsState = previewPaymentsState
        ).let { successState -> mutableScreenState.value = successState }
    }

    /**
     * Like the other preview setters, it always updates the field but changes the published state
     * only while it is Success; setSuccessState later picks the field up.
     */
    private fun setLoadingPreviewPayments() {
        previewPaymentsState = CargoBlockState.Loading

        mutableScreenState.apply {
            val screenState = value as? CargoScreenState.Success ?: return
            value = screenState.copy(previewPaymentsState = previewPaymentsState)
        }
    }

    private fun setErrorPreviewPayments() {
        previewPaymentsState = CargoBlockState.Error

        mutableScreenState.apply {
            val screenState = value as? CargoScreenState.Success ?: return
            value = screenState.copy(previewPaymentsState = previewPaymentsState)
        }
    }

    /**
     * Also merges the new preview into the published info, because the cargo info may have been
     * published before the preview arrived.
     */
    private fun setSuccessPreviewPayments() {
        previewPaymentsState = CargoBlockState.Success

        mutableScreenState.apply {
            val screenState = value as? CargoScreenState.Success ?: return
            value = screenState.copy(info = cargoFullInfo?.copy(previewPayments = previewPayments), previewPaymentsState = previewPaymentsState)
        }
    }

    /**
     * Replaces whatever state is current, including Success, with input mode that carries the
     * current info, a clone of the field set and the sending flag.
     */
    private fun setInputCostState() {
        mutableScreenState.value = CargoScreenState.InputCost(
            info = cargoFullInfo?.copy(previewPayments = previewPayments),
            cargoFields = cargoFieldSet.clone(),
            isSending = isOfferSending
        )
    }

    private fun setErrorState() {
        mutableScreenState.apply {
            val screenState = value as? CargoScreenState.Success ?: return
            value = screenState.copy(state = CargoBlockState.Error)
        }
    }

    /**
     * Toggles the flag and rebuilds Success, which leaves input mode if it was active.
     */
    private fun expandCargoInfo() {
        isCargoInfoExpanded = !isCargoInfoExpanded
        setSuccessState()
    }

    private fun sendCargoErrorEvent(errorType: CargoError) {
        sendScreenEvent(CargoScreenEvent.CargoErrorEvent(errorType = errorType))
    }

    private fun sendLoadingErrorEvent(error: CargoFullInfoExecutionError) {
        sendScreenEvent(CargoScreenEvent.LoadingErrorEvent(error))
    }

    /**
     * Wraps the suspending send in a coroutine so non-suspending callers can emit events.
     */
    internal fun sendScreenEvent(event: CargoScreenEvent) {
        viewModelScope.launch {
            screenEventsChannel.send(event)
        }
    }

    private fun sendShowHelpDialogEvent(data: HelpHintData) {
        viewModelScope.launch {
            screenEventsChannel.send(CargoScreenEvent.ShowHelpDialog(data))
        }
    }

    private fun handleCargoStatusError(errorType: CargoError) {
        viewModelScope.launch {
            screenEventsChannel.send(CargoScreenEvent.CargoErrorEvent(errorType = errorType))
        }
    }

    /**
     * Back is ignored while an offer is being sent; in input mode it only returns to Success, and
     * otherwise it asks the view to navigate back.
     */
    private fun handleOnBackPressed() {
        when {
            isOfferSending -> return
            screenStateFlow.value is CargoScreenState.InputCost -> setSuccessState()
            else -> sendScreenEvent(CargoScreenEvent.NavigateBackEvent)
        }
    }

    /**
     * Needs id, number and current favorite status; any null aborts. The previous toggle job is
     * cancelled so rapid taps resolve to the last one. On failure the UI is set back to the
     * opposite value, which is the original status.
     */
    private fun changeFavorite(cargo: Cargo) {
        val id = cargo.id ?: return
        val number = cargo.number ?: return
        val currentFavoriteStatus = cargo.isFavorite ?: return
        val isFavorite = !currentFavoriteStatus
        changeFavoriteJob?.cancel()
        changeFavoriteJob = viewModelScope.launch {
            // заранее меняем на UI, чтобы пользователь не ждал
            updateFavoriteOnUI(cargo, isFavorite)

            val isSuccess = addOrRemoveFavorite(id, isFavorite)

            // откатываем изменения, т.к. не получилось изменить на бэке
            if (isSuccess) {
                showFavoriteMessage(number, isFavorite)
            } else {
                updateFavoriteOnUI(cargo, !isFavorite)
            }
            sendFavoriteAnalytics(isFavorite, isSuccess)
        }
    }

    /**
     * Prefers the error title and falls back to the message; for example, an empty title and a
     * message "X" give "X". Errors that are not Expected yield an empty text, which
     * showFavoriteErrorMessage replaces with a generic string.
     */
    private suspend fun addOrRemoveFavorite(cargoId: String, isFavorite: Boolean): Boolean {
        val result = cargosModel.addOrRemoveFavorite(cargoId, isFavorite)

        if (result is ExecutionResult.Error) {
            val error = result.error as? ExecutionError.Expected
            val errorTitle = error?.data?.title.orEmpty()
            val errorMessage = error?.data?.message.orEmpty()
            val anyErrorMessage = errorTitle.ifEmpty {
                errorMessage
            }

            showFavoriteErrorMessage(anyErrorMessage)
        }

        return result is ExecutionResult.Success
    }

    /**
     * Updates only the stored info and emits a FavoriteChanged event; the screen state is not
     * republished here.
     */
    private suspend fun updateFavoriteOnUI(cargo: Cargo, isFavorite: Boolean) {
        val updatedCargo = cargo.copy(isFavorite = isFavorite)
        cargoFullInfo = cargoFullInfo?.copy(cargo = updatedCargo)

        sendCargoFavoriteChangedEvent(isFavorite)
    }

    /**
     * The snackbar text is a string resource formatted with the cargo number.
     */
    private suspend fun showFavoriteMessage(cargoNumber: String, isFavorite: Boolean) {
        val messageId = if (isFavorite) {
            R.string.hint_cargo_was_added_to_favorites
        } else {
            R.string.hint_cargo_was_removed_from_favorites
        }
        val message = ResourcesUtils.getString(messageId, cargoNumber)
        screenEventsChannel.send(CargoScreenEvent.ShowSnackbar(message = message, isError = false))
    }

    private suspend fun showFavoriteErrorMessage(errorMessage: String? = null) {
        val anyErrorMessage = if (errorMessage.isNullOrEmpty()) {
            ResourcesUtils.getString(R.string.error_something_went_wrong)
        } else {
            errorMessage
        }

        screenEventsChannel.send(CargoScreenEvent.ShowSnackbar(message = anyErrorMessage, isError = true))
    }

    private suspend fun sendCargoFavoriteChangedEvent(isFavorite: Boolean) {
        val event = CargoScreenEvent.FavoriteChanged(isFavorite = isFavorite)
        screenEventsChannel.send(event)
    }

    /**
     * Picks the add or remove event from the requested new status, and sends it with the success
     * or failure result.
     */
    private fun sendFavoriteAnalytics(isFavorite: Boolean, isSuccess: Boolean) {
        val result = if (isSuccess) OperationResult.Success else OperationResult.Failure
        if (isFavorite) {
            CargoPreviewAnalytics.sendCargoItemAddFavoriteEvent(result)
        } else {
            CargoPreviewAnalytics.sendCargoItemRemoveFavoriteEvent(result)
        }
    }

    private companion object {
        /**
         * Fallback cost used when input cannot be parsed or no start cost is known.
         */
        const val ZERO = 0.0
    }
}
