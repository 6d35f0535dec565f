/*
 * Holds a truck's id and registerNumber from the API; either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class TruckResponse(
    val id: String?,
    val registerNumber: String?
)
