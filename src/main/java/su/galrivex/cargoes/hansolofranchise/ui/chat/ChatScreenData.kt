/*
 * Immutable chat screen state; its defaults describe a loading screen with no messages, error or
 * input text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.chat

import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatMessage

data class ChatScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val addComment: Boolean = false,
    val messages: List<ChatMessage> = emptyList(),
    val inputMessage: String? = null
)
