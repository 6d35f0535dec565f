/*
 * Loads a finances screen in three blocks from BusinessAccountModel: the current wallet, its
 * upcoming payments and the other accounts. It also turns user taps into one-shot navigation and
 * dialog events. All display data lives in one MyFinancesScreenData snapshot, which is replaced by
 * copy and pushed to a StateFlow. updateMyFinances and onSwipeToRefresh start two independent
 * coroutines, and the wallet coroutine then loads payments with the wallet's account id. The tap
 * handlers read the wallet from the latest snapshot, so they do nothing until a wallet with an
 * account id has loaded.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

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
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentItem
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

class MyFinancesViewModel(
    private val businessAccountModel: BusinessAccountModel
) : ViewModel() {

    /**
     * Each kind of load keeps at most one running job. Starting a new load cancels the old one, so
     * a slower earlier response cannot overwrite the blocks after a newer request.
     */
    private var loadCurrentWalletJob: Job? = null
    private var loadOtherAccountsJob: Job? = null

    /**
     * This is the single working copy of the screen. Both load coroutines run in viewModelScope,
     * so their copies interleave only at suspension points. A change becomes visible only after
     * updateScreenState.
     */
    private var screenData: MyFinancesScreenData =
        MyFinancesScreenData()

    private val mutableScreenState = MutableStateFlow(screenData)
    /**
     * With unlimited capacity, send never suspends. Events sent while nothing collects are
     * buffered for the next collector, and receiveAsFlow hands each event to exactly one
     * collector.
     */
    private val _eventChannel = Channel<MyFinanceScreenEvent>(Channel.UNLIMITED)
    val screenStateFlow: StateFlow<MyFinancesScreenData>
        get() = mutableScreenState.asStateFlow()
    val eventFlow: Flow<MyFinanceScreenEvent> = _eventChannel.receiveAsFlow()

    fun updateMyFinances() {
        loadMyFinances(isRefreshing = false)
    }

    fun onSwipeToRefresh() {
        loadMyFinances(isRefreshing = true)
    }

    /**
     * The wallet load and the other-accounts load run in parallel, and either may finish first.
     */
    private fun loadMyFinances(isRefreshing: Boolean) {
        updateCurrentWallet(isRefreshing)
        updateOtherAccounts(isRefreshing)
    }

    private fun updateCurrentWallet(isRefreshing: Boolean) {
        loadCurrentWalletJob?.cancel()
        loadCurrentWalletJob = viewModelScope.launch {
            // The payments loading setter only changes the local copy. The wallet loading setter
            // right after it publishes both changes in one emission.
            setBlockStateForLoadingByUpcomingPayments(isRefreshing)
            setBlockStateForLoadingByCurrentWallet(isRefreshing)
            val wallet = loadCurrentWallet()
            // Upcoming payments need the wallet's account id, so a failed wallet load marks that
            // block as failed too, without a request.
            if (wallet == null) {
                setBlockStateForErrorByCurrentWallet()
                setBlockStateForErrorByUpcomingPayments()
                return@launch
            }
            setBlockStateForSuccessByCurrentWallet(wallet)
            // With no account id, no request is made and the upcoming-payments block is shown
            // with no payments.
            wallet.account?.accountId?.let { loadUpcomingPayments(it) }
                ?: setBlockStateForSuccessByUpcomingPayments(null)
        }
    }

    private fun updateOtherAccounts(isRefreshing: Boolean) {
        loadOtherAccountsJob?.cancel()
        loadOtherAccountsJob = viewModelScope.launch {
            setBlockStateForLoadingByOtherAccounts(isRefreshing)
            val accounts = loadOtherAccounts()
            if (accounts == null) {
                setBlockStateForErrorByOtherAccounts()
                return@launch
            }
            setBlockStateForSuccessByOtherAccounts(accounts)
        }
    }

    /**
     * Any Error result is turned into null, and callers treat null as failure. Error details are
     * dropped here.
     */
    private suspend fun loadCurrentWallet(): Wallet? =
        when (val result = businessAccountModel.getCurrentWallet()) {
            is ExecutionResult.Error -> null
            is ExecutionResult.Success -> result.data
        }

    private suspend fun loadOtherAccounts(): List<Wallet>? =
        when (val result = businessAccountModel.getOtherAccounts()) {
            is ExecutionResult.Error -> null
            is ExecutionResult.Success -> result.data
        }

    /**
     * A Success result with null data is still shown as Success, with no payments.
     */
    private suspend fun loadUpcomingPayments(walletId: String) {
        val result = businessAccountModel.getUpcomingPayments(walletId)
        when (result) {
            is ExecutionResult.Error -> setBlockStateForErrorByUpcomingPayments()
            is ExecutionResult.Success -> setBlockStateForSuccessByUpcomingPayments(result.data)
        }
    }

    /**
     * On a first load (isRefreshing false), the block goes to Loading. On a pull-to-refresh
     * (true), the block keeps its previous state and content, and only the refresh flag is raised.
     */
    private fun setBlockStateForLoadingByCurrentWallet(isRefreshing: Boolean) {
        if (!isRefreshing) screenData = screenData.copy(
            isRefreshing = false,
            currentWalletState = MyFinancesBlockState.Loading
        )
        screenData = screenData.copy(isRefreshing = isRefreshing)
        updateScreenState()
    }

    /**
     * isRefreshing is one flag shared by all three blocks. Any block that settles clears it, even
     * if another block is still loading.
     */
    private fun setBlockStateForErrorByCurrentWallet() {
        screenData = screenData.copy(
            isRefreshing = false,
            currentWalletState = MyFinancesBlockState.Error
        )
        updateScreenState()
    }

    /**
     * The stored wallet is what every tap handler below reads its account id and type from.
     */
    private fun setBlockStateForSuccessByCurrentWallet(wallet: Wallet?) {
        screenData = screenData.copy(
            isRefreshing = false,
            currentWalletState = MyFinancesBlockState.Success,
            currentWallet = wallet
        )
        updateScreenState()
    }

    private fun setBlockStateForLoadingByOtherAccounts(isRefreshing: Boolean) {
        if (!isRefreshing) screenData = screenData.copy(
            isRefreshing = false,
            otherAccountsState = MyFinancesBlockState.Loading
        )
        screenData = screenData.copy(isRefreshing = isRefreshing)
        updateScreenState()
    }

    private fun setBlockStateForErrorByOtherAccounts() {
        screenData = screenData.copy(
            isRefreshing = false,
            otherAccountsState = MyFinancesBlockState.Error
        )
        updateScreenState()
    }

    /**
     * A successful empty list is shown as Success with no accounts, not as Error.
     */
    private fun setBlockStateForSuccessByOtherAccounts(accounts: List<Wallet>) {
        screenData = screenData.copy(
            isRefreshing = false,
            otherAccountsState = MyFinancesBlockState.Success,
            otherAccounts = accounts
        )
        updateScreenState()
    }

    // Only updates the local state; the following current-wallet loading state publishes it
    private fun setBlockStateForLoadingByUpcomingPayments(isRefreshing: Boolean) {
        if (!isRefreshing) screenData = screenData.copy(
            isRefreshing = false,
            upcomingPaymentsState = MyFinancesBlockState.Loading
        )
        screenData = screenData.copy(isRefreshing = isRefreshing)
    }

    /**
     * Null is passed when the wallet has no account id, and also when the response carries no
     * data.
     */
    private fun setBlockStateForSuccessByUpcomingPayments(upcomingPayments: PaymentGroupResponse?) {
        screenData = screenData.copy(
            isRefreshing = false,
            upcomingPaymentsState = MyFinancesBlockState.Success,
            upcomingPayments = upcomingPayments
        )
        updateScreenState()
    }

    private fun setBlockStateForErrorByUpcomingPayments() {
        screenData = screenData.copy(
            isRefreshing = false,
            upcomingPaymentsState = MyFinancesBlockState.Error
        )
        updateScreenState()
    }

    /**
     * Publishes the whole snapshot. StateFlow skips a value equal to the current one, so a copy
     * that changes nothing emits nothing.
     */
    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    /**
     * Each event gets its own coroutine. Because the channel is unlimited, send completes at once,
     * and the order follows the launch order on the main dispatcher.
     */
    private fun sendEvent(event: MyFinanceScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    /**
     * A tap needs an account id. Repair accounts open the account screen with their type, and mono
     * accounts open their own screen with only the id. Any other type, including a missing one, is
     * ignored.
     */
    fun onAccountClicked(wallet: Wallet) {
        val id = wallet.account?.accountId ?: return
        val type = wallet.account?.accountType ?: AccountType.Unknown
        when (wallet.account?.accountType) {
            AccountType.RepairAccount -> sendEvent(
                MyFinanceScreenEvent.OpenAccount(
                    accountId = id,
                    accountType = type
                )
            )
            AccountType.MonoAccount -> sendEvent(
                MyFinanceScreenEvent.OpenMonoAccount(id = id)
            )
            else -> {}
        }
    }

    /**
     * The type falls back to Unknown when the current wallet's account has none.
     */
    fun onBusinessAccountClicked() {
        val id = screenData.currentWallet?.account?.accountId ?: return
        val type = screenData.currentWallet?.account?.accountType ?: AccountType.Unknown
        sendEvent(
            MyFinanceScreenEvent.OpenAccount(
                accountId = id,
                accountType = type
            )
        )
    }

    /**
     * A transfer opens the current business account with the transfer action and no account type.
     */
    fun onTransferClicked() {
        val id = screenData.currentWallet?.account?.accountId ?: return
        sendEvent(
            MyFinanceScreenEvent.OpenAccount(
                accountId = id,
                action = ACTION_TRANSFER
            )
        )
    }

    /**
     * The payment's withdrawal methods are copied into a new list, or stay null. The transfer
     * action then opens on the current business account, not on any account inside the payment.
     */
    fun onUpcomingPaymentsClicked(paymentItem: PaymentItem) {
        val id = screenData.currentWallet?.account?.accountId ?: return
        sendEvent(
            MyFinanceScreenEvent.OpenAccount(
                accountId = id,
                withdrawalMethods = paymentItem.withdrawalMethods?.toTypedArray()?.toList(),
                action = ACTION_TRANSFER
            )
        )
    }

    /**
     * Opens the current account on its payment schedule. The type falls back to Unknown as in
     * onBusinessAccountClicked.
     */
    fun onPaymentScheduleClicked() {
        val id = screenData.currentWallet?.account?.accountId ?: return
        val type = screenData.currentWallet?.account?.accountType ?: AccountType.Unknown
        sendEvent(
            MyFinanceScreenEvent.OpenAccount(
                accountId = id,
                accountType = type,
                action = ACTION_PAYMENT_SCHEDULE
            )
        )
    }

    fun onShowHelpDialog(data: HelpHintData) {
        sendEvent(MyFinanceScreenEvent.ShowHelpDialog(data))
    }

    /**
     * Builds the view model with a BusinessAccountModel from provideModel for whatever class is
     * requested.
     */
    class Factory() : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyFinancesViewModel(
                businessAccountModel = provideModel<BusinessAccountModel>()
            ) as T
        }
    }

    /**
     * These action strings go into OpenAccount events to choose which part of the account screen
     * opens.
     */
    private companion object {
        const val ACTION_TRANSFER = "TRANSFER"
        const val ACTION_PAYMENT_SCHEDULE = "PAYMENT_SCHEDULE"
    }
}
