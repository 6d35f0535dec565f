/*
 * Value holder for a carrier contractor; all five fields nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class CarrierContractor(
    val id: String?,
    val externalId: String?,
    val name: String?,
    val inn: String?,
    val isDriverEntrepreneur: Boolean?
)
