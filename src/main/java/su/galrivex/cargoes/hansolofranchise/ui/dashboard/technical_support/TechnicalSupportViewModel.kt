/*
 * Drives the technical-support screen: it loads the user's roles on creation, keeps the message
 * form in one private mutable field set, and publishes snapshots of it through a state flow, while
 * one-off outcomes go through an unbounded channel. Each edit or failed validation republishes
 * Success. A valid send first publishes MessageSending, calls the support model, returns to
 * Success and then emits MessageSent or Error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel

class TechnicalSupportViewModel(
    private val supportModel: SupportModel,
    private val userModel: UserModel,
) : ViewModel() {

    /**
     * All collectors draw from the same channel, so each event reaches only one of them; events
     * sent while nobody collects wait in the buffer.
     */
    val screenEventFLow: Flow<TechnicalSupportScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<TechnicalSupportScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * With UNLIMITED capacity, send does not wait for room, so events queue up until the screen
     * collects them.
     */
    private val screenEventChannel = Channel<TechnicalSupportScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState: MutableStateFlow<TechnicalSupportScreenState> =
        MutableStateFlow(TechnicalSupportScreenState.Loading)
    /**
     * Published states get fieldSet.clone() rather than this instance, which keeps being edited
     * here.
     */
    private var fieldSet: TechnicalSupportFieldSet = TechnicalSupportFieldSet()
    private var userRoles: List<UserRole> = emptyList()

    init {
        // State stays Loading until roles arrive; an edit before then already switches to Success
        // with an empty role list.
        getUserRoles()
    }

    fun onMessageChanged(message: String) {
        updateFieldSet(message = message)
        setScreenStateToSuccess()
    }

    fun onSendMessageClicked() {
        // Validation runs before isValid() is checked; on failure Success is republished with the
        // validated field set and nothing is sent.
        fieldSet.validate()
        if (!fieldSet.isValid()) {
            setScreenStateToSuccess()
            return
        }

        viewModelScope.launch {
            setScreenStateToMessageSending()
            sendMessage()
        }
    }

    private fun getUserRoles() {
        viewModelScope.launch {
            userRoles = userModel.getUserRoles()
            setScreenStateToSuccess()
        }
    }

    private suspend fun sendMessage() {
        val message = fieldSet.messageField.value.orEmpty()
        val executionResult = supportModel.sendMessage(message = message)
        // State returns to Success on both outcomes; the field set, including the sent text, is
        // not cleared.
        setScreenStateToSuccess()
        when (executionResult) {
            is ExecutionResult.Success -> onMessageSent()
            is ExecutionResult.Error -> onMessageSendingError(error = executionResult.error)
        }
    }

    private fun onMessageSent() {
        // Delivered through the channel rather than the state, so it is handled once and not
        // replayed.
        sendScreenEvent(event = TechnicalSupportScreenEvent.MessageSent)
    }

    private fun onMessageSendingError(error: ExecutionError) {
        sendScreenEvent(event = TechnicalSupportScreenEvent.Error(error = error))
    }

    private fun updateFieldSet(message: String) {
        fieldSet.onMessageChanged(message = message)
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = TechnicalSupportScreenState.Success(fieldSet = fieldSet.clone(), userRoles = userRoles)
    }

    private fun setScreenStateToMessageSending() {
        mutableScreenState.value = TechnicalSupportScreenState.MessageSending(fieldSet = fieldSet.clone(), userRoles = userRoles)
    }

    private fun sendScreenEvent(event: TechnicalSupportScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
