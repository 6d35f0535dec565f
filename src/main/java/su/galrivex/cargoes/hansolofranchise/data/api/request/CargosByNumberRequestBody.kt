/*
 * Request payload that carries a single search number, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class CargosByNumberRequestBody(
    val searchNumber: String?
)
