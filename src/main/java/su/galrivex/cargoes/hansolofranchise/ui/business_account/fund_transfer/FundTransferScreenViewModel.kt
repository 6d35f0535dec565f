/*
 * Drives a screen that transfers money from one of the user's wallets to a recipient account. A
 * single ScreenState lives in a StateFlow, and one-off actions such as dialogs, navigation and
 * errors go out through an event channel. On creation it loads the sender wallets and picks the
 * first one. It then loads the recipients for that sender's contract. The sum dialog reports back
 * through onWithdrawalChanged, and the transfer button then either opens the details screen for
 * Leasing or sends the transaction directly.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Amount
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Detail
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.OperationResultStatus
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost.InputCostViewModel
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.InputTransferData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

/**
 * walletId is used only to pick the preselected recipient when accountType is RepairAccount. types
 * is the filter passed to getTransferAccounts, and null is sent as an empty array.
 */
class FundTransferScreenViewModel(
    private val businessAccountModel: BusinessAccountModel,
    private val walletId: String?,
    private val accountType: AccountType?,
    private val types: Array<String>?
) : ViewModel() {

    /**
     * Every handler below works by copying this snapshot and writing it back through updateState.
     */
    private val _stateFlow: MutableStateFlow<ScreenState> = MutableStateFlow(value = ScreenState())

    val stateFlow: StateFlow<ScreenState> = _stateFlow.asStateFlow()

    /**
     * With UNLIMITED capacity, send never suspends. receiveAsFlow hands each event to a single
     * collector, so a dialog or navigation event is consumed once rather than replayed.
     */
    private val _eventChannel: Channel<ScreenEvent> = Channel(capacity = Channel.UNLIMITED)

    val eventChannel: Flow<ScreenEvent> = _eventChannel.receiveAsFlow()

    /**
     * The getters below are recomputed on every access, so they always reflect the most recent
     * updateState call.
     */
    private val state: ScreenState get() = _stateFlow.value

    private val senderId: String? get() = state.selectedSender?.account?.accountId

    private val recipientId: String? get() = state.selectedRecipient?.walletId

    private val availableBalance: Amount? get() = state.availableBalanceForWithdrawal

    private val withoutCommission: Detail? get() = state.selectedRecipient?.withoutCommission

    private val type: WithdrawalMethod? get() = state.selectedRecipient?.withdrawalMethod

    /**
     * amount, totalAmount and commission stay null until onWithdrawalChanged stores a withdrawal.
     * Selecting another sender or recipient clears them again.
     */
    private val amount: Double? get() = state.withdrawal?.amount?.value

    private val totalAmount: Double? get() = state.withdrawal?.totalAmount?.value

    private val commission: Double? get() = state.withdrawal?.commission?.value

    init {
        // Loading starts as soon as the ViewModel is created. onTryAgainClicked runs the same
        // sequence again.
        initialize()
    }

    /**
     * - Обработчик нажатия "Попробовать снова"
     */
    fun onTryAgainClicked() {
        initialize()
    }

    /**
     * - Обработчик выбора получателя средств
     */
    fun onRecipientSelected(wallet: RecipientWallet) {
        // Dropping withdrawal makes the user enter the sum again for the new recipient. Until then
        // onTransferClicked shows the sum error instead of sending.
        updateState(state.copy(transferSumError = null, withdrawal = null, selectedRecipient = wallet))
    }

    /**
     * - Обработчик выбора отправителя средств
     */
    fun onSenderSelected(wallet: Wallet) {
        updateState(state.copy(transferSumError = null, withdrawal = null, selectedSender = wallet))
    }

    /**
     * - Обработчик нажатия ввода суммы перевода
     */
    fun onInputTransferSumClicked() {
        openCommissionCalculateScreen()
    }

    /**
     * - Обработчик нажатия кнопки "Перевести"
     */
    fun onTransferClicked() {
        // Leasing goes to the details screen. Every other method goes straight to
        // executeTransaction, including a null type, which executeTransaction then rejects
        // silently.
        if (state.withdrawal != null) {
            when (type) {
                WithdrawalMethod.Leasing -> openDetailsScreen()
                else -> executeTransaction()
            }
        } else {
            // let is called without ?., so a null balance still reaches the lambda. A null or
            // empty display name gives the plain "enter sum" message. Otherwise the message is a
            // range from the formatted minimum transaction sum up to the balance text.
            var errorMessage = availableBalance?.displayName.let { availableBalance ->
                if (availableBalance.isNullOrEmpty()) {
                    ResourcesUtils.getString(R.string.error_enter_transfer_sum)
                } else {
                    ResourcesUtils.getString(
                        R.string.from_argument_to_argument,
                        FormatUtils.formatPrice(InputCostViewModel.MINIMUM_TRANSACTION_SUM),
                        availableBalance
                    )
                }
            }

            updateState(state.copy(transferSumError = errorMessage))
        }
    }

    /**
     * - Обработчик изменений на странице комиссии
     */
    fun onWithdrawalChanged(withdrawal: Withdrawal) = viewModelScope.launch {
        // Only NotEnoughMoney produces an error text, taken from the status display name. Any
        // other status clears the error. The withdrawal is stored in both cases.
        val error = when (withdrawal.operationResult.value) {
            OperationResultStatus.NotEnoughMoney -> withdrawal.operationResult.displayName
            else -> null
        }

        updateState(state.copy(transferSumError = error, withdrawal = withdrawal))
    }

    /**
     * - Обработчик нажатия "Еще" для расширенного с получателями
     */
    fun onRecipientSelectorClicked() {
        // With a null or empty list the click does nothing.
        if (state.recipientWallets.isNullOrEmpty().not()) {
            val event = ScreenEvent.OpenSelectRecipientDialog(
                selected = state.selectedRecipient, wallets = state.recipientWallets
            )
            sendEvent(event)
        }
    }

    /**
     * - Обработчик нажатия "Еще" для расширенки с отправителями
     */
    fun onSenderSelectorClicked() {
        if (state.senderWallets.isNullOrEmpty().not()) {
            val event = ScreenEvent.OpenSelectSenderDialog(
                selected = state.selectedSender, wallets = state.senderWallets
            )
            sendEvent(event)
        }
    }

    /**
     * - Обработчик нажатия на подсказку
     */
    fun onHintClicked() {
        // Sends its own event even when the text is static, so the view shows the hint like any
        // other dialog.
        sendEvent(ScreenEvent.ShowHint(
            HelpHintData(
                title = ResourcesUtils.getString(R.string.label_commission),
                text = ResourcesUtils.getString(R.string.description_commission_hint),
            )
        ))
    }

    /**
     * - Переход на страницу детализации перевода
     */
    private fun openDetailsScreen() {
        // If the sender or any of the three sums is missing, nothing happens. The selected
        // recipient is passed on even when it is null.
        val senderId = senderId ?: return
        val totalAmount = totalAmount ?: return
        val amount = amount ?: return
        val commission = commission ?: return

        val data = TransferDetailsScreenData(
            fromId = senderId,
            amount = amount,
            totalAmount = totalAmount,
            commission = commission,
            selectedRecepient = state.selectedRecipient,
        )

        sendEvent(ScreenEvent.OpenDetailsScreen(data = data))
    }

    /**
     * - Переход на страницу расчета комиссии за транзакцию
     */
    private fun openCommissionCalculateScreen() {
        // withoutCommission and recipientId may be null and are passed through as they are, while
        // senderId and type are required. The current amount pre-fills the dialog, so reopening it
        // shows the last entered sum.
        val withoutCommission = withoutCommission
        val senderId = senderId ?: return
        val type = type ?: return

        // Without a known available balance the dialog is not opened.
        availableBalance?.let { availableBalance ->
            val data = InputTransferData(
                amount = amount,
                balance = availableBalance.value,
                withoutCommission = withoutCommission,
                type = type,
                senderId = senderId,
                recipientId = recipientId,
            )

            sendEvent(ScreenEvent.OpenInputTransferSumDialog(data = data))
        }
    }

    /**
     * - Метод реализующий проведение транзакции
     */
    private fun executeTransaction() = viewModelScope.launch {
        // The guards run before isSending is set, so returning early never leaves the screen stuck
        // in the sending state.
        val senderId = senderId ?: return@launch
        val amount = amount ?: return@launch
        val commission = commission ?: return@launch
        val type = type ?: return@launch

        updateState(state.copy(isSending = true))

        val body = TransactionBody(
            type = type,
            amount = amount,
            commission = commission,
            targetWalletId = recipientId
        )

        // On failure, the sender wallet is re-fetched and replaces selectedSender, presumably to
        // refresh its balance. The existing withdrawal is kept.
        when (val transactionResultData = businessAccountModel.executeTransaction(senderId, body)) {
            is ExecutionResult.Error -> {
                // При ошибке показываем её и обновляем кошелек отправителя
                handleError(transactionResultData.error)
                updateWallet(senderId)
            }

            is ExecutionResult.Success -> handleTransferSuccess(transactionResultData.data)
        }

        // updateWallet suspends, so isSending is cleared only after the wallet refresh has
        // finished too.
        updateState(state.copy(isSending = false))
    }

    /**
     * A failed refresh only emits an error event, and the previous selectedSender stays in place.
     */
    private suspend fun updateWallet(walletId: String) {
        val walletResult = businessAccountModel.getWalletById(walletId)

        when (walletResult) {
            is ExecutionResult.Error -> handleError(walletResult.error)
            is ExecutionResult.Success -> updateState(state.copy(selectedSender = walletResult.data))
        }
    }

    /**
     * - Обработчик успешного проведения транзакции
     */
    private fun handleTransferSuccess(transactionResult: TransactionResult) {
        // Only emits navigation. State such as withdrawal and isSending is not reset here.
        sendEvent(ScreenEvent.OpenSuccessScreen(transactionResult))
    }

    /**
     * - Метод инициализации стартовых данных на странице
     */
    private fun initialize() {
        // The loading flag is set synchronously, before the coroutine starts, so the view shows
        // progress immediately. It also clears any earlier error screen during a retry.
        updateState(state.copy(isLoading = true, hasError = false))

        viewModelScope.launch {
            when (val wallets = businessAccountModel.getAvailableWallets()) {
                is ExecutionResult.Error -> handleError()
                is ExecutionResult.Success -> {
                    // An empty wallet list leaves selectedSender null. Loading is then cleared on
                    // the next line without asking for recipients.
                    updateState(state.copy(
                        hasError = false,
                        selectedSender = wallets.data.firstOrNull(),
                        senderWallets = wallets.data
                    ))

                    val firstWallet = wallets.data.firstOrNull()
                    if (firstWallet != null) loadAvailableRecipientAccounts(firstWallet) else updateState(state.copy(isLoading = false))
                }
            }
        }
    }

    /**
     * - Метод получения доступных счетов для перевода
     */
    private fun loadAvailableRecipientAccounts(wallet: Wallet) = viewModelScope.launch {
        // Recipients load only for a sender with a contract. Without one, isLoading is cleared
        // here; otherwise by the success branch below or by handleError.
        val contractId = wallet.contract?.contractId ?: return@launch updateState(state.copy(isLoading = false))

        // Recipients are requested only for the first wallet. onSenderSelected does not reload
        // them.
        val result = businessAccountModel.getTransferAccounts(contractId, types ?: emptyArray())

        when (result) {
            is ExecutionResult.Error -> handleError()
            is ExecutionResult.Success -> {
                // Автоматическая подстановка счета получателя, в кейсе с Repair
                val recipient = when (accountType) {
                    // For RepairAccount, the preselected recipient is the first one whose method
                    // is RepairAccount and whose walletId equals the constructor's walletId. If
                    // none matches, no recipient is selected, but the full list is still shown.
                    // Any other accountType takes the first recipient.
                    AccountType.RepairAccount -> result.data.find { it.hasRepairAccount() }
                    else -> result.data.firstOrNull()
                }

                updateState(state.copy(
                    isLoading = false,
                    hasError = false,
                    selectedRecipient = recipient, recipientWallets = result.data
                ))
            }
        }
    }

    /**
     * Puts the whole screen into the error state and ends loading. The loading steps use this
     * overload; the overload taking an ExecutionError is for action failures.
     */
    internal fun handleError() {
        updateState(state.copy(isLoading = false, hasError = true))
    }

    /**
     * An Expected error shows its server message, or an empty string when that message is null.
     * Every other error shows a generic text. Only an event is sent, so isLoading and hasError are
     * left untouched.
     */
    private fun handleError(error: ExecutionError) {
        val message = when (error) {
            is ExecutionError.Expected -> error.data.message ?: ""
            else -> ResourcesUtils.getString(R.string.error_something_went_wrong)
        }

        sendEvent(ScreenEvent.ShowError(message))
    }

    /**
     * - Проверка, что кошелек является репейр счетом с текущим walletId
     */
    internal fun RecipientWallet.hasRepairAccount(): Boolean {
        // The extension is declared inside the class so it can compare against the constructor's
        // walletId through the qualified this.
        return withdrawalMethod == WithdrawalMethod.RepairAccount && walletId == this@FundTransferScreenViewModel.walletId
    }

    internal fun updateState(newState: ScreenState) {
        // StateFlow drops a value that equals the current one, so writing an unchanged copy emits
        // nothing.
        _stateFlow.value = newState
    }

    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        // Each event gets its own coroutine. Callers therefore never suspend and can send events
        // from non-suspending handlers.
        _eventChannel.send(event)
    }

    class Factory(
        private val walletId: String?,
        private val accountType: AccountType?,
        private val types: Array<String>?,
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Dependencies come from provideModel, while the screen arguments come from the
            // factory's constructor.
            val businessAccountModel: BusinessAccountModel =
                provideModel<BusinessAccountModel>()

            // The unchecked cast assumes the factory is only asked for
            // FundTransferScreenViewModel.
            return FundTransferScreenViewModel(businessAccountModel, walletId, accountType, types) as T
        }
    }
}
