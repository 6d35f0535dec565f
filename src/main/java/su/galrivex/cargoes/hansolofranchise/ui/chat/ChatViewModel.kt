/*
 * Runs a chat screen for one request. On creation it fetches the request's available operations
 * and then its messages, and only fetches messages if the first call succeeds. Each change is made
 * to a private screenData copy and reaches the UI only when updateScreenState copies it into a
 * StateFlow. One-off UI actions go through a channel instead. Sending is optimistic: a pending
 * message is placed at index 0, then replaced by the server's version or marked failed, and a
 * failed message can be resent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatMessage
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ChatViewModel(
    private val requestId: String,
    private val mode: ChatScreenMode,
    private val supportModel: SupportModel,
) : ViewModel() {
    private companion object {
        /**
         * Limit applied to the input text with take, so a pasted 600-character string keeps only
         * its first 512 characters.
         */
        const val MAX_CHARS = 512
    }

    /**
     * Kept so that a new load can cancel one still running, and two loads never write screenData
     * at the same time.
     */
    private var loadMessagesJob: Job? = null
    private var trySentMessageJob: Job? = null

    /**
     * Working copy of the screen state; collectors of screenStateFlow see a change only after
     * updateScreenState runs.
     */
    private var screenData = ChatScreenData()
    /**
     * UNLIMITED capacity means send never suspends; receiveAsFlow hands each event to a single
     * collector.
     */
    private val screenEventChannel = Channel<ChatScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<ChatScreenData>
        get() = mutableScreenState.asStateFlow()
    val screenEventFlow: Flow<ChatScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    init {
        loadMessages()
    }

    fun onTryAgain() {
        loadMessages()
    }

    fun onTrySentMessage(message: ChatMessage) {
        trySentMessageJob = viewModelScope.launch { resentMessage(message) }
    }

    fun onInputMessage(value: String) {
        screenData = screenData.copy(inputMessage = value.take(MAX_CHARS))
        updateScreenState()
    }

    fun onSentMessage() {
        // A null input counts as empty, and whitespace-only input is ignored; only the trimmed
        // text is sent.
        val messageText = screenData.inputMessage.orEmpty().trim()
        if (messageText.isEmpty()) return
        viewModelScope.launch {
            val message = createChatMessage(messageText)
            // Clearing the field does not publish by itself; the cleared value appears with the
            // first updateScreenState inside sentMessage.
            clearInputMessageField()
            sentMessage(message)
        }
    }

    /**
     * New messages go in at index 0, so index + 1 is the neighbour before it in time. For the last
     * item getOrNull gives null, and the result is true whenever item.date is not null.
     */
    fun showDateMessage(item: ChatMessage, index: Int): Boolean {
        val prevItem = screenData.messages.getOrNull(index + 1)
        return item.date != prevItem?.date
    }

    private fun loadMessages() {
        // Cancelling first lets onTryAgain restart a load that is still in progress instead of
        // running two side by side.
        loadMessagesJob?.cancel()
        loadMessagesJob = viewModelScope.launch {
            setScreenStateToLoading()
            getAvailableOperationsAndMessages()
        }
    }

    private suspend fun getAvailableOperationsAndMessages() {
        when (val availableOperationsResult = getApiForAvailableOperationsByMode()) {
            is ExecutionResult.Error -> {
                setScreenStateToError()
            }
            is ExecutionResult.Success -> {
                val availableOperations = availableOperationsResult.data
                // Set only when the operations are non-null and addComment is true. This value is
                // published together with the messages, or with the error state if the messages
                // call fails.
                screenData = screenData.copy(
                    addComment = availableOperations?.addComment == true
                )
                getMessages()
            }
        }
    }

    private suspend fun getMessages() {
        when (val messagesResult = getApiForMessagesByMode()) {
            is ExecutionResult.Error -> {
                setScreenStateToError()
            }
            is ExecutionResult.Success -> {
                // Replaces the whole list, so local pending or failed messages are dropped on
                // reload.
                screenData = screenData.copy(
                    isLoading = false,
                    isError = false,
                    messages = messagesResult.data.messages
                )
                updateScreenState()
            }
        }
    }

    private suspend fun sentMessage(message: ChatMessage) {
        // The pending message is shown before the network call, and the channel event asks the UI
        // to scroll to it.
        screenData = screenData.copy(messages = listOf(message) + screenData.messages)
        updateScreenState()
        sendEvent(ChatScreenEvent.ScrollToBottom)

        when (val result = getApiForSentMessageByMode(message.message)) {
            is ExecutionResult.Error -> {
                val newMessages = screenData.messages.map {
                    // createdAt acts as the message's identity here, because each local message
                    // gets its own DateTime.now().
                    if (it.createdAt == message.createdAt) {
                        it.copy(isPending = false, isFailed = true)
                    } else {
                        it
                    }
                }
                screenData = screenData.copy(messages = newMessages)
            }
            is ExecutionResult.Success -> {
                // The minus operator removes elements equal to the pending message. The server's
                // message then takes its place at index 0.
                val newMessages = listOf(result.data) + (screenData.messages - message)
                screenData = screenData.copy(messages = newMessages)
            }
        }
        updateScreenState()
    }

    private suspend fun resentMessage(message: ChatMessage) {
        // The failed entry is removed by createdAt. Its copy gets a new timestamp, so the retry
        // has its own key in later matches.
        screenData = screenData.copy(
            messages = screenData.messages.filter { it.createdAt != message.createdAt }
        )
        val newMessage = message.copy(
            isPending = true,
            isFailed = false,
            createdAt = DateTime.now()
        )
        sentMessage(newMessage)
    }

    private fun clearInputMessageField() {
        screenData = screenData.copy(inputMessage = null)
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true, isError = false)
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isLoading = false, isError = true)
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private suspend fun sendEvent(event: ChatScreenEvent) {
        screenEventChannel.send(event)
    }

    private fun createChatMessage(messageText: String): ChatMessage {
        // The author is taken from the newest outgoing message, or is an empty string when none
        // has been loaded.
        val messageAuthor = screenData.messages.firstOrNull { !it.incoming }?.author.orEmpty()
        return ChatMessage(
            isPending = true,
            isFailed = false,
            message = messageText,
            author = messageAuthor,
            createdAt = DateTime.now(),
            incoming = false
        )
    }

    private data class MessagesResult(
        val messages: List<ChatMessage>
    )

    // region Mode API

    private suspend fun getApiForAvailableOperationsByMode(): ExecutionResult<AvailableOperations> {
        /**
         * SUPPORT is the only branch, so each "ByMode" call forwards to the matching SupportModel
         * method for requestId.
         */
        return when (mode) {
            ChatScreenMode.SUPPORT -> {
                when (val result = supportModel.getSupportRequestDetails(requestId)) {
                    is ExecutionResult.Error -> {
                        result
                    }
                    is ExecutionResult.Success -> {
                        // Only availableOperations is kept from the request details. An Error
                        // result is passed through unchanged.
                        ExecutionResult.Success(result.data.availableOperations)
                    }
                }
            }
        }
    }

    private suspend fun getApiForMessagesByMode(): ExecutionResult<MessagesResult> {
        return when (mode) {
            ChatScreenMode.SUPPORT -> {
                when (val result = supportModel.getSupportRequestComments(requestId)) {
                    is ExecutionResult.Error -> {
                        result
                    }
                    is ExecutionResult.Success -> {
                        // A null items list becomes an empty message list, so a request with no
                        // comments still succeeds.
                        val messages = result.data.items.orEmpty().map { it.toChatMessage() }
                        ExecutionResult.Success(MessagesResult(messages))
                    }
                }
            }
        }
    }

    private suspend fun getApiForSentMessageByMode(messageText: String): ExecutionResult<ChatMessage> {
        return when (mode) {
            ChatScreenMode.SUPPORT -> {
                val result = supportModel.createSupportRequestComment(requestId, messageText)
                when (result) {
                    is ExecutionResult.Error -> {
                        result
                    }
                    is ExecutionResult.Success -> {
                        // The server's response is converted into the ChatMessage that sentMessage
                        // puts in place of the pending one.
                        ExecutionResult.Success(result.data.toChatMessage())
                    }
                }
            }
        }
    }

    // endregion


    class Factory(
        private val requestId: String,
        private val mode: ChatScreenMode,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // SupportModel is resolved from the application dependency. The unchecked cast relies
            // on the caller asking for a ChatViewModel.
            val dependency = provideDependency<ApplicationSingleton.IDependency>()
            return ChatViewModel(
                requestId = requestId,
                mode = mode,
                supportModel = provideModel(dependency).getModel(SupportModel::class.java),
            ) as T
        }
    }
}
