/*
 * Lists the modes a chat screen can open in; only support exists.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.chat

enum class ChatScreenMode {
    SUPPORT
}
