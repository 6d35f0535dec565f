/*
 * Groups a description, a resource id and a registration number for a truck and again for a
 * trailer; every field is nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request

data class CreateRepairRequestBody(
    val descriptionForTruck: String?,
    val descriptionForTrailer: String?,
    val truckResourceId: String?,
    val truckRegNumber: String?,
    val trailerResourceId: String?,
    val trailerRegNumber: String?,
)
