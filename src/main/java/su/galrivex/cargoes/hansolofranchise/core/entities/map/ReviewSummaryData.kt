/*
 * Pairs a nullable average rating with a nullable list of reviews.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class ReviewSummaryData(
    val averageRating: Double?,
    val reviews: List<ReviewData>?
)
