/*
 * Pairs a cargo identifier with whether that cargo is marked favorite.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data

data class CargoFavoriteData(
    val cargoId: String,
    val isFavorite: Boolean,
)
