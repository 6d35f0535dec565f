/*
 * Models the found-transportations count as one of four states: initial, loading, a numeric count,
 * or nothing found.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

interface FoundTransportationsCountState {

    object Initial : FoundTransportationsCountState
    object Loading : FoundTransportationsCountState
    data class Count(val count: Int) : FoundTransportationsCountState
    object NotFound : FoundTransportationsCountState
}
