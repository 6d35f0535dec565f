/*
 * Route patterns for repair-request screens; getDetailsRoute("42") fills {RepairRequestId} to give
 * "DETAILS/42", and getDeleteRoute("42") gives "DELETE/42".
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request

object Screens {

    const val NEW = "NEW"
    const val LIST = "LIST"
    const val DETAILS = "DETAILS/{RepairRequestId}"
    const val VEHICLE = "VEHICLE"
    const val DELETE_REPAIR_REQUEST = "DELETE/{RepairRequestId}"

    fun getDetailsRoute(id: String) = DETAILS.replace("{RepairRequestId}", id)

    fun getDeleteRoute(id: String) = DELETE_REPAIR_REQUEST.replace("{RepairRequestId}", id)
}
