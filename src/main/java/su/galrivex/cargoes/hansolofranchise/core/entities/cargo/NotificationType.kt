/*
 * Notification severities. getTypeByName matches the exact, case-sensitive constant name and
 * returns null when nothing matches.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

enum class NotificationType {
    Error,
    Information,
    Warning;

    companion object {
        fun getTypeByName(name: String?): NotificationType? = values().find { it.name == name }
    }
}
