/*
 * Wraps one Telegram link string in a plain data class that is not parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions

data class TelegramLink(
    val link: String
)
