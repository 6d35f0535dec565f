/*
 * Carries an optional free-text search string, which is null when no search is given.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class PointOfSaleSearchRequest(
    val searchString: String? = null
)
