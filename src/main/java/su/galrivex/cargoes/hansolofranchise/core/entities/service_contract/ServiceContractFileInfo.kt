/*
 * Identifies a contract's attached file by id and name; both may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.service_contract

data class ServiceContractFileInfo(
    val fileId: String?,
    val fileName: String?
)
