/*
 * Alert message kinds; getTypeByName needs an exact, case-sensitive name and returns null for null
 * or unknown input.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class AlertNotificationMessageType {
    None,
    LeasePaymentOverdue,
    LeasePaymentReminder;

    companion object {
        fun getTypeByName(name: String?): AlertNotificationMessageType? = entries.firstOrNull { it.name == name }
    }
}
