/*
 * Holds the two flags shown on the loaded search screen, compared and hashed by value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

data class SearchScreenData(
    val isCargosFiltersApplied: Boolean = false,
    val hasNewCargoSubscriptionNotifications: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchScreenData

        if (isCargosFiltersApplied != other.isCargosFiltersApplied) return false
        return hasNewCargoSubscriptionNotifications == other.hasNewCargoSubscriptionNotifications
    }

    /**
     * Combines the fields as 31 * a + b; with Boolean hashes 1231 and 1237, (true, false) gives 31
     * * 1231 + 1237 = 39398.
     */
    override fun hashCode(): Int {
        var result = isCargosFiltersApplied.hashCode()
        result = 31 * result + hasNewCargoSubscriptionNotifications.hashCode()
        return result
    }
}
