/*
 * Holds a service's id, name and contract price, each of which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class ContractServicePrice(
    val serviceId: String?,
    val serviceName: String?,
    val priceByContract: Double?,
)
