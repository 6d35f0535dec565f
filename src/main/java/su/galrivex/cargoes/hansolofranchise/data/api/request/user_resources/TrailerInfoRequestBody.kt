/*
 * Describes a trailer by registration number, brand id and type id. vehicleCountry is optional and
 * defaults to null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

data class TrailerInfoRequestBody(
    val registrationNumber: String,
    val brandId: Int,
    val typeId: Int,
    val vehicleCountry: String? = null
)
