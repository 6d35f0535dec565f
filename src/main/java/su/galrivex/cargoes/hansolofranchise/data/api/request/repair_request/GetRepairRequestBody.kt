/*
 * Pairs a RepairRequestFilters value with the integer bounds from and to.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request

data class GetRepairRequestBody(
    val filters: RepairRequestFilters,
    val from: Int,
    val to: Int,
)
