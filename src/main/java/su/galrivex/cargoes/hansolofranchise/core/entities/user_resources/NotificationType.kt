/*
 * Severity levels of a Notification, parcelled by constant name.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

enum class NotificationType{
    Error,
    Info,
    Warning
}
