/*
 * Sealed screen states: Starting and Loading are singleton objects, Error wraps an ExecutionError,
 * and Success holds the screen data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface EditRequestDetailsScreenState {
    object Starting : EditRequestDetailsScreenState

    object Loading : EditRequestDetailsScreenState

    data class Error(
        val error: ExecutionError
    ) : EditRequestDetailsScreenState

    /**
     * Success is not a data class, so two instances with equal screenData still compare unequal.
     */
    class Success(
        val screenData: EditRequestDetailsScreenData
    ) : EditRequestDetailsScreenState
}
