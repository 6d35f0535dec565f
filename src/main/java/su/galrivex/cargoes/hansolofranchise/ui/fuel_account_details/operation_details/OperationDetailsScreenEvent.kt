/*
 * Screen events for operation details; the only one carries a point id for map navigation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

sealed class OperationDetailsScreenEvent {

    data class NavigateToMapByPointId(
        val pointId: String
    ) : OperationDetailsScreenEvent()
}
