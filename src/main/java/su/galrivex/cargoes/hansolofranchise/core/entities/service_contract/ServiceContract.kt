/*
 * Holds a service contract's details, with its signing date as a Joda DateTime and its attached
 * file info; every field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.service_contract

import org.joda.time.DateTime

data class ServiceContract(
    val id: String?,
    val number: String?,
    val name: String?,
    val signingDate: DateTime?,
    val isActive: Boolean?,
    val organization: String?,
    val contractType: String?,
    val file: ServiceContractFileInfo?
)
