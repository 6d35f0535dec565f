/*
 * Search screen phases: initial, loading, or loaded with data defaulting to all-false flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

sealed class SearchScreenState {
    object Initial : SearchScreenState()

    object Loading : SearchScreenState()

    data class Success(val data: SearchScreenData = SearchScreenData()) : SearchScreenState()
}
