/*
 * Possible states of the transportation list screen. Initial, Anonymous and Error carry no list
 * data, while Empty, Loading, LoadingNextPage and Success each wrap a full
 * TransportationsScreenData.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.list

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface TransportationsScreenState {

    object Initial : TransportationsScreenState

    object Anonymous : TransportationsScreenState

    data class Empty(val data: TransportationsScreenData) : TransportationsScreenState

    data class Loading(val data: TransportationsScreenData) : TransportationsScreenState

    data class LoadingNextPage(val data: TransportationsScreenData) : TransportationsScreenState

    data class Error(val error: ExecutionError) : TransportationsScreenState

    data class Success(val data: TransportationsScreenData) : TransportationsScreenState
}
