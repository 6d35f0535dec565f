/*
 * Drives a confirmation screen that deletes one cargo subscription. It exposes a state flow for
 * progress and a one-shot event flow for outcomes. A click launches a coroutine that switches the
 * state to deleting and awaits the model's delete call. It then returns the state to initial and
 * queues either a deleted event carrying the id or an error event. receiveAsFlow hands each queued
 * event to only one collector.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel

class CargoSubscriptionDeletingViewModel(
    private val cargoSubscriptionModel: CargoSubscriptionModel,
    private val cargoSubscriptionId: String
) : ViewModel() {

    /**
     * Unlimited capacity lets events queue while nothing collects, so they reach the screen when
     * collection resumes.
     */
    private val screenEventChannel = Channel<CargoSubscriptionDeletingScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<CargoSubscriptionDeletingScreenEvent> get() = screenEventChannel.receiveAsFlow()

    private val mutableScreenState =
        MutableStateFlow<CargoSubscriptionDeletingScreenState>(CargoSubscriptionDeletingScreenState.InitialScreenState)
    val screenStateFlow: StateFlow<CargoSubscriptionDeletingScreenState> get() = mutableScreenState.asStateFlow()

    fun onDeleteButtonClicked() {
        // The state turns to deleting before the suspending delete call, so the screen can show
        // progress for as long as it runs.
        viewModelScope.launch {
            setScreenStateToDeleting()
            deleteSubscription()
        }
    }

    private suspend fun deleteSubscription() {
        // Any result other than Success or Error leaves the state at deleting and sends no event.
        when (val result = cargoSubscriptionModel.deleteCargoSubscription(cargoSubscriptionId)) {
            is ExecutionResult.Success -> onSubscriptionDeleted()
            is ExecutionResult.Error -> onSubscriptionDeletingError(error = result.error)
            else -> Unit
        }
    }

    /**
     * In both outcomes, the state goes back to initial before the event is queued.
     */
    private fun onSubscriptionDeleted() {
        setScreenStateToInitial()
        sendScreenEvent(CargoSubscriptionDeletingScreenEvent.DeletedEvent(cargoSubscriptionId))
    }

    private fun onSubscriptionDeletingError(error: ExecutionError) {
        setScreenStateToInitial()
        sendScreenEvent(CargoSubscriptionDeletingScreenEvent.DeletingErrorEvent(error))
    }

    private fun setScreenStateToDeleting() {
        mutableScreenState.value = CargoSubscriptionDeletingScreenState.DeletingScreenState
    }

    private fun setScreenStateToInitial() {
        mutableScreenState.value = CargoSubscriptionDeletingScreenState.InitialScreenState
    }

    private fun sendScreenEvent(event: CargoSubscriptionDeletingScreenEvent) {
        // With the unlimited channel this send does not suspend, and launching it keeps the caller
        // non-suspending.
        viewModelScope.launch { screenEventChannel.send(event) }
    }
}
