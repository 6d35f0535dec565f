package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

/**
 * Contract - contract model:
 *
 * @param contractId  - id of contract
 * @param displayName - display name of contract
 */

data class Contract(
    val contractId: String,
    val displayName: String
)
