/*
 * Lists notification actions; getOrNull maps a name to one case-sensitively, giving null for null
 * or unknown names.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

enum class ActionType {
    None,
    OpenDetails,
    OpenLinkedItem;

    companion object {
        fun getOrNull(name: String?): ActionType? {
            return entries.firstOrNull { it.name == name }
        }
    }
}
