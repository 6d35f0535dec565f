/*
 * Immutable snapshot of the transportation list screen. It holds two paged lists, each paired with
 * its server-side total count, along with status chip filters, the selected filter and loading
 * flags. The derived getters compare each total with the loaded list size, so they stay in step
 * with every copy.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.list

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter

data class TransportationsScreenData(
    val obligatoryRequests: List<Transportation> = emptyList(),
    val transportations: List<Transportation> = emptyList(),
    val transportationsTotalCount: Int = 0,
    val obligatoryRequestsTotalCount: Int = 0,
    val isTransportationsNextPageLoadingFailed: Boolean = false,
    val isAllObligatoryRequestsLoading: Boolean = false,
    val transportationStatuses: List<ChipFilter> = emptyList(),
    val selectedTransportationStatus: ChipFilter? = null,
    val isFilterEnabled: Boolean = true,
    val transportationsType: TransportationsType,
) {
    /**
     * Recomputed on each read. With a total of 25 and 20 loaded items it is false, and at 25 items
     * it becomes true. The default total of 0 makes it true even before anything is loaded.
     */
    val isAllTransportationsLoaded: Boolean
        get() = transportationsTotalCount <= transportations.size

    val isAllObligatoryRequestsLoaded: Boolean
        get() = obligatoryRequestsTotalCount <= obligatoryRequests.size

    val isTransportationsEmpty: Boolean
        get() = transportations.isEmpty()

    val isObligatoryRequestsEmpty: Boolean
        get() = obligatoryRequests.isEmpty()
}
