/*
 * Groups a list of truck ratings under a title and description; any of these may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings

data class TruckRatingsResponse (
    val title: String?,
    val description: String?,
    val trucks: List<TruckRating>?
)
