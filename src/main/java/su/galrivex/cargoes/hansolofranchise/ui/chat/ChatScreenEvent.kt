/*
 * Closed set of chat screen events; ScrollToBottom is its sole case.
 */
package su.galrivex.cargoes.hansolofranchise.ui.chat

sealed class ChatScreenEvent {
    data object ScrollToBottom : ChatScreenEvent()
}
