/*
 * Drives a news-subscription prompt. Tapping subscribe sets the screen state to Subscribing, asks
 * the user model to subscribe, then emits a close event. Ignoring the prompt records that choice
 * on the user model and emits the same close event. Lasting state lives in a StateFlow that starts
 * at Initial, while one-off events travel separately through a channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel

class NewsSubscriptionSuggestionViewModel(
    private val userModel: UserModel,
) : ViewModel() {

    /**
     * UNLIMITED capacity means send never suspends, and receiveAsFlow hands each queued event to a
     * single collector, so a close event is consumed once and waits if no one is collecting yet.
     */
    private val screenEventChannel = Channel<NewsSubscriptionSuggestionEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow<NewsSubscriptionSuggestionState>(NewsSubscriptionSuggestionState.Initial)

    val screenEventFlow: Flow<NewsSubscriptionSuggestionEvent>
        get() = screenEventChannel.receiveAsFlow()
    val screenStateFlow: StateFlow<NewsSubscriptionSuggestionState>
        get() = mutableScreenState.asStateFlow()

    fun onSubscribeButtonClicked() {
        viewModelScope.launch {
            // State changes before the suspending call so the screen shows Subscribing for the
            // whole time subscribeToNews runs.
            setScreenStateToSubscribing()
            subscribeToNews()
        }
    }

    fun onUserIgnoredNewsSubscription() {
        viewModelScope.launch {
            userModel.setUserIgnoredNewsSubscription()
            sendCloseEvent()
        }
    }

    private suspend fun subscribeToNews() {
        userModel.subscribeToNews()
        // Reached only after subscribeToNews returns normally; if it throws, no close event is
        // sent and the state stays Subscribing.
        sendCloseEvent()
    }

    private fun setScreenStateToSubscribing() {
        mutableScreenState.value = NewsSubscriptionSuggestionState.Subscribing
    }

    private fun sendCloseEvent() = sendScreenEvent(NewsSubscriptionSuggestionEvent.Close)

    private fun sendScreenEvent(event: NewsSubscriptionSuggestionEvent) {
        // Sending runs in its own coroutine, so the caller is not held while the event is queued.
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
