/*
 * Alert severity levels, with a lookup by exact constant name that yields null when nothing
 * matches.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class AlertNotificationType {
    Warning,
    Error,
    Information;

    companion object {
        fun getTypeByName(name: String?): AlertNotificationType? = entries.firstOrNull { it.name == name }
    }
}
