/*
 * Describes a card saved for replenishment; every field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class ReplenishmentCardItem(
        val id: String?,
        val maskedCardNumber: String?,
        val paymentSystem: String?,
        val paymentWay: String?
) {
    /**
     * Nulls print as empty text, so two nulls yield one space.
     */
    val cardName: String
        get() = "${paymentSystem ?: ""} ${maskedCardNumber ?: ""}"
}
