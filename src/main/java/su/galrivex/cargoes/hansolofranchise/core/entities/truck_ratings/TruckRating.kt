/*
 * Holds one truck's rating and summary, each as a nullable string.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings

data class TruckRating (
    val truck: String?,
    val rating: String?,
    val summary: String?
)
