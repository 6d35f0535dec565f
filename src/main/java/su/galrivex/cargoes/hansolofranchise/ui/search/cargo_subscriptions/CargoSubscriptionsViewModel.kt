/*
 * Loads the user's cargo subscriptions and turns the result into a screen state, while user
 * actions become one-off events for the screen to handle. Every load passes through
 * loadSubscriptions, which stores the list in the subscriptions field and picks NoSubscriptions or
 * Success from it, or sends an error event and shows Error. That field is the shared source for
 * Refreshing, Success and local deletions. Events go through a buffered channel, and state goes
 * through a StateFlow that starts at Loading.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo_subscriptions.CargoSubscription
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenEvent.ShowSubscriptionCargos
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenEvent.ShowSubscriptionCreatingEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenEvent.ShowSubscriptionDeletedEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenEvent.ShowSubscriptionDeletingEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenEvent.ShowSubscriptionEditingEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenEvent.ShowSubscriptionsLoadingErrorEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenState.Error
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenState.Loading
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenState.NoSubscriptions
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenState.Refreshing
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenState.Success

class CargoSubscriptionsViewModel(
    private val cargoSubscriptionModel: CargoSubscriptionModel,
    private val userFeaturesModel: UserFeaturesModel,
) : ViewModel() {
    /**
     * With an unlimited buffer, send never suspends, so events fired before the screen collects
     * are kept until it does.
     */
    private val screenEventChannel = Channel<CargoSubscriptionsScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow<CargoSubscriptionsScreenState>(Loading)
    /**
     * Last loaded list; a failed load leaves it unchanged, so a later Refreshing state still shows
     * the old items.
     */
    private var subscriptions = emptyList<CargoSubscription>()

    init {
        // No Loading assignment is needed here because the state flow already starts as Loading.
        viewModelScope.launch { loadSubscriptions() }
    }

    /**
     * Each access wraps the same channel, so when several collectors are active, each event
     * reaches only one of them.
     */
    val screenEventFlow: Flow<CargoSubscriptionsScreenEvent> get() = screenEventChannel.receiveAsFlow()
    val screenStateFlow: StateFlow<CargoSubscriptionsScreenState> get() = mutableScreenState.asStateFlow()

    fun reloadSubscriptions() {
        viewModelScope.launch {
            setScreenStateToLoading()
            loadSubscriptions()
        }
    }

    /**
     * Unlike reloadSubscriptions, this keeps the current list visible during the reload instead of
     * replacing it with Loading.
     */
    fun onRefreshTriggered() {
        viewModelScope.launch {
            setScreenStateToRefreshing()
            loadSubscriptions()
        }
    }

    fun onRetryClicked() = reloadSubscriptions()

    fun onCreateSubscriptionButtonClicked() =
        sendScreenEvent(ShowSubscriptionCreatingEvent)

    fun onSubscriptionClicked(subscriptionId: String) =
        sendScreenEvent(ShowSubscriptionCargos(subscriptionId))

    fun onEditSubscriptionClicked(subscriptionId: String) =
        sendScreenEvent(ShowSubscriptionEditingEvent(subscriptionId))

    fun onDeleteSubscriptionClicked(subscriptionId: String) =
        sendScreenEvent(ShowSubscriptionDeletingEvent(subscriptionId))

    /**
     * Removes the item locally instead of reloading; the deleted event is sent whether or not the
     * id is in the list.
     */
    fun onSubscriptionDeleted(subscriptionId: String) {
        sendScreenEvent(ShowSubscriptionDeletedEvent)
        deleteSubscriptionFromList(subscriptionId)
    }

    private suspend fun loadSubscriptions() {
        when (val result = cargoSubscriptionModel.getCargoSubscriptions()) {
            is ExecutionResult.Success -> onSubscriptionsReceived(result)
            is ExecutionResult.Error -> onSubscriptionsLoadingError(result)
        }
    }

    private fun onSubscriptionsReceived(result: ExecutionResult.Success<List<CargoSubscription>>) {
        subscriptions = result.data
        checkSubscriptionsAndSetScreenState()
    }

    private fun onSubscriptionsLoadingError(result: ExecutionResult.Error) {
        sendScreenEvent(ShowSubscriptionsLoadingErrorEvent(result.error))
        setScreenStateToError()
    }

    private fun checkSubscriptionsAndSetScreenState() {
        if (subscriptions.isEmpty()) {
            setScreenStateToNothingFound()
        } else {
            setScreenStateToSuccess()
        }
    }

    private fun deleteSubscriptionFromList(deletedSubscriptionId: String) {
        // An unknown id returns early and leaves the screen state unchanged.
        val subscription = subscriptions.find { it.id == deletedSubscriptionId } ?: return
        // Example: deleting one item from three leaves two and shows Success; deleting the last
        // one leaves an empty list and shows NoSubscriptions.
        subscriptions = subscriptions - subscription
        checkSubscriptionsAndSetScreenState()
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = Loading
    }

    private fun setScreenStateToSuccess() {
        // The state is assigned inside a new coroutine, so Success appears after this call
        // returns, with the list the field holds when the coroutine runs.
        viewModelScope.launch {
            val isAnonymous = userFeaturesModel.isAnonymousCarrier
            mutableScreenState.value = Success(subscriptions, isAnonymous)
        }
    }

    private fun setScreenStateToNothingFound() {
        mutableScreenState.value = NoSubscriptions
    }

    private fun setScreenStateToRefreshing() {
        mutableScreenState.value = Refreshing(subscriptions)
    }

    private fun setScreenStateToError() {
        mutableScreenState.value = Error
    }

    private fun sendScreenEvent(event: CargoSubscriptionsScreenEvent) {
        // The send runs in a coroutine, so callers do not wait, and events are dropped once
        // viewModelScope is cancelled.
        viewModelScope.launch { screenEventChannel.send(event) }
    }
}
