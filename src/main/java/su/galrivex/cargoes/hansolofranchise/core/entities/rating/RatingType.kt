/*
 * Names three rating kinds: app rating and successful or failed cargo searches.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.rating

enum class RatingType {
    AppRating,
    CargoSearchSuccessful,
    CargoSearchFailed,
}
