/*
 * Tracks the found-cargo count as `Initial`, `Loading`, `NotFound`, or `Count`, which holds the
 * number found.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

sealed interface FoundCargosCountState {

    object Initial : FoundCargosCountState

    object Loading : FoundCargosCountState

    object NotFound : FoundCargosCountState

    data class Count(
        val count: Int
    ) : FoundCargosCountState
}
