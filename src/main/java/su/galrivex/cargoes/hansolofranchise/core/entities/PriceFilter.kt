/*
 * Optional fuel category and price ceiling; every field defaults to null, which leaves the filter
 * inactive.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class PriceFilter(
        val fuelCategoryId: String? = null,
        val fuelCategoryName: String? = null,
        val priceUpTo: Double? = null
) {
    /**
     * True when a category id is set or the ceiling is above zero, so PriceFilter(priceUpTo = 0.0)
     * is inactive while PriceFilter(priceUpTo = 5.0) is active.
     */
    fun isActivated() = fuelCategoryId != null || priceUpTo?.let { it > 0 } == true
}
