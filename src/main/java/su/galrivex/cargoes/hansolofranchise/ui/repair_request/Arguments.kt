/*
 * Argument keys; REPAIR_REQUEST_ID matches the {RepairRequestId} placeholder in Screens routes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request

object Arguments {

    const val SELECTED_RESOURCE = "SelectedResource"
    const val RESOURCE_TYPE = "ResourceType"
    const val REPAIR_REQUEST_ID = "RepairRequestId"
}
