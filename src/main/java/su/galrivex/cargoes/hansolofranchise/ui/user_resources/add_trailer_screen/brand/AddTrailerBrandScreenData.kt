/*
 * Immutable state for the trailer brand list screen: it starts loading, with no error and no
 * brands.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.brand

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand

data class AddTrailerBrandScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val trailerBrands: List<TrailerBrand> = emptyList()
)
