/*
 * Holds the chosen star count and whether a rating request is pending.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

data class RateAppScreenData(
    val rating: Int = 0,
    val isMakingRequest: Boolean = false
)
