/*
 * Models the cargo favorites screen as mutually exclusive sealed states; every state except Error
 * carries the screen data, so moving to Error keeps no cargos or settings.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.favorites

sealed class CargoesFavoritesScreenState {

    data class Loading(val data: CargoesFavoritesScreenData) : CargoesFavoritesScreenState()

    data class Refreshing(val data: CargoesFavoritesScreenData) : CargoesFavoritesScreenState()

    data class Success(val data: CargoesFavoritesScreenData) : CargoesFavoritesScreenState()

    data class NothingFound(val data: CargoesFavoritesScreenData) : CargoesFavoritesScreenState()

    data object Error : CargoesFavoritesScreenState()
}
