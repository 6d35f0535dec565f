/*
 * The view model turns the user's features into the list of mail-us options. When it is created,
 * it launches a check: if exactly one option is available, it queues the matching event so the
 * screen can open that option directly. Events go through a channel exposed as a Flow, so an event
 * sent before the screen starts collecting is buffered rather than dropped. The state flow starts
 * at Initial, and nothing shown here changes it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class MailUsViewModel(
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    /**
     * With an UNLIMITED buffer, send never suspends, and events wait until a collector arrives.
     */
    private val screenEventChannel = Channel<MailUsScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow<MailUsScreenState>(MailUsScreenState.Initial)

    init {
        viewModelScope.launch {
            checkUserFeatures()
        }
    }

    val screenEventFlow: Flow<MailUsScreenEvent> get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<MailUsScreenState> get() = mutableScreenState.asStateFlow()

    // With a single available option, open it directly instead of showing the list
    private fun checkUserFeatures() {
        val mailUsElements = getMailUsElements()
        // With two or more options the screen shows the list. With zero, firstOrNull gives null
        // and the else branch returns.
        if (mailUsElements.size > 1) return
        when (mailUsElements.firstOrNull()) {
            MailUsElement.ReportTripProblem -> {
                sendScreenEvent(MailUsScreenEvent.ReportTripProblem)
            }
            MailUsElement.TechnicalSupport -> {
                sendScreenEvent(MailUsScreenEvent.ShowTechnicalSupport)
            }
            MailUsElement.SupportRequests -> {
                sendScreenEvent(MailUsScreenEvent.ShowSupportRequests)
            }
            else -> return
        }
    }

    /**
     * Sends from a new coroutine, so the caller does not wait for delivery.
     */
    private fun sendScreenEvent(event: MailUsScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }

    /**
     * The list is rebuilt on each call. checkUserFeatures uses it too, so the auto-open decision
     * matches the list.
     */
    fun getMailUsElements(): List<MailUsElement> = MailUsElement.getElements(userFeaturesModel)
}
