package su.galrivex.cargoes.hansolofranchise.core.entities.support

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatMessage

/**
 * A message in a support request; incoming is true for messages from support.
 */
data class SupportRequestComment(
    val comment: String?,
    val author: String?,
    val createdAt: DateTime?,
    val incoming: Boolean?
) {
    fun toChatMessage() = ChatMessage(
        message = comment.orEmpty(),
        author = author.orEmpty(),
        createdAt = createdAt,
        incoming = incoming == true
    )
}
