/*
 * Holds a truck's registration number and brand id; driver, phone numbers and country default to
 * null and may be omitted.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

data class TruckInfoRequestBody(
    val registrationNumber: String,
    val brandId: Int,
    val driverId: Int? = null,
    val phoneNumbers: List<String>? = null,
    val vehicleCountry: String? = null,
)
