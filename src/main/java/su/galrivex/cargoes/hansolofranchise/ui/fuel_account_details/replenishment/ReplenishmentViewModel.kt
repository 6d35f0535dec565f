/*
 * Drives a payment screen that tops up a fuel account by SBP bank choice, the SPay SDK or card
 * payment. The constructor loads the active contract, the payment agreement link and any saved
 * cards into one state flow. The user's edits go through the field set and are copied back into
 * that flow. One-off UI actions go through an unbounded channel. Creating a replenishment stores
 * the invoice, order and return URL, opens the flow for the payment type, and then polls the
 * status until it settles or three minutes pass.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.replenishment.ReplenishmentAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentPayStatusType
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.extensions.toOnlyDigits
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModel
import su.galrivex.cargoes.hansolofranchise.model.replenishment.ReplenishmentModel
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast

/**
 * Screen arguments and the three data models are passed in by Factory. If isPaymentCompleted is
 * true, the screen shows Confirm at once and no data is loaded.
 */
internal class ReplenishmentViewModel(
    private val contractId: String,
    private val correlationId: String,
    private val replenishmentType: ReplenishmentType,
    private val isPaymentCompleted: Boolean,
    private val serviceContractsModel: ServiceContractsModel,
    private val agreementModel: AgreementModel,
    private val replenishmentModel: ReplenishmentModel,
) : ViewModel() {

    /**
     * Holds the amount and email inputs with their validation errors. The email starts out filled
     * with the user's email from replenishmentModel.
     */
    private val fieldSet: ReplenishmentFieldSet = ReplenishmentFieldSet(
        userEmail = replenishmentModel.getUserEmail(),
    )

    /**
     * Single source of UI state. Every setScreenTo* helper changes only its own flags through
     * update and keeps the rest of the state.
     */
    private val mutableScreenStateFlow: MutableStateFlow<ReplenishmentScreenData> =
        MutableStateFlow(ReplenishmentScreenData())
    /**
     * Unbounded, so send never suspends for lack of space. receiveAsFlow hands each event to only
     * one collector, so an event is not replayed to a second collector.
     */
    private val channelScreenEventFlow: Channel<ReplenishmentScreenEvent> =
        Channel(Channel.UNLIMITED)

    /**
     * Every analytics event is tagged with the contract id and the name of the replenishment type.
     */
    private val analytics: ReplenishmentAnalytics =
        ReplenishmentAnalytics(contractId, replenishmentType.name)

    val screenStateFlow: StateFlow<ReplenishmentScreenData> get() =
        mutableScreenStateFlow.asStateFlow()

    val screenEventFlow: Flow<ReplenishmentScreenEvent> get() =
        channelScreenEventFlow.receiveAsFlow()

    /**
     * Each job field holds the last launch of its kind so the next launch can cancel it. The
     * one-off status check and the status polling share checkerReplenishmentStatusJob, so starting
     * one cancels the other.
     */
    private var loadServiceContractAndCardsJob: Job? = null
    private var createReplenishmentJob: Job? = null
    private var checkerReplenishmentStatusJob: Job? = null
    private var deleteReplenishmentCardJob: Job? = null

    /**
     * These are filled only by a successful createReplenishment. Until then, status requests send
     * an empty invoice id, and the SPay and web flows return without acting.
     */
    private var invoiceId: String? = null
    private var orderNumber: String? = null
    private var returnUrl: String? = null

    /**
     * Returns null for any type other than CardPay. It also returns null when the add-new-card
     * entry is selected, so the backend gets a card id only for a saved card.
     */
    private fun getSelectedCardId(): String? {
        if (replenishmentType != ReplenishmentType.CardPay) return null
        return mutableScreenStateFlow.value.selectedCardId.takeIf { it != "prefix_id_new_card" }
    }

    /**
     * The remember-card choice only matters for CardPay; for other types null is sent instead of
     * false.
     */
    private fun getRememberCard(): Boolean? {
        if (replenishmentType != ReplenishmentType.CardPay) return null
        return mutableScreenStateFlow.value.rememberCard
    }

    init {
        loadServiceContractAndCards()
    }

    fun onTryAgain() {
        loadServiceContractAndCards()
    }

    /**
     * Digits are stripped out before storing, for example "1 500,00" becomes "150000". The stored
     * amount is therefore always an integer string.
     */
    fun onAmountValueChanged(value: String) {
        val correctedAmountValue = value.toOnlyDigits()
        fieldSet.onAmountValueChanged(correctedAmountValue)
        refreshScreenState()
    }

    fun onEmailValueChanged(value: String) {
        fieldSet.onEmailValueChanged(value)
        refreshScreenState()
    }

    /**
     * The new-card analytics event fires only for CardPay when the add-new-card entry is tapped.
     * It reports the current remember-card flag.
     */
    fun onCardSelected(id: String) {
        if (replenishmentType == ReplenishmentType.CardPay && id == "prefix_id_new_card") {
            val isClicked = mutableScreenStateFlow.value.rememberCard
            analytics.sendReplenishmentCardNewClickEvent(isClicked)
        }
        mutableScreenStateFlow.update {
            it.copy(
                selectedCardId = id,
            )
        }
    }

    fun onCardDeleted(id: String) {
        deleteReplenishmentCard(
            cardId = id,
        )
    }

    /**
     * If the id is not in the list, the dialog gets an empty card name rather than failing.
     */
    fun onShowDeletionConfirmationDialog(id: String) {
        viewModelScope.launch {
            val cards = mutableScreenStateFlow.value.cards
            val cardName = cards.find { it.id == id }?.cardName.orEmpty()
            ReplenishmentScreenEvent.ShowDeletionConfirmation(
                cardId = id,
                maskedCardNumber = cardName,
            ).sendEvent()
        }
    }

    /**
     * The event gets the toggled value. For example, when rememberCard was false, the event
     * receives true and the state becomes true.
     */
    fun onRememberCardClicked() {
        mutableScreenStateFlow.update {
            val isClicked = !it.rememberCard
            analytics.sendReplenishmentCardNewClickEvent(isClicked)
            it.copy(
                rememberCard = isClicked,
            )
        }
    }

    /**
     * validate runs before isValid so that errors are recorded. refreshScreenState then runs in
     * both branches, so the errors appear even when no request is made.
     */
    fun onReplenishClicked() {
        fieldSet.validate()
        if (fieldSet.isValid()) {
            analytics.sendReplenishmentClickEvent()
            createReplenishment()
        }
        refreshScreenState()
    }

    fun onInfoClicked(
        title: String,
        description: String,
    ) {
        viewModelScope.launch {
            ReplenishmentScreenEvent.ShowInformation(
                title = title,
                description = description,
            ).sendEvent()
        }
    }

    /**
     * Entering edit mode removes the add-new-card entry so that only deletable saved cards show.
     * Leaving edit mode adds it back. For example, [A, B, new] becomes [A, B] and back again, and
     * A is selected both times. With no saved cards, the selection falls back to the add-new-card
     * id.
     */
    fun onEditClicked() {
        mutableScreenStateFlow.update {
            val isEditing = it.isEditing.not()
            val cards =
                if (isEditing) {
                    toOnlyCards(serverCards = it.cards)
                } else {
                    createCardSelectionList(
                        serverCards = it.cards,
                    )
                }
            it.copy(
                isEditing = isEditing,
                cards = cards,
                selectedCardId = getDefaultCardId(cards = cards),
            )
        }
        refreshScreenState()
    }

    /**
     * Does nothing when no agreement URL was loaded, which is always the case for SBP.
     */
    fun onPaymentAgreementClicked() {
        val agreementUrl = mutableScreenStateFlow.value.paymentAgreementUrl ?: return
        analytics.sendReplenishmentTermsClickEvent()
        viewModelScope.launch {
            ReplenishmentScreenEvent.ShowPaymentAgreement(
                url = agreementUrl,
            ).sendEvent()
        }
    }

    fun onReplenishmentStatusClicked() {
        checkReplenishmentStatus()
    }

    fun setScreenStatusToInProgress() {
        setScreenByStatus(
            status = ReplenishmentPayStatusType.InProgress,
        )
    }

    /**
     * The success and failure analytics events are sent here as well as in
     * getReplenishmentPayStatus, so one outcome can produce both events.
     */
    fun setScreenStatusToConfirm() {
        analytics.sendReplenishmentSuccessEvent()
        setScreenByStatus(
            status = ReplenishmentPayStatusType.Confirm,
        )
    }

    fun setScreenStatusToCanceled() {
        analytics.sendReplenishmentFailedEvent()
        setScreenByStatus(
            status = ReplenishmentPayStatusType.Canceled,
        )
    }

    /**
     * Shows the in-progress status first and then starts polling, replacing any status check
     * already running.
     */
    fun startCheckingReplenishmentStatus() {
        setScreenStatusToInProgress()
        checkerReplenishmentStatus()
    }

    fun sendReplenishmentClickBackEvent() {
        analytics.sendReplenishmentClickBackEvent()
    }

    /**
     * A previous load is cancelled so that a retry cannot race a stale result. A missing contract
     * sets the error state. A missing agreement URL or an empty card list does not.
     */
    private fun loadServiceContractAndCards() {
        if (isPaymentCompleted) {
            setScreenByStatus(
                status = ReplenishmentPayStatusType.Confirm,
            )
            return
        }
        loadServiceContractAndCardsJob?.cancel()
        loadServiceContractAndCardsJob = viewModelScope.launch {
            setScreenToLoading()
            val serviceContract = getServiceContract()
            if (serviceContract == null) {
                setScreenToError()
                return@launch
            }
            val paymentAgreementUrl = getMultiServicePaymentAgreementUrl()
            val cards = getReplenishmentCards()
            setScreenToSuccess(
                serviceContract = serviceContract,
                paymentAgreementUrl = paymentAgreementUrl,
                cards = cards,
            )
        }
    }

    /**
     * The deleting flag is cleared before the result is handled, so the spinner stops on both
     * success and failure.
     */
    private fun deleteReplenishmentCard(
        cardId: String,
    ) {
        deleteReplenishmentCardJob?.cancel()
        deleteReplenishmentCardJob = viewModelScope.launch {
            setScreenToDeleting(isDeleting = true)
            val successful = replenishmentModel.deleteReplenishmentCard(
                cardId = cardId,
            )
            setScreenToDeleting(isDeleting = false)
            if (successful) {
                analytics.sendReplenishmentCardRemoveEvent()
                deleteCardFromUi(cardId = cardId)
            } else {
                showErrorToast(ResourcesUtils.getString(R.string.error_operation_unavailable_try_again_later))
            }
        }
    }

    /**
     * Makes a single status request. The retry button stays visible only if the payment is still
     * InProgress, and is hidden otherwise.
     */
    private fun checkReplenishmentStatus() {
        checkerReplenishmentStatusJob?.cancel()
        checkerReplenishmentStatusJob = viewModelScope.launch {
            setScreenToCheckingStatus(isCheckingStatus = true)
            val status = getReplenishmentPayStatus()
            val isInProgress = status == ReplenishmentPayStatusType.InProgress
            setScreenToCheckingStatus(isCheckingStatus = false)
            showStatusRequestButton(isVisible = isInProgress)
            checkerReplenishmentStatusJob?.cancel()
            checkerReplenishmentStatusJob = null
        }
    }

    /**
     * Polls every 10 s while the status is InProgress and the 3-minute deadline has not passed,
     * which is about 18 repeats after the first request. The retry button is shown only if the
     * payment is still InProgress after the deadline. Confirm or Canceled ends the loop with no
     * button.
     */
    private fun checkerReplenishmentStatus() {
        checkerReplenishmentStatusJob?.cancel()
        checkerReplenishmentStatusJob = viewModelScope.launch {
            val surveyEndTime = DateTime.now().plusMinutes(MAX_SURVEY_TIME_IN_MINUTES)
            var status = getReplenishmentPayStatus()
            while (isStartingSurveyStatus(status, surveyEndTime)) {
                delay(DELAY_BETWEEN_NEW_REQUEST_STATUS)
                status = getReplenishmentPayStatus()
            }
            if (status == ReplenishmentPayStatusType.InProgress && surveyEndTime.isBeforeNow) {
                showStatusRequestButton(isVisible = true)
            }
            checkerReplenishmentStatusJob?.cancel()
            checkerReplenishmentStatusJob = null
        }
    }

    /**
     * True while polling should go on: the payment is still pending and the deadline is still in
     * the future.
     */
    private fun isStartingSurveyStatus(
        status: ReplenishmentPayStatusType,
        surveyEndTime: DateTime,
    ) = status == ReplenishmentPayStatusType.InProgress &&
        surveyEndTime.isAfterNow

    /**
     * A failed request or a missing status is treated as InProgress, so errors keep polling alive
     * instead of ending it. Each call also sends the outcome analytics and writes the status into
     * the screen state. Repeated polls that return Confirm therefore each send the event again.
     */
    private suspend fun getReplenishmentPayStatus(): ReplenishmentPayStatusType {
        val replenishmentPayStatusResult = replenishmentModel.getReplenishmentStatus(
            invoiceId = this@ReplenishmentViewModel.invoiceId.orEmpty(),
            replenishmentType = replenishmentType,
        )
        val status = when (replenishmentPayStatusResult) {
            is ExecutionResult.Success ->
                replenishmentPayStatusResult.data.status ?: ReplenishmentPayStatusType.InProgress

            else -> ReplenishmentPayStatusType.InProgress
        }.apply {
            when (this) {
                ReplenishmentPayStatusType.Confirm -> analytics.sendReplenishmentSuccessEvent()
                ReplenishmentPayStatusType.Canceled -> analytics.sendReplenishmentFailedEvent()
                else -> Unit
            }
            updateScreenStatusBy(
                status = this,
            )
        }
        return status
    }

    /**
     * Only active contracts are requested. The result is null when the request fails or when
     * contractId is not among them, and loadServiceContractAndCards shows the error state in both
     * cases.
     */
    private suspend fun getServiceContract(): ServiceContract? {
        val serviceContractsResult = serviceContractsModel.getContracts(isActiveOnly = true)
        if (serviceContractsResult is ExecutionResult.Success) {
            return serviceContractsResult.data.find { it.id == contractId }
        }
        return null
    }

    /**
     * A failed card request falls back to an empty list with no add-new-card entry, and no error
     * is shown.
     */
    private suspend fun getReplenishmentCards(): List<ReplenishmentCardItem> {
        if (replenishmentType != ReplenishmentType.CardPay) return emptyList()
        val getReplenishmentCardsResult = replenishmentModel.getReplenishmentCards()
        if (getReplenishmentCardsResult is ExecutionResult.Success) {
            return createCardSelectionList(
                serverCards = getReplenishmentCardsResult.data,
            )
        }
        return emptyList()
    }

    /**
     * SBP has no agreement link, so no request is made for it.
     */
    private suspend fun getMultiServicePaymentAgreementUrl(): String? {
        if (replenishmentType == ReplenishmentType.Sbp) return null
        return agreementModel.getMultiServicePaymentAgreementUrl()
    }

    /**
     * An empty custom message counts as missing and falls back to the generic payment error text.
     */
    private fun showErrorWhenMakingPayment(customError: String? = null) {
        showErrorToast(
            message = customError?.takeIf { it.isNotEmpty() }
                ?: ResourcesUtils.getString(R.string.error_payment_making),
        )
    }

    /**
     * The server's message is used only for Expected errors. A result that is neither Error nor
     * Success returns without showing anything.
     */
    private suspend fun showBanksIfNeed() {
        val banksResult = replenishmentModel.getReplenishmentBanks(
            paymentUrl = returnUrl.orEmpty(),
        )
        if (banksResult is ExecutionResult.Error) {
            val customError = (banksResult.error as? ExecutionError.Expected)?.data?.message
            showErrorWhenMakingPayment(
                customError = customError,
            )
            return
        }
        if (banksResult !is ExecutionResult.Success) return

        ReplenishmentScreenEvent.ShowBanks(
            banks = banksResult.data,
        ).sendEvent()
    }

    /**
     * Dashes are removed from the invoice id before it reaches the SDK, for example "a1-b2"
     * becomes "a1b2". Both ids must be non-empty. The status is set to in-progress before the
     * event is sent.
     */
    private suspend fun showSPaySdkIfNeed() {
        val orderId = orderNumber.orEmpty()
        val invoiceId = invoiceId.orEmpty().replace("-", "")
        if (invoiceId.isEmpty() || orderId.isEmpty()) return

        ReplenishmentScreenEvent.ShowSPaySdk(
            orderNumber = orderId,
            invoiceId = invoiceId,
        )
            .also { setScreenStatusToInProgress() }
            .sendEvent()
    }

    /**
     * Without a return URL nothing opens, and the status stays unchanged.
     */
    private suspend fun showWebAcquiringIfNeed() {
        val returnUrl = this.returnUrl.orEmpty()
        if (returnUrl.isEmpty()) return

        ReplenishmentScreenEvent.ShowWebAcquiring(
            url = returnUrl,
        )
            .also { setScreenStatusToInProgress() }
            .sendEvent()
    }

    /**
     * With a saved card, payment needs no web page, so only the in-progress status is shown. With
     * no saved card, or the add-new-card entry selected, the acquiring page opens. Polling starts
     * in both cases.
     */
    private suspend fun showReplenishmentStatusOrWebAcquiring() {
        val selectedCardId = getSelectedCardId()
        if (selectedCardId.isNullOrEmpty()) {
            showWebAcquiringIfNeed()
        } else {
            setScreenStatusToInProgress()
        }
        checkerReplenishmentStatus()
    }

    /**
     * Types not listed here do nothing after a successful creation.
     */
    private suspend fun launchReplenishmentScene() {
        when (replenishmentType) {
            ReplenishmentType.Sbp -> showBanksIfNeed()
            ReplenishmentType.SberPay -> showSPaySdkIfNeed()
            ReplenishmentType.CardPay -> showReplenishmentStatusOrWebAcquiring()
            else -> Unit
        }
    }

    /**
     * A missing or unparsable amount is sent as 0.0. On success the three ids are stored before
     * launchReplenishmentScene, because every scene reads them. The updating flag is cleared only
     * after the scene has been started.
     */
    private fun createReplenishment() {
        createReplenishmentJob?.cancel()
        createReplenishmentJob = viewModelScope.launch {
            setScreenToUpdating(isUpdating = true)
            val amount = fieldSet.amountField.value?.toDoubleOrNull() ?: 0.0
            val email = fieldSet.emailField.value.orEmpty()
            val createReplenishmentResult = replenishmentModel.createReplenishment(
                contractId = contractId,
                correlationId = correlationId,
                replenishmentType = replenishmentType,
                amount = amount,
                email = email,
                rememberCard = getRememberCard(),
                cardId = getSelectedCardId(),
            )
            // Updating is cleared before the errors are parsed, so that the re-enabled fields show
            // the server errors.
            if (createReplenishmentResult is CreateDriverPersonExecutionResult.Error) {
                setScreenToUpdating(isUpdating = false)
                parseErrorForCreateReplenishment(
                    createReplenishmentResult.error,
                )
            } else if (createReplenishmentResult is CreateDriverPersonExecutionResult.Success) {
                createReplenishmentResult.data.apply {
                    this@ReplenishmentViewModel.invoiceId = this.invoiceId
                    this@ReplenishmentViewModel.orderNumber = this.orderNumber
                    this@ReplenishmentViewModel.returnUrl = this.returnUrl
                }
                launchReplenishmentScene()
                setScreenToUpdating(isUpdating = false)
            }
        }
    }

    /**
     * Form errors are attached to their fields. validate and refreshScreenState run only if at
     * least one field error came back. A toast is always shown, using the form's common message or
     * the generic text.
     */
    private fun parseErrorForCreateReplenishment(
        error: CreateDriverPersonExecutionError,
    ) {
        if (error is CreateDriverPersonExecutionError.InvalidFormData) {
            val formErrors = error.formErrors
            val fieldErrors = formErrors?.errors.orEmpty()
            val commonErrorMessage = formErrors?.message
            fieldErrors.forEach {
                fieldSet.setErrorForField(it)
            }
            if (fieldErrors.isNotEmpty()) {
                fieldSet.validate()
                refreshScreenState()
            }
            showErrorWhenMakingPayment(
                customError = commonErrorMessage,
            )
        } else if (error is CreateDriverPersonExecutionError.Expected) {
            showErrorWhenMakingPayment(
                customError = error.data.message,
            )
        } else {
            showErrorWhenMakingPayment()
        }
    }

    /**
     * Loading, error and updating flags are reset only for an already completed payment. Otherwise
     * only the status changes.
     */
    private fun setScreenByStatus(status: ReplenishmentPayStatusType) {
        mutableScreenStateFlow.update {
            it.copy(
                isLoading = if (isPaymentCompleted) false else it.isLoading,
                isError = if (isPaymentCompleted) false else it.isError,
                isUpdating = if (isPaymentCompleted) false else it.isUpdating,
                status = status,
            )
        }
    }

    private fun setScreenToLoading() {
        mutableScreenStateFlow.update {
            it.copy(
                isLoading = true,
                isError = false,
                isUpdating = false,
            )
        }
    }

    private fun setScreenToError() {
        mutableScreenStateFlow.update {
            it.copy(
                isLoading = false,
                isError = true,
                isUpdating = false,
            )
        }
    }

    /**
     * refreshScreenState runs so that the amount and email fields are disabled or enabled to
     * match.
     */
    private fun setScreenToUpdating(isUpdating: Boolean) {
        mutableScreenStateFlow.update {
            it.copy(
                isUpdating = isUpdating,
            )
        }
        refreshScreenState()
    }

    private fun setScreenToDeleting(isDeleting: Boolean) {
        mutableScreenStateFlow.update {
            it.copy(
                isDeleting = isDeleting,
            )
        }
    }

    private fun setScreenToCheckingStatus(isCheckingStatus: Boolean) {
        mutableScreenStateFlow.update {
            it.copy(
                isCheckingStatus = isCheckingStatus,
            )
        }
    }

    /**
     * Also picks the default card from the new list and copies the field set into the state. The
     * updating flag is left as it was.
     */
    private fun setScreenToSuccess(
        serviceContract: ServiceContract,
        paymentAgreementUrl: String?,
        cards: List<ReplenishmentCardItem>,
    ) {
        mutableScreenStateFlow.update {
            it.copy(
                isLoading = false,
                isError = false,
                serviceContract = serviceContract,
                paymentAgreementUrl = paymentAgreementUrl,
                cards = cards,
                selectedCardId = getDefaultCardId(cards = cards),
            )
        }
        refreshScreenState()
    }

    private fun updateScreenStatusBy(status: ReplenishmentPayStatusType) {
        mutableScreenStateFlow.update {
            it.copy(
                status = status,
            )
        }
    }

    private fun showStatusRequestButton(isVisible: Boolean) {
        mutableScreenStateFlow.update {
            it.copy(
                showStatusRequestButton = isVisible,
            )
        }
    }

    /**
     * The card name is read before removal, since the toast needs it afterwards. Only the first
     * card with that id is removed, and an unknown id leaves the list unchanged.
     */
    private fun deleteCardFromUi(cardId: String) {
        val cardName = mutableScreenStateFlow.value.cards.find { it.id == cardId }?.cardName.orEmpty()
        mutableScreenStateFlow.update {
            val cards = it.cards.toMutableList()
                .apply {
                    val cardIndex = indexOfFirst { it.id == cardId }
                    if (cardIndex != -1) removeAt(cardIndex)
                }
                .toList()
            it.copy(
                cards = cards,
            )
        }
        showMessageToast(
            message = ResourcesUtils.getString(R.string.hint_replenishment_method_deleted, cardName),
        )
    }

    /**
     * Copies both form fields from fieldSet into the state. It must run after any change to the
     * fields or to the editing or updating flags.
     */
    private fun refreshScreenState() {
        createDataFromFieldSet()
    }

    private fun createDataFromFieldSet() {
        createAmountField()
        createEmailField()
    }

    /**
     * Errors are hidden while editing. The field is disabled while editing or updating, so the
     * amount cannot change during a request.
     */
    private fun createAmountField() {
        val amountFieldData = fieldSet.amountField
        mutableScreenStateFlow.update { screenData ->
            val isEditing = screenData.isEditing
            val isUpdating = screenData.isUpdating
            val amountError =
                if (isEditing) {
                    null
                } else {
                    fieldSet.getErrorByField(
                        field = amountFieldData,
                    )
                }
            val amountField = screenData.amountField.copy(
                value = amountFieldData.value,
                error = amountError,
                enabled = isEditing.not() && isUpdating.not(),
            )
            screenData.copy(
                amountField = amountField,
            )
        }
    }

    /**
     * Same rules as createAmountField, applied to the email field.
     */
    private fun createEmailField() {
        val emailFieldData = fieldSet.emailField
        mutableScreenStateFlow.update { screenData ->
            val isEditing = screenData.isEditing
            val isUpdating = screenData.isUpdating
            val emailError =
                if (isEditing) {
                    null
                } else {
                    fieldSet.getErrorByField(
                        field = emailFieldData,
                    )
                }
            val emailField = screenData.emailField.copy(
                value = emailFieldData.value,
                error = emailError,
                enabled = isEditing.not() && isUpdating.not(),
            )
            screenData.copy(
                emailField = emailField,
            )
        }
    }

    /**
     * Drops cards with a null or empty id and adds the add-new-card entry at the end. For example,
     * [A, card with id ""] becomes [A, new].
     */
    private fun createCardSelectionList(
        serverCards: List<ReplenishmentCardItem>,
    ): List<ReplenishmentCardItem> {
        val newCardItem =
            ReplenishmentCardItem(
                id = "prefix_id_new_card",
                maskedCardNumber = ResourcesUtils.getString(R.string.label_add_new_card),
                paymentSystem = "prefix_id_new_card",
                paymentWay = null,
            )
        return serverCards
            .toMutableList()
            .filter { it.id.isNullOrEmpty().not() }
            .toMutableList()
            .apply {
                add(newCardItem)
            }
            .toList()
    }

    /**
     * Removes every item whose id contains "prefix_id", including the add-new-card entry. Items
     * with a null id are kept.
     */
    private fun toOnlyCards(
        serverCards: List<ReplenishmentCardItem>,
    ): List<ReplenishmentCardItem> {
        return serverCards.filterNot {
            it.id?.contains("prefix_id") == true
        }
    }

    /**
     * Picks the first real card's id, or the add-new-card id when there is none. For example,
     * [new] alone gives the add-new-card id.
     */
    private fun getDefaultCardId(cards: List<ReplenishmentCardItem>) =
        toOnlyCards(
            serverCards = cards,
        )
            .firstOrNull()
            ?.id
            .orEmpty().takeIf { it.isNotEmpty() } ?: "prefix_id_new_card"

    private suspend fun ReplenishmentScreenEvent.sendEvent() {
        channelScreenEventFlow.send(element = this)
    }

    /**
     * Each model is fetched through provideModel with the current dependency set. The screen
     * arguments are passed through unchanged.
     */
    class Factory(
        private val contractId: String,
        private val correlationId: String,
        private val replenishmentType: ReplenishmentType,
        private val isPaymentCompleted: Boolean,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReplenishmentViewModel(
                contractId = contractId,
                correlationId = correlationId,
                replenishmentType = replenishmentType,
                isPaymentCompleted = isPaymentCompleted,
                serviceContractsModel =
                    provideModel(
                        dependency = provideDependency(),
                    ).getModel(ServiceContractsModel::class.java),
                agreementModel =
                    provideModel(
                        dependency = provideDependency(),
                    ).getModel(AgreementModel::class.java),
                replenishmentModel =
                    provideModel(
                        dependency = provideDependency(),
                    ).getModel(ReplenishmentModel::class.java),
            ) as T
    }

    private companion object {
        const val CHAR_DASH = "-"
        /**
         * The polling window is 3 minutes, with 10000 ms between status requests.
         */
        const val MAX_SURVEY_TIME_IN_MINUTES: Int = 3
        const val DELAY_BETWEEN_NEW_REQUEST_STATUS: Long = 10000
    }
}
