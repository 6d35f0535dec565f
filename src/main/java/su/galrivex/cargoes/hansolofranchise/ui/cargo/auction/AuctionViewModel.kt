/*
 * Drives an auction bid screen: it loads auction info for one cargo, keeps an editable stake with
 * plus/minus button flags, and submits the stake. All screen data sits in one StateFlow, replaced
 * through updateState with copies of the current snapshot. One-off navigation and error events go
 * through an unbounded channel exposed as a flow. Loading starts in init and reruns on
 * pull-to-refresh, on retry, or when the notifications model emits this cargo's id. Every stake
 * edit ends in the private onStakeChanged(Double), which sets the button flags from the minimal
 * and current stakes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.analytics.screens.auction.AuctionAnalytics
import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class AuctionViewModel(
    private val auctionsModel: AuctionsModel,
    private val notificationsModel: UnreadNotificationsModel,
    private val userModel: UserModel,
    internal val cargoId: String,
    private val contractId: String,
    private val auctionId: String,
    private val versionStamp: DateTime
) : ViewModel() {
    private val _stateFlow: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())
    val stateFlow: StateFlow<ScreenState> = _stateFlow.asStateFlow()

    /**
     * UNLIMITED capacity means send never suspends, and events are buffered until the screen
     * collects them; receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel: Channel<ScreenEvent> = Channel(Channel.UNLIMITED)

    val eventFlow: Flow<ScreenEvent> = eventChannel.receiveAsFlow()

    init {
        // Reload when a new auction event arrives for this cargo
        viewModelScope.launch {
            // The flow emits a cargo id; events for other cargoes are ignored, and collectLatest
            // drops an older emission still being handled when a newer one arrives.
            notificationsModel.hasNewEventInAuctionFlow.collectLatest {
                if (it == cargoId) {
                    onRefreshSwiped()
                }
            }
        }
        loadAuctionInfo()
    }

    /**
     * Snapshot of the current value; each copy made from it replaces the whole state, so steps
     * inside one launched block see each other's updates.
     */
    private val state: ScreenState
        get() = stateFlow.value

    private fun getMinimalStake(): Double =
        state.auctionInfo?.summary?.minimalStake?.costWithVat ?: ZERO

    /**
     * Falls back to the starting stake when no current stake exists, then to ZERO; this is the
     * upper limit for plus.
     */
    private fun getCurrentStake(): Double =
        state.auctionInfo?.stake?.current?.costWithVat
            ?: state.auctionInfo?.summary?.startingStake?.costWithVat
            ?: ZERO

    private fun getMinimalStep(): Double =
        state.auctionInfo?.summary?.minimalStakeStep?.costWithVat ?: ZERO

    /**
     * Lowers the stake by one step but not below the minimal stake, e.g. stake 1000, step 100,
     * minimal 950 gives 900 < 950, so 950; does nothing while stake is null.
     */
    fun onMinusClicked() {
        state.stake?.let {
            AuctionAnalytics.sendBidDecreaseClickEvent()
            onStakeChanged(
                if (it - getMinimalStep() < getMinimalStake()) getMinimalStake()
                else (it - getMinimalStep())
            )
        }
    }

    fun onPlusClicked() {
        state.stake?.let {
            AuctionAnalytics.sendBidIncreaseClickEvent()
            // Raises by one step but not above the current stake, e.g. stake 1900, step 200,
            // current 2000 gives 2100 > 2000, so 2000.
            val newValue = if (it + getMinimalStep() > getCurrentStake()) getCurrentStake()
            else (it + getMinimalStep())
            updateState(state.copy(stake = newValue))
            onStakeChanged(newValue)
        }
    }

    /**
     * Text that does not parse is ignored, so the previous stake and button flags stay.
     */
    fun onStakeChanged(stakeString: String) {
        val value = stakeString.fromInputToDoubleOrNull()
        if (value != null) {
            onStakeChanged(value)
        }
    }

    fun onRefreshSwiped() {
        updateState(
            state.copy(
                isRefreshing = true
            )
        )
        loadAuctionInfo()
    }

    fun tryAgain() {
        updateState(
            state.copy(
                isLoading = true,
                isError = false
            )
        )
        loadAuctionInfo()
    }

    fun onTimerEnd() {
        sendEvent(ScreenEvent.OpenCargoScreen)
    }

    fun makeStake() {
        AuctionAnalytics.sendBidConfirmClickEvent()
        sendMakeStakeRequest()
    }

    /**
     * Branch order matters: a stake at or below the minimal disables minus before the upper check
     * runs, e.g. minimal 500, current 1000, stake 500 gives minus disabled, plus enabled. Every
     * branch also clears the inline error.
     */
    private fun onStakeChanged(stake: Double) {
        val newState = when {
            stake <= getMinimalStake() -> state.copy(
                errorMessage = null,
                isPlusDisabled = false,
                isMinusDisabled = true
            )
            stake >= getCurrentStake() -> state.copy(
                errorMessage = null,
                isPlusDisabled = true,
                isMinusDisabled = false
            )
            else -> state.copy(
                errorMessage = null,
                isPlusDisabled = false,
                isMinusDisabled = false
            )
        }
        updateState(newState.copy(stake = stake))
    }

    /**
     * Each call launches its own coroutine, so overlapping refreshes run side by side. A failed
     * VAT lookup leaves vatRate null instead of aborting the load.
     */
    private fun loadAuctionInfo(): Job = viewModelScope.launch {
        updateState(state.copy(errorMessage = null))
        val vatRate = (userModel.getCurrentVatRate() as? ExecutionResult.Success)?.data
        when (val result = auctionsModel.getAuctionById(cargoId, auctionId)) {
            is CargoRequestExecutionResult.Success -> {
                updateState(
                    state.copy(
                        auctionInfo = result.data,
                        vatRate = vatRate,
                        isError = false
                    )
                )
                // Runs after auctionInfo is stored so getMinimalStep reads the new data. The
                // starting stake is one step below the current stake, e.g. 1000 minus 50 gives
                // 950, else the starting stake, else ZERO.
                onStakeChanged(
                    when {
                        result.data.stake?.current != null -> {
                            result.data.stake?.current?.costWithVat?.minus(getMinimalStep())
                        }
                        result.data.summary?.startingStake != null -> {
                            result.data.summary?.startingStake?.costWithVat
                        }
                        else -> {
                            ZERO
                        }
                    } ?: ZERO
                )
            }
            is CargoRequestExecutionResult.Error -> {
                // Error goes to handleError first, then isError is set; the previously loaded
                // auctionInfo is kept.
                handleError(result.error)
                updateState(state.copy(isError = true))
            }
        }
        // Loading and refreshing flags are cleared on both success and error.
        updateState(
            state.copy(
                isLoading = false,
                isRefreshing = false
            )
        )
    }

    private fun sendEvent(event: ScreenEvent): Job = viewModelScope.launch {
        eventChannel.send(event)
    }

    private fun updateState(newState: ScreenState) {
        _stateFlow.value = newState
    }

    private fun sendMakeStakeRequest(): Job = viewModelScope.launch {
        // Without a stake no request is sent and isSending is never set.
        val stake = state.stake ?: return@launch
        updateState(
            state.copy(
                errorMessage = null,
                isSending = true
            )
        )
        // The versionStamp given to the factory travels with every stake request.
        val body = MakeStakeRequestBody(stake, cargoId, contractId, versionStamp)
        when (val result = auctionsModel.makeStake(cargoId, auctionId, body)) {
            is CargoRequestExecutionResult.Success -> {
                openCargoScreen()
            }
            is CargoRequestExecutionResult.Error -> {
                handleError(result.error)
            }
        }
        // Also runs after success, after the OpenCargoScreen event has been queued.
        updateState(
            state.copy(
                isSending = false
            )
        )
    }

    /**
     * Status errors become a navigation event, verification errors an inline message (an empty
     * string when the server message is null), and all others a toast.
     */
    private fun handleError(error: CargoRequestExecutionError) {
        when (error) {
            is CargoRequestExecutionError.CargosStatusError -> {
                showCargoNotFound(error)
            }
            is CargoRequestExecutionError.VerificationError -> {
                updateState(state.copy(errorMessage = error.data.message ?: ""))
            }
            else -> {
                showError(error)
            }
        }
    }

    private fun showCargoNotFound(error: CargoRequestExecutionError.CargosStatusError) {
        sendEvent(ScreenEvent.ShowCargoStatusError(error))
    }

    private fun openCargoScreen() {
        sendEvent(ScreenEvent.OpenCargoScreen)
    }

    private fun showError(error: CargoRequestExecutionError) {
        showErrorToast(
            ExecutionErrorMapper.getCargoRequestErrorMessages(error).joinToString(",\n")
        )
    }

    companion object {
        /**
         * Fallback for any stake value missing from the auction info.
         */
        const val ZERO = 0.0
    }

    class Factory(
        private val cargoId: String,
        private val contractId: String,
        private val auctionId: String,
        private val versionStamp: DateTime
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Models come from provideModel, and the ids come from the factory's constructor; the
         * result is cast unchecked to the requested type.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras) =
            AuctionViewModel(
                provideModel<AuctionsModel>(),
                provideModel<UnreadNotificationsModel>(),
                provideModel<UserModel>(),
                cargoId, contractId,
                auctionId, versionStamp
            ) as T
    }
}
